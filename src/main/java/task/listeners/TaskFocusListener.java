/*
 * Shows the change-title button only while the watched view has focus; INVISIBLE rather than GONE
 * keeps its space in the layout.
 */
package task.listeners;

import android.view.View;

import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

public final class TaskFocusListener implements View.OnFocusChangeListener {
    public final taskDetailsActivity activity;

    public TaskFocusListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.changeTitleButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
