/*
 * Finishes the date-then-time reminder flow. It shows the chosen time and marks the alarm row as
 * set. It stores the full date and time in colorTag with sortIndex 1, then saves the task.
 */
package task.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import app.util.AppPrefs;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

public final class TaskTimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final taskDetailsActivity activity;
    public final int day;
    public final int month;
    public final int year;

    public TaskTimePickedListener(taskDetailsActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // 设置 alarmText 文本
        activity.alarmText.setText(activity.getString(R.string.at) + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + activity.getString(R.string.alarm_me_time));

        // 设置 alarmIcon 图标
        activity.alarmIcon.setImageResource(R.drawable.ic_bottom_clock_selected);

        // 设置主题颜色
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, activity.typedValue, true);

        // 显示 cancelAlarmIcon
        activity.cancelAlarmIcon.setVisibility(View.VISIBLE);

        // 设置 alarmText 颜色
        activity.alarmText.setTextColor(activity.typedValue.data);

        // 保存日期和时间的字符串
        activity.task.sortIndex = 1;
        // The month is stored 1-based and nothing is padded, so picker month 2, day 7 and 9:05
        // become "year-3-7-9-5". TaskAlarmMenuListener reads parts 0 to 4 back from this form.
        activity.task.colorTag = year + "-" + (month + 1) + "-" + day + "-" + hourOfDay + "-" + minute;

        // 保存任务
        AppPrefs.save(activity.task);
    }
}
