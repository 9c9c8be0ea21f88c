/*
 * Sets the type dialog's pending priority to 2, which TypeSelectedListener later shows as high,
 * and refreshes the priority views.
 */
package app.timer.dialog;

import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

public final class HighDegreeClickListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public HighDegreeClickListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selectedPriority = 2;
        dialog.updatePriorityViews();
    }
}
