/*
 * Starts the type browsing activity from the type dialog's context when clicked. The dialog stays
 * open and no result is read back.
 */
package app.timer.dialog;

import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

public final class OpenTypeBrowseListener implements View.OnClickListener {
    public final setTypeBottomDialog dialog;

    public OpenTypeBrowseListener(setTypeBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.context.startActivity(new Intent(dialog.context, typeBrowsectivity.class));
    }
}
