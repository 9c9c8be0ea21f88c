/*
 * Confirms a title edit. An empty title only shows a short snackbar and leaves editing as it is.
 * Otherwise the title field loses focus, the keyboard is hidden if shown, and the change-title
 * button is hidden.
 */
package task.listeners;

import android.view.View;

import app.util.AppPrefs;

import com.google.android.material.snackbar.Snackbar;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

public final class TaskSaveClickListener implements View.OnClickListener {
    public final taskDetailsActivity activity;

    public TaskSaveClickListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only an empty string is refused; a title of spaces passes.
        if (activity.titleEdit.getText().toString().isEmpty()) {
            Snackbar.make(view, activity.getString(R.string.todo_name_cannot_be_empty), Snackbar.LENGTH_SHORT).show();
        } else {
            activity.titleEdit.clearFocus();
            if (AppPrefs.isKeyboardShown(activity)) {
                AppPrefs.hideKeyboard(activity);
            }
            activity.changeTitleButton.setVisibility(View.INVISIBLE);
        }
    }
}
