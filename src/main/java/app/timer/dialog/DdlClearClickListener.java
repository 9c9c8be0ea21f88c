/*
 * Resets the deadline fields that DateSetListener fills. The chip is hidden and gets its default
 * text back in normal weight.
 */
package app.timer.dialog;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class DdlClearClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public DdlClearClickListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        chip.setChecked(false);
        // -1L stands for no deadline. Clearing createdBy to empty lets DateSetListener fill it
        // again on the next pick.
        dialog.task.deadline = -1L;
        chip.setVisibility(View.GONE);
        dialog.task.createdBy = "";
        dialog.task.coverPath = "";
        chip.setCloseIconVisible(false);
        chip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        chip.setText(dialog.context.getString(R.string.ddl));
    }
}
