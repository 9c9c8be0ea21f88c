/*
 * Receives the time chosen in the alarm picker, records it on the hobby being edited and updates
 * the screen to match.
 */
package app.hobby.listeners;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

/**
 * 提醒时间设置监听器
 */
public final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final addHobbyActivity activity;

    public AlarmTimeSetListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Stored as "hour-minute" without padding, so 9:05 becomes "9-5"; the label shows
        // "9:05".
        this.activity.hobby.setAlarmTime_str(hourOfDay + "-" + minute);
        // The cancel-alarm button appears only once a time has been set.
        this.activity.findViewById(R.id.cancel_alarm).setVisibility(View.VISIBLE);
        // Minutes below 10 get a leading zero in the label; hours are never padded.
        this.activity.alarmText.setText("在" + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + this.activity.getString(R.string.alarm_me));
    }
}
