/*
 * Applies a type picked in the bottom dialog: the type id, priority and name go into updatedBy,
 * degree and extraNote. The category and title style are then refreshed, the task is saved, and
 * the activity's dialog reference is cleared.
 */
package task.listeners;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import app.util.AppPrefs;

public final class TaskTypeSelectListener implements setTypeBottomDialog.OnTypeSelectedListener {
    public final taskDetailsActivity activity;

    public TaskTypeSelectListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int priority, String typeId, String typeName) {
        activity.task.updatedBy = typeId;
        activity.task.degree = priority;
        activity.task.extraNote = typeName;
        activity.refreshCategory();
        activity.refreshTitleStyle();
        AppPrefs.save(activity.task);
        activity.typeDialog = null;
    }
}
