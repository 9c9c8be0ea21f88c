/*
 * Sets the type dialog's pending priority to 0, which TypeSelectedListener later shows as low, and
 * refreshes the priority views.
 */
package app.timer.dialog;

import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

public final class ResetTypeClickListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public ResetTypeClickListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selectedPriority = 0;
        dialog.updatePriorityViews();
    }
}
