/*
 * Handles the answer to the delete dialog opened from a hobby's popup menu: confirming removes the
 * row and then the hobby itself, while cancelling only closes the dialog.
 */
package app.hobby.adapter;

import com.elderex.cleaner.timer.database.hobby;

import app.ui.dialog.DialogHelper;

// 删除确认监听器
public class HobbyDeleteConfirmListener implements DialogHelper.ConfirmDialogCallback {
    public final HobbyAdapter adapter;
    public final DialogHelper dialog;
    public final int position;
    public final hobby hobby;
    
    public HobbyDeleteConfirmListener(HobbyAdapter adapter, DialogHelper dialog, int position, hobby hobby) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.hobby = hobby;
    }
    
    @Override
    public void onConfirm() {
        dialog.currentDialog.dismiss();
        adapter.hobbies.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds rows from the removed position onward, so their listeners pick up their new,
        // shifted positions.
        adapter.notifyItemRangeChanged(position, adapter.hobbies.size());
        hobby.delete();
    }
    
    @Override
    public void cancel() {
        dialog.currentDialog.dismiss();
    }
}
