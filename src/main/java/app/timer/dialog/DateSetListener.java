/*
 * Applies a picked deadline date. The chip shows month and day in bold with a close icon. The task
 * gets the date both as epoch millis and as text, and createdBy is filled only when it is still
 * unset.
 */
package app.timer.dialog;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public DateSetListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        chip.setChecked(true);
        chip.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The picker's month is zero-based, so 1 is added for the display text and for the stored
        // strings.
        chip.setText((month + 1) + dialog.context.getString(R.string.bottom_month) + dayOfMonth + dialog.context.getString(R.string.day_bottom));
        Calendar cal = Calendar.getInstance();
        // set() changes only the date fields, so the current hour, minute and seconds stay in the
        // deadline millis.
        cal.set(year, month, dayOfMonth);
        dialog.task.deadline = cal.getTimeInMillis();
        dialog.task.coverPath = year + "-" + (month + 1) + "-" + dayOfMonth;
        // createdBy is written only when it is empty or "NULL", so an earlier value is kept.
        if (dialog.task.createdBy.isEmpty() || dialog.task.createdBy.equals("NULL")) {
            dialog.task.createdBy = year + "-" + (month + 1) + "-" + dayOfMonth;
        }
        chip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
