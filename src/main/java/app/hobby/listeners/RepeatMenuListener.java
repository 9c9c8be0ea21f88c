/*
 * Handles the repeat menu on the hobby editor. The day item applies daily repeat at once. The week
 * and month items open a number picker whose listener writes the choice into the hobby.
 */
package app.hobby.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.ui.picker.NumberPickerDialog;

public final class RepeatMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final addHobbyActivity activity;

    public RepeatMenuListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The week picker starts at 4 unless the hobby is already weekly, in which case it starts
        // at the stored day count. For example, a weekly hobby with 3 days opens at 3.
        int defaultValue = 4;
        switch (item.getItemId()) {
            case R.id.week: {
                if (this.activity.hobby.getRepeatType() == 1) {
                    defaultValue = this.activity.hobby.getDay_todo();
                }
                NumberPickerDialog numberPickerDialog = new NumberPickerDialog(
                        this.activity, new WeekPickerListener(this.activity),
                        7, 1, defaultValue
                );
                // The week path also sets the picker's value and currentValue directly after
                // construction; the month path leaves that to the constructor.
                numberPickerDialog.numberPicker.setValue(defaultValue);
                numberPickerDialog.currentValue = defaultValue;
                numberPickerDialog.setTitle(this.activity.getString(R.string.week_title));
                numberPickerDialog.show();
                break;
            }
            case R.id.month: {
                // The month picker starts at 15 unless the hobby is already monthly (type 2).
                if (this.activity.hobby.getRepeatType() == 2) {
                    defaultValue = this.activity.hobby.getDay_todo();
                } else {
                    defaultValue = 15;
                }
                NumberPickerDialog numberPickerDialog = new NumberPickerDialog(this.activity, new MonthPickerListener(this.activity), 30, 1, defaultValue);
                numberPickerDialog.setTitle("每月至少打卡多少天");
                numberPickerDialog.show();
                break;
            }
            case R.id.day: {
                // Daily means repeat type 0 with day_todo 0, and it is applied right away.
                this.activity.hobby.setRepeatType(0);
                this.activity.hobby.setDay_todo(0);
                this.activity.repeatTypeText.setText(R.string.every_day_record);
                break;
            }
        }
        return true;
    }
}
