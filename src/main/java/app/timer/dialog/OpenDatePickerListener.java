/*
 * Starts the date-then-time selection for a chip in the task-adding dialog. Each click builds a
 * fresh Calendar and DatePickerDialog in the dialog's context, so the preset is the current date
 * at click time.
 */
package app.timer.dialog;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

import java.util.Calendar;

/**
 * Opens a date picker set to today; the chosen date then goes to DateSetListener.
 */
public final class OpenDatePickerListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public OpenDatePickerListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so no
        // adjustment is needed.
        new DatePickerDialog(dialog.context, new DateSetListener(dialog, chip), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
