/*
 * Applies a time-only alarm for the same day. The chip shows the time in bold with a close icon,
 * and the task keeps sortIndex 0 with the hour and minute in colorTag.
 */
package app.timer.dialog;

import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TimePicker;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public AlarmTimeSetListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        chip.setText(dialog.context.getString(R.string.at) + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + dialog.context.getString(R.string.alarm_me_time));
        chip.setChecked(true);
        chip.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.task.sortIndex = 0;
        // Stored unpadded as hour-minute, so 9:05 becomes "9-5", unlike the padded chip text.
        dialog.task.colorTag = hourOfDay + "-" + minute;
    }
}
