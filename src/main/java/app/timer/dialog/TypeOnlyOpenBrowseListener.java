/*
 * Starts the type browsing activity from the type-only dialog's context when clicked, as
 * OpenTypeBrowseListener does for the full type dialog. Nothing is read back.
 */
package app.timer.dialog;

import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

public final class TypeOnlyOpenBrowseListener implements View.OnClickListener {
    public final setTypeBottomDialog_only dialog;

    public TypeOnlyOpenBrowseListener(setTypeBottomDialog_only dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.context.startActivity(new Intent(dialog.context, typeBrowsectivity.class));
    }
}
