/*
 * Routes an alarm menu pick to a picker. The same-day item opens a time picker that reports to
 * AlarmTimeSetListener. Any other item opens a date picker first, and its DatePickedListener
 * continues the flow.
 */
package app.timer.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

import java.util.Calendar;

public final class AlarmMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public AlarmMenuItemListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.alarm_in_that_day) {
            // The picker starts at 00:00, and the false flag turns off 24-hour mode.
            new TimePickerDialog(dialog.context, new AlarmTimeSetListener(dialog, chip), 0, 0, false).show();
        } else {
            Calendar now = Calendar.getInstance();
            // Any other item asks for a date first, starting from today, and DatePickedListener
            // carries on from there.
            new DatePickerDialog(dialog.context, new DatePickedListener(dialog, chip),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        }
        // Returning true marks the menu click as consumed.
        return true;
    }
}
