/*
 * On each change of the monthly picker, sets the hobby to repeat type 2, the type
 * RepeatMenuListener checks for the month option. It stores newVal as the check-in days per month
 * and updates the repeat label.
 */
package app.hobby.listeners;

import android.widget.NumberPicker;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

/**
 * 每月打卡天数选择监听器
 */
public final class MonthPickerListener implements NumberPicker.OnValueChangeListener {
    public final addHobbyActivity activity;

    public MonthPickerListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.activity.repeatTypeText.setText(this.activity.getString(R.string.month_record_title) + newVal + this.activity.getString(R.string.day));
        this.activity.hobby.setRepeatType(2);
        this.activity.hobby.setDay_todo(newVal);
    }
}
