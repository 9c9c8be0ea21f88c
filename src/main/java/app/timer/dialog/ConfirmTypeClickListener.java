package app.timer.dialog;

import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

/**
 * Passes the dialog's pending priority, type id and text to its listener, then dismisses the dialog.
 */
public final class ConfirmTypeClickListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public ConfirmTypeClickListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens while the add button is disabled.
        if (dialog.addButton.isEnabled()) {
            dialog.listener.onSelected(dialog.selectedPriority, dialog.selectedTypeId, dialog.selectedTypeName);
            dialog.dismiss();
        }
    }
}
