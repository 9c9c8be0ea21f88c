/*
 * Applies a chosen due date to the task. It shows the date as month and day and marks the date row
 * as set. The date is stored twice, as deadline milliseconds and as a "year-month-day" string in
 * coverPath, before the task is saved.
 */
package task.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.AppPrefs;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Calendar;

public final class TaskDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final taskDetailsActivity activity;

    public TaskDateSetListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, while the text and coverPath are 1-based, so month index
        // 0 is shown and stored as 1.
        int displayMonth = month + 1;
        activity.dateText.setText(displayMonth + activity.getString(R.string.bottom_month) + dayOfMonth + activity.getString(R.string.day_bottom));
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, activity.typedValue, true);
        activity.dateText.setTextColor(activity.typedValue.data);
        activity.dateIcon.setImageResource(R.drawable.ic_alarm_selected);
        activity.cancelDateIcon.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the deadline keeps the current time of day from
        // getInstance.
        calendar.set(year, month, dayOfMonth);
        activity.task.deadline = calendar.getTimeInMillis();
        this.activity.task.coverPath = "" + year + "-" + displayMonth + "-" + dayOfMonth;
        AppPrefs.save(this.activity.task);
    }
}
