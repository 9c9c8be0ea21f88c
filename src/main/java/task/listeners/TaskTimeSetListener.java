/*
 * Stores a same-day reminder time: it shows the time, marks the alarm row as set, and writes
 * "hour-minute" to colorTag with sortIndex 0. TaskAlarmMenuListener reads that back as the
 * two-part form.
 */
package task.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.util.AppPrefs;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

public final class TaskTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final taskDetailsActivity activity;

    public TaskTimeSetListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The minute is zero-padded, so 9:05 is shown as "9:05".
        activity.alarmText.setText(activity.getString(R.string.at) + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + activity.getString(R.string.alarm_me_time));
        activity.alarmIcon.setImageResource(R.drawable.ic_bottom_clock_selected);
        activity.cancelAlarmIcon.setVisibility(View.VISIBLE);
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, activity.typedValue, true);
        activity.task.sortIndex = 0;
        // Minutes are not padded here, so 9:05 is stored as "9-5".
        activity.task.colorTag = hourOfDay + "-" + minute;
        AppPrefs.save(activity.task);
        // This uses the colour resolved above; coming after the save does not change what is
        // stored.
        activity.alarmText.setTextColor(activity.typedValue.data);
    }
}
