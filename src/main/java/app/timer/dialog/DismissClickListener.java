/*
 * Closes the Dialog held by an AlphaDialogHolder when clicked, without applying any alpha value.
 */
package app.timer.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlphaDialogHolder dialog;

    public DismissClickListener(AlphaDialogHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
