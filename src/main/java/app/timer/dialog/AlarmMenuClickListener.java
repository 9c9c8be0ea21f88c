/*
 * Opens the alarm popup menu anchored on the clicked view. The pick is handed to an
 * AlarmMenuItemListener bound to the same dialog and chip, which starts the time or date pickers.
 */
package app.timer.dialog;

import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class AlarmMenuClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public AlarmMenuClickListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu menu = new PopupMenu(dialog.context, v);
        menu.inflate(R.menu.popup_menu_alarm);
        // The listener is attached before show(), so the first pick is already handled.
        menu.setOnMenuItemClickListener(new AlarmMenuItemListener(dialog, chip));
        menu.show();
    }
}
