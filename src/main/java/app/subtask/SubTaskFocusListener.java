/*
 * Reacts to focus entering or leaving a row's title field. Leaving a sub-task row copies its
 * non-empty text into the item. The entry row swaps between its placeholder label and an empty
 * field: gaining focus clears the label, applies the title colour and shows the action icon, and
 * leaving while still empty restores the label, primary colour and add icon. onSubTasksChanged
 * runs on every focus change.
 */
package app.subtask;

import android.app.Activity;
import android.view.View;

import com.elderex.MagicTodoPre.R;

import app.util.AppPrefs;
import app.globals.CountdownItem;

public final class SubTaskFocusListener implements View.OnFocusChangeListener {
    public final SubTaskAdapter adapter;
    public final SubTaskAdapter.SubTaskViewHolder holder;
    public final CountdownItem item;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SubTaskAdapter adapter = this.adapter;
        SubTaskAdapter.SubTaskViewHolder holder = this.holder;
        CountdownItem item = this.item;

        // Leaving a sub-task's field keeps the text typed into it, so the save below stores the edit.
        if (!hasFocus && !item.title.equals(adapter.context.getString(R.string.add_sub_task)) && !holder.titleView.getText().toString().isEmpty()) {
            // Empty text is never stored, so clearing a field and leaving it keeps the previous
            // title.
            item.title = holder.titleView.getText().toString();
        }
        adapter.listener.onSubTasksChanged();
        if (hasFocus) {
            // Tests the field text, not item.title, so an entry row already holding typed text is
            // left alone.
            if (holder.titleView.getText().toString().equals(adapter.context.getString(R.string.add_sub_task))) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                // Emptying the field fires SubTaskTextWatcher, which switches the action icon to
                // the delete image.
                holder.titleView.setText("");
                adapter.listener.onSubTasksChanged();

                adapter.context.getTheme().resolveAttribute(R.attr.title_Color, adapter.typedValue, true);
                holder.titleView.setTextColor(adapter.typedValue.data);
                holder.functionIcon.setImageResource(R.drawable.ic_button_unselected);

                if (!AppPrefs.isKeyboardShown((Activity) adapter.context)) {
                    AppPrefs.toggleSoftInput(adapter.context);
                }
            }
        } else {
            if (item.title.equals(adapter.context.getString(R.string.add_sub_task))) {
                // Only an empty field gets the label back; typed but unsaved text stays in place
                // after focus leaves.
                if (holder.titleView.getText().toString().equals("")) {
                    adapter.context.getTheme().resolveAttribute(R.attr.colorPrimary, adapter.typedValue, true);
                    holder.titleView.setTextColor(adapter.typedValue.data);
                    holder.titleView.setText(adapter.context.getString(R.string.add_sub_task));
                    holder.moreIcon.setVisibility(View.INVISIBLE);
                    holder.functionIcon.setImageResource(R.drawable.ic_add_sub);
                }
            }
        }
    }

    public SubTaskFocusListener(SubTaskAdapter adapter, SubTaskAdapter.SubTaskViewHolder holder, CountdownItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
