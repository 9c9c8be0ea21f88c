package app.timer.core.base.details;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.AppPrefs;

import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

/**
 * Copies the edited title into the task and saves it; an empty title is not stored.
 */
public class TaskTextWatcher implements TextWatcher {
    public final taskDetailsActivity activity;

    public TaskTextWatcher(taskDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires the other two, and they are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads activity.task on every change, since onResume may replace it with a reloaded copy.
        if (editable.length() > 0) {
            // Clearing the field leaves the last non-empty title stored. Each keystroke writes the
            // row again.
            activity.task.title = editable.toString();
            AppPrefs.save(activity.task);
        }
    }
}
