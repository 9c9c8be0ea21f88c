package task.listeners;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import app.globals.CountdownItem;
import app.util.AppPrefs;

/**
 * Applies the type picked in the dialog to the task, refreshes the screen and saves.
 */
public final class TaskTypeSelectListener implements setTypeBottomDialog.OnTypeSelectedListener {
    public final taskDetailsActivity activity;

    public TaskTypeSelectListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int repeatType, String updatedBy, String extraNote) {
        taskDetailsActivity activity = this.activity;
        CountdownItem countdownItem = activity.task;
        countdownItem.updatedBy = updatedBy;
        countdownItem.repeatType = repeatType;
        countdownItem.extraNote = extraNote;
        activity.refreshCategory();
        activity.refreshTitleStyle();
        AppPrefs.save(activity.task);
        // The dialog reference is cleared so the next use creates a fresh dialog.
        activity.typeDialog = null;
    }
}
