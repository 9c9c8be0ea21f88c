/*
 * Handles a click on a task's pin control. It flips the pinned flag, redraws just that row through
 * refreshChild, stores the item with AppPrefs and then saves the list order.
 */
package app.todo.list;

import android.view.View;

import java.util.Objects;

import app.globals.CountdownItem;
import app.util.AppPrefs;

/**
 * Toggles the pinned flag, but only on pending tasks. Finished tasks ignore the
 * click.
 */
public final class TodoPinListener implements View.OnClickListener {
   public final TaskAdapter adapter;

   public final CountdownItem todo;

   public final int groupIndex;

   public final int childPosition;

   @Override
   public final void onClick(View view) {
      TaskAdapter adapter = this.adapter;
      CountdownItem todo = this.todo;
      int groupIndex = this.groupIndex;
      int index = this.childPosition;
      Objects.requireNonNull(adapter);
      if (!todo.finished) {
         // true ^ pinned gives the same value as !pinned.
         todo.pinned = true ^ todo.pinned;
         // Only this child row is redrawn, with null passed as the payload.
         adapter.refreshChild(groupIndex, index, null);
         AppPrefs.save(todo);
         adapter.saveTaskOrder();
      }

   }

   public TodoPinListener(TaskAdapter adapter, CountdownItem todo, int groupIndex, int childPosition) {
      this.adapter = adapter;
      this.todo = todo;
      this.groupIndex = groupIndex;
      this.childPosition = childPosition;
   }
}
