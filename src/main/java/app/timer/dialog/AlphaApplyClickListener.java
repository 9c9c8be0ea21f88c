package app.timer.dialog;

import android.view.View;

import app.hobby.listeners.CoverAlphaCallback;

/**
 * Applies the chosen alpha after closing; the callback must be a CoverAlphaCallback or the
 * cast throws.
 */
public final class AlphaApplyClickListener implements View.OnClickListener {
    public final AlphaDialogHolder dialog;
    public final AlphaDialogHolder.AlphaCallback holder;

    public AlphaApplyClickListener(AlphaDialogHolder dialog, AlphaDialogHolder.AlphaCallback holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
        double alpha = dialog.alpha;
        CoverAlphaCallback refListener = (CoverAlphaCallback) holder;
        refListener.activity.hobby.setAlpha(alpha);
        // The view takes a float, so the double value is narrowed.
        refListener.activity.coverCard.setAlpha((float) alpha);
    }
}
