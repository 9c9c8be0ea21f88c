package app.todo.list;

import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Objects;

import app.globals.CountdownItem;
import app.globals.Globals;

/**
 * Opens the details screen for a task. It passes the group index and the child position through
 * Globals as openedGroup and openedRow.
 */
public final class TodoOpenDetailsListener implements View.OnClickListener {
   public final TaskAdapter adapter;

   public final CountdownItem todo;

   public final int groupIndex;

   public final int childPosition;

   @Override
   public final void onClick(View view) {
      TaskAdapter adapter = this.adapter;
      CountdownItem todo = this.todo;
      int groupIndex = this.groupIndex;
      int row = this.childPosition;
      Objects.requireNonNull(adapter);
      Intent intent = new Intent(adapter.context, taskDetailsActivity.class);
      intent.putExtra("task", todo);
      Globals.openedGroup = groupIndex;

      Globals.openedRow = row;
      // Always set before the details screen opens, so the list reloads this task on resume.
      Globals.detailsOpened = true;
      adapter.context.startActivity(intent);
   }

   public TodoOpenDetailsListener(TaskAdapter adapter, CountdownItem todo, int groupIndex, int childPosition) {
      this.adapter = adapter;
      this.todo = todo;
      this.groupIndex = groupIndex;
      this.childPosition = childPosition;
   }
}
