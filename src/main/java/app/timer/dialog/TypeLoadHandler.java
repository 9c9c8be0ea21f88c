/*
 * Handles LoadTypesThread's message 0 on the handler's thread and only then builds a TypeAdapter
 * over the loaded types. It attaches the adapter to the dialog's list, makes the list visible and
 * starts its layout animation. Other message codes are ignored.
 */
package app.timer.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.ui.adapter.TypeAdapter;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;

// Helper class for the setTypeBottomDialog_only class.
public class TypeLoadHandler extends Handler {
    public final setTypeBottomDialog_only dialog;

    public TypeLoadHandler(setTypeBottomDialog_only dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            dialog.adapter = new TypeAdapter(dialog.context, dialog.types, new TypeOptionListener(this));
            dialog.recyclerView.setAdapter(dialog.adapter);
            dialog.recyclerView.setVisibility(View.VISIBLE);
            dialog.recyclerView.scheduleLayoutAnimation();
        }
    }
}
