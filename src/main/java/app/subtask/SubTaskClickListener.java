/*
 * Handles a tap on a row's right-hand icon. On the entry row with typed text it inserts a new
 * sub-task with that text at the entry row's position, pushing the entry row down one; on any
 * other row it removes that sub-task, and an empty entry row just gets its label back. Both paths
 * clear focus, call toggleSoftInput when isKeyboardShown returns false, save through
 * onSubTasksChanged and rebind rows from the position on.
 */
package app.subtask;

import android.app.Activity;
import android.view.View;

import com.elderex.MagicTodoPre.R;

import app.util.AppPrefs;
import app.globals.CountdownItem;

import java.util.Objects;

public final class SubTaskClickListener implements View.OnClickListener {
    public final SubTaskAdapter adapter;
    public final CountdownItem item;
    public final SubTaskAdapter.SubTaskViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        SubTaskAdapter adapter = this.adapter;
        CountdownItem item = this.item;
        SubTaskAdapter.SubTaskViewHolder holder = this.holder;
        int position = this.position;
        Objects.requireNonNull(adapter);
        // Number of rows to rebind starting at position, set by each branch.
        int i = 0;

        if (item.title.equals(adapter.context.getString(R.string.add_sub_task)) && !holder.titleView.getText().toString().isEmpty()) {
            CountdownItem countdownItem = new CountdownItem();
            countdownItem.title = holder.titleView.getText().toString();
            adapter.items.add(position, countdownItem);
            adapter.notifyItemRangeInserted(position, 1);
            holder.titleView.clearFocus();
            adapter.listener.onSubTasksChanged();
            if (!AppPrefs.isKeyboardShown((Activity) adapter.context)) {
                AppPrefs.toggleSoftInput(adapter.context);
            }
            // Rebinds the new row and the entry row below it, e.g. inserting at position 3 rebinds
            // rows 3 and 4.
            i = 2;
        } else {
            holder.titleView.clearFocus();
            if (!AppPrefs.isKeyboardShown((Activity) adapter.context)) {
                AppPrefs.toggleSoftInput(adapter.context);
            }
            if (!item.title.equals(adapter.context.getString(R.string.add_sub_task))) {
                adapter.items.remove(position);
                adapter.notifyItemRangeRemoved(position, 1);
            } else {
                item.title = adapter.context.getString(R.string.add_sub_task);
            }
            // Saved once the row is gone, so the deleted sub-task is not written back.
            adapter.listener.onSubTasksChanged();
            // Count equals the new list size, enough to cover every row that moved up, e.g.
            // removing position 2 from five items passes count 4.
            i = adapter.items.size();
        }
        adapter.notifyItemRangeChanged(position, i, null);
    }

    public SubTaskClickListener(SubTaskAdapter adapter, CountdownItem item, SubTaskAdapter.SubTaskViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}
