/*
 * Handles the keyboard action on a row's title field. Only an event carrying the Enter key is
 * consumed; a null event or any other key returns false so default handling runs. On the entry row
 * with text, Enter inserts a new sub-task at that position just as tapping the done icon does, and
 * on any other row it only clears focus and toggles the keyboard when isKeyboardShown returns
 * true.
 */
package app.subtask;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elderex.MagicTodoPre.R;

import app.util.AppPrefs;
import app.globals.CountdownItem;

import java.util.Objects;

public final class SubTaskEditorActionListener implements TextView.OnEditorActionListener {
    public final SubTaskAdapter adapter;
    public final CountdownItem item;
    public final SubTaskAdapter.SubTaskViewHolder holder;
    public final int position;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SubTaskAdapter adapter = this.adapter;
        CountdownItem item = this.item;
        SubTaskAdapter.SubTaskViewHolder holder = this.holder;
        int position = this.position;
        Objects.requireNonNull(adapter);
        // 66 is the Enter key
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (item.title.equals(adapter.context.getString(R.string.add_sub_task)) && holder.titleView.getText().toString().length() > 0) {
            CountdownItem item2 = new CountdownItem();
            item2.title = holder.titleView.getText().toString();
            adapter.items.add(position, item2);
            adapter.notifyItemRangeInserted(position, 1);
            holder.titleView.clearFocus();
            adapter.listener.onSubTasksChanged();
            // Unlike SubTaskClickListener, this toggles without first checking isKeyboardShown.
            AppPrefs.toggleSoftInput(adapter.context);
            // Count 2 covers the inserted row and the entry row now at position plus one.
            adapter.notifyItemRangeChanged(position, 2, null);
        } else if (AppPrefs.isKeyboardShown((Activity) adapter.context)) {
            holder.titleView.clearFocus();
            AppPrefs.toggleSoftInput(adapter.context);
        }
        // Enter is consumed in every branch, even on an empty entry row.
        return true;
    }

    public SubTaskEditorActionListener(SubTaskAdapter adapter, CountdownItem item, SubTaskAdapter.SubTaskViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}
