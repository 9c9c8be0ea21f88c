package app.timer.dialog;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.lxj.xpopup.core.CenterPopupView;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

import com.lxj.xpopup.core.PopupInfo;

public final class ChipTypeClickListener implements View.OnClickListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public ChipTypeClickListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        // A fresh type dialog is built on every click, seeded from the task's current priority and
        // type id.
        dialog.typeDialog = new setTypeBottomDialog(dialog.context, dialog.task.degree, dialog.task.updatedBy,
                new TypeSelectedListener(dialog, chip));
        // The config gets a false first flag and a true second flag and is attached before show()
        // displays the dialog.
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = Boolean.FALSE;
        config.isDismissOnTouchOutside = Boolean.TRUE;
        // result is not used
        boolean isCenterPopup = (Object) dialog.typeDialog instanceof CenterPopupView;
        dialog.typeDialog.popupInfo = config;
        dialog.typeDialog.show();
    }
}
