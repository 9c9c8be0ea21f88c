/*
 * Clears the task's type and priority choice and hides the chip that shows them.
 */
package app.timer.dialog;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class ClearDateClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public ClearDateClickListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        // TypeSelectedListener reads "NULL" in updatedBy as no type and -1 in degree as no
        // priority.
        dialog.task.updatedBy = "NULL";
        dialog.task.degree = -1;
        dialog.task.extraNote = "";
        chip.setVisibility(View.GONE);
    }
}
