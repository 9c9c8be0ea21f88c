package app.timer.dialog;

import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

/**
 * Sets the priority to middle (1) and refreshes the priority views and the confirm state.
 */
public final class SetPositiveListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public SetPositiveListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selectedPriority = 1;
        dialog.updatePriorityViews();
    }
}
