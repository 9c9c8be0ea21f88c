/*
 * Chains the date and time pickers of the task-adding dialog. Once a date is chosen, it opens a
 * TimePickerDialog starting at 00:00 in 12-hour mode. It passes year, the zero-based month, day
 * and the chip to AlarmTimeInDayListener, which finishes the selection.
 */
package app.timer.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.chip.Chip;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public DatePickedListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        new TimePickerDialog(dialog.context, new AlarmTimeInDayListener(dialog, chip, year, month, dayOfMonth), 0, 0, false).show();
    }
}
