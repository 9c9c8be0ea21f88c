package app.timer.dialog;

import android.view.View;
import android.widget.EditText;

import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

/**
 * Saves the task only while the add button is enabled.
 */
public final class SaveTaskClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final EditText titleInput;
    public final EditText categoryInput;

    public SaveTaskClickListener(AddTaskBottomDialog dialog, EditText titleInput, EditText categoryInput) {
        this.dialog = dialog;
        this.titleInput = titleInput;
        this.categoryInput = categoryInput;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.addButton.isEnabled()) {
            // reminderTime is stamped with the save moment, and the title and category are read
            // from the inputs just before finishListener.onFinish receives the task, which happens
            // ahead of the dismiss() call.
            dialog.task.reminderTime = System.currentTimeMillis();
            dialog.task.title = titleInput.getText().toString();
            dialog.task.category = categoryInput.getText().toString();
            dialog.finishListener.onFinish(dialog.task);
            dialog.dismiss();
        }
    }
}
