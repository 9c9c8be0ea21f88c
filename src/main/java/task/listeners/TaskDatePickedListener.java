/*
 * Chains the date step of the reminder into a time picker pre-filled with the earlier hour and
 * minute. It passes the chosen year, 0-based month and day on to TaskTimePickedListener, which
 * stores all five values together.
 */
package task.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Objects;

public final class TaskDatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final taskDetailsActivity activity;
    public final int hour;
    public final int minute;

    public TaskDatePickedListener(taskDetailsActivity activity, int hour, int minute) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Objects.requireNonNull(activity);
        new TimePickerDialog(activity, new TaskTimePickedListener(activity, year, month, dayOfMonth), hour, minute, false).show();
    }
}
