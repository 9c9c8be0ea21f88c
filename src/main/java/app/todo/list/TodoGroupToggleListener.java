/*
 * Expands or collapses one group of the task list on click. It first tells the adapter's listener
 * whether the pending group is empty, so the callback can set the empty view from the state before
 * the toggle.
 */
package app.todo.list;

import android.view.View;

public final class TodoGroupToggleListener implements View.OnClickListener {
   public final TaskAdapter adapter;

   public final int groupIndex;

   @Override
   public final void onClick(View view) {
      TaskAdapter adapter = this.adapter;
      int groupIndex = this.groupIndex;
      if (adapter.isExpand(groupIndex)) {
         // The callback reads isExpand(1) before collapseGroup runs, so it sees the group as still
         // expanded.
         adapter.listener.onItemSelected(true, adapter.groups.get(0).tasks.size() == 0);
         adapter.collapseGroup(groupIndex, true);
      } else {
         adapter.listener.onItemSelected(false, adapter.groups.get(0).tasks.size() == 0);
         adapter.expandGroup(groupIndex, true);
      }

   }

   public TodoGroupToggleListener(TaskAdapter adapter, int groupIndex) {
      this.adapter = adapter;
      this.groupIndex = groupIndex;
   }
}
