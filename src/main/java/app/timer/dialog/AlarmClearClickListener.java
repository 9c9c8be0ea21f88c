/*
 * Undoes an alarm choice when clicked: the chip gets its default icon and text back, is hidden and
 * unchecked, and the task's sortIndex and colorTag are reset.
 */
package app.timer.dialog;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class AlarmClearClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public AlarmClearClickListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        chip.setChipIconResource(R.drawable.ic_bottom_clock);
        chip.setText(dialog.context.getString(R.string.alarm_me));
        chip.setVisibility(View.GONE);
        chip.setChecked(false);
        // This reverses the 0 or 1 that AlarmTimeSetListener and AlarmTimeInDayListener store
        // here.
        dialog.task.sortIndex = -1;
        dialog.task.colorTag = "";
        chip.setCloseIconVisible(false);
    }
}
