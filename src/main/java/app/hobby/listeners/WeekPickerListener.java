/*
 * Applies the weekly day count chosen in the number picker to the hobby being edited and updates
 * the repeat label.
 */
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
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // The label is the week title, the count and the day unit, so it follows each move of the
        // picker.
        this.activity.repeatTypeText.setText(this.activity.getString(R.string.week_record_title) + newVal + this.activity.getString(R.string.day));
        // Repeat type 1 means weekly, with newVal check-in days per week.
        this.activity.hobby.setRepeatType(1);
        this.activity.hobby.setDay_todo(newVal);
    }
}
