/*
 * Clears the repeat choice. The repeat chip gets its default title back, is unchecked, hidden and
 * loses its close icon, and the task's repeat fields are reset.
 */
package app.timer.dialog;

import android.view.View;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;

public final class RepeatClearClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;

    public RepeatClearClickListener(AddTaskBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // This listener works on dialog.repeatChip directly and does not take a chip at
        // construction.
        dialog.repeatChip.setText(dialog.context.getString(R.string.title_repeat));
        dialog.repeatChip.setChecked(false);
        dialog.repeatChip.setVisibility(View.GONE);
        dialog.repeatChip.setCloseIconVisible(false);
        // A repeatType of -1 and an empty iconName together mean no repeat.
        dialog.task.repeatType = -1;
        dialog.task.iconName = "";
    }
}
