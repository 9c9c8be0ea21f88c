package app.timer.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Closes the dialog and finishes the host activity; the context must be an AppCompatActivity.
 */
public final class DismissAndFinishListener implements View.OnClickListener {
    public final DialogHolder dialog;
    public final Context context;

    public DismissAndFinishListener(DialogHolder dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {

        dialog.dialog.dismiss();
        ((AppCompatActivity) context).finish();
    }
}
