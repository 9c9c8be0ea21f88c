package app.hobby.listeners;

import android.widget.NumberPicker;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

/**
 * 每周打卡天数选择监听器
 */
public final class WeekPickerListener implements NumberPicker.OnValueChangeListener {
    public final addHobbyActivity activity;

    public WeekPickerListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i1) {
        this.activity.repeatTypeText.setText(this.activity.getString(R.string.week_record_title) + i1 + this.activity.getString(R.string.day));
        // Repeat type 1 means weekly, with i1 check-in days per week.
        this.activity.hobby.setRepeatType(1);
        this.activity.hobby.setDay_todo(i1);
    }
}
