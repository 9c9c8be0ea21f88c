/*
 * Click listener that ends the mark-edit activity it was built with whenever its view is tapped;
 * the tapped view is ignored.
 */
package task.listeners;

import android.view.View;

import com.elderex.cleaner.timer.taskDetails.markEditActivity;

public final class TaskMarkEditCloseListener implements View.OnClickListener {
    public final markEditActivity activity;

    public TaskMarkEditCloseListener(markEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
