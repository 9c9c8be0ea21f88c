/*
 * Opens the pickers for the task's reminder from a popup menu, pre-filled from the stored
 * colorTag. With sortIndex 0, colorTag holds "hour-minute". Any other sortIndex means
 * "year-month-day-hour-minute", so hour and minute come from the fourth and fifth parts. The
 * alarm_in_that_day item asks only for a time; any other item asks for a date first and then
 * chains to a time picker.
 */
package task.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Calendar;

public final class TaskAlarmMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final taskDetailsActivity activity;

    public TaskAlarmMenuListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // These stay 0 when colorTag is "NULL" or empty, so the time picker opens at 0:00.
        int hour = 0;
        int minute = 0;

        if (!activity.task.colorTag.equals("NULL") && !activity.task.colorTag.isEmpty()) {
            String[] tagSplit;
            if (activity.task.sortIndex == 0) {
                tagSplit = activity.task.colorTag.split("-");
                hour = Integer.parseInt(tagSplit[0]);
                minute = Integer.parseInt(tagSplit[1]);
            } else {
                tagSplit = activity.task.colorTag.split("-");
                hour = Integer.parseInt(tagSplit[3]);
                minute = Integer.parseInt(tagSplit[4]);
            }
        }

        if (menuItem.getItemId() == R.id.alarm_in_that_day) {
            new TimePickerDialog(activity, new TaskTimeSetListener(activity), hour, minute, false).show();
        } else {
            Calendar currentCalendar = Calendar.getInstance();
            int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
            int month = currentCalendar.get(Calendar.MONTH);
            int year = currentCalendar.get(Calendar.YEAR);

            // Only the five-part form carries a date; otherwise the picker opens on today. The
            // stored month is 1-based but DatePickerDialog wants it 0-based, so a stored 3 opens
            // on month index 2.
            if (activity.task.colorTag.split("-").length > 3) {
                String[] tagSplit = activity.task.colorTag.split("-");
                year = Integer.parseInt(tagSplit[0]);
                month = Integer.parseInt(tagSplit[1]) - 1;
                day = Integer.parseInt(tagSplit[2]);
            }

            new DatePickerDialog(activity, new TaskDatePickedListener(activity, hour, minute), year, month, day).show();
        }
        return true;
    }
}
