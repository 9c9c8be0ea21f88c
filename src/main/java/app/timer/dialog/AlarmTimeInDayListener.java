/*
 * Finishes a dated alarm choice: the date captured at construction plus the picked time become the
 * task's alarm, and the chip shows the time in bold with a close icon.
 */
package app.timer.dialog;

import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TimePicker;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class AlarmTimeInDayListener implements TimePickerDialog.OnTimeSetListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;
    public final int year;
    /**
     * One is added to month when it is stored, so a zero-based value is expected here; for
     * example, 2 is stored as 3.
     */
    public final int month;
    public final int day;

    public AlarmTimeInDayListener(AddTaskBottomDialog dialog, Chip chip, int year, int month, int day) {
        this.dialog = dialog;
        this.chip = chip;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Minutes below 10 get a leading zero, so 9:05 shows as 9:05 and not 9:5. The hour is
        // never padded.
        chip.setText(dialog.context.getString(R.string.at) + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + dialog.context.getString(R.string.alarm_me_time));
        chip.setChecked(true);
        chip.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // sortIndex 1 marks an alarm with a date, while AlarmTimeSetListener stores 0.
        dialog.task.sortIndex = 1;
        // For example, month 0, day 5 and 14:07 store "<year>-1-5-14-7", with the minutes
        // unpadded.
        dialog.task.colorTag = year + "-" + (month + 1) + "-" + day + "-" + hourOfDay + "-" + minute;
    }
}
