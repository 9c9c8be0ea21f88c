package app.timer.dialog;

import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

/**
 * Sets the sign to positive (1) and refreshes the sign views; confirm state is not updated here.
 */
public final class SetPositiveListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public SetPositiveListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selectedSign = 1;
        dialog.updateSignViews();
    }
}
