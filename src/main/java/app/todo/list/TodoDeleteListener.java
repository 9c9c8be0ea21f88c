/*
 * Deletes one task when its view is clicked. The database row goes first, then the in-memory
 * entry, and then the adapter redraws and stores its order. Group 0 holds pending tasks and group
 * 1 holds finished ones, and the adapter's listener is told the new pending count.
 */
package app.todo.list;

import android.view.View;

import com.elderex.cleaner.timer.database.task_db;

import java.util.Objects;

import org.litepal.LitePal;

import app.globals.CountdownItem;

public final class TodoDeleteListener implements View.OnClickListener {
   public final TaskAdapter adapter;

   public final CountdownItem todo;

   public final int groupIndex;

   public final int childPosition;

   @Override
   public final void onClick(View view) {
      TaskAdapter adapter = this.adapter;
      CountdownItem todo = this.todo;
      int groupIndex = this.groupIndex;
      int childPosition = this.childPosition;
      Objects.requireNonNull(adapter);
      // The task's row id is passed to LitePal.delete.
      LitePal.delete(task_db.class, todo.id);
      // childPosition is an int, so this removes by index, and it must be a valid index in that
      // group's list.
      adapter.groups.get(groupIndex).tasks.remove(childPosition);
      adapter.notifyDataSetChanged();
      adapter.saveTaskOrder();
      // For example, deleting one of three pending tasks leaves two, so this calls
      // onStarToggled(false, 2).
      adapter.listener.onStarToggled(adapter.groups.get(0).tasks.size() == 0, adapter.groups.get(0).tasks.size());
      // onAllDone fires only when both groups are empty.
      if (adapter.groups.get(1).tasks.size() == 0 && adapter.groups.get(0).tasks.size() == 0) {
         adapter.listener.onAllDone();
      }

   }

   public TodoDeleteListener(TaskAdapter adapter, CountdownItem todo, int groupIndex, int childPosition) {
      this.adapter = adapter;
      this.todo = todo;
      this.groupIndex = groupIndex;
      this.childPosition = childPosition;
   }
}
