/*
 * Closes the RepeatDialog's current Dialog on click without calling the repeat listener, so
 * nothing chosen in it is reported.
 */
package app.timer.dialog;

import android.view.View;

public final class RepeatCancelListener implements View.OnClickListener {
    public final RepeatDialog dialog;

    public RepeatCancelListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
