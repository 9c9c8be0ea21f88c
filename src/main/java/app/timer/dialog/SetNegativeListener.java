package app.timer.dialog;

import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

/**
 * Sets the sign to negative (-1) and refreshes the sign views; confirm state is not updated here.
 */
public final class SetNegativeListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public SetNegativeListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selectedSign = -1;
        dialog.updateSignViews();
    }
}
