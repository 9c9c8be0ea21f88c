/*
 * Confirms a type choice for a hobby, but only while the confirm button is enabled. The chosen id
 * and name go to the hobby of the activity reached through the dialog's listener, then the label
 * is updated and the dialog closes.
 */
package app.timer.dialog;

import android.view.View;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.hobby.listeners.HobbyTypeDialogCallback;

public final class HobbyTypeClickListener implements View.OnClickListener {
    public final setTypeBottomDialog_only dialog;

    public HobbyTypeClickListener(setTypeBottomDialog_only dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.addButton.isEnabled()) {
            String typeId = dialog.selectedTypeId;
            String typeName = dialog.selectedTypeName;
            // The cast expects the dialog's listener to be a HobbyTypeDialogCallback; any other
            // listener throws ClassCastException.
            addHobbyActivity activity = ((HobbyTypeDialogCallback) dialog.listener).activity;
            activity.hobby.setType(typeId);
            activity.hobby.setType_name(typeName);
            // An empty name is still saved as is; only the label falls back to a placeholder
            // string.
            if (typeName.equals("")) {
                typeName = activity.getString(R.string.nul_type);
            }
            activity.typeText.setText(typeName);
            dialog.dismiss();
        }
    }
}
