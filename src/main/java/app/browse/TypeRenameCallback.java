/*
 * Receives the rename dialog's result for one category. It sets the new title, refreshes the row
 * and saves the category, then on a separate thread rewrites the stored name on every task of that
 * category. Both confirm and cancel dismiss the helper's currentDialog, so the dialog must already
 * be shown when either runs.
 */
package app.browse;

import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.List;

import org.litepal.LitePal;

import app.ui.dialog.DialogHelper;

public class TypeRenameCallback implements DialogHelper.InputDialogCallback {

    public final TypeAdapter adapter;
    public final type type;
    public final int position;
    public final DialogHelper dialog;

    public TypeRenameCallback(TypeAdapter adapter, type type, int position, DialogHelper dialog) {
        this.adapter = adapter;
        this.type = type;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onInput(String inputContent) {
        type.setTitle(inputContent);
        // The row can refresh before save() because the adapter binds from this same in-memory
        // object, which already holds the new title.
        adapter.notifyItemChanged(position);
        type.save();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Tasks are matched by createTime, not by title, so the lookup still finds them
                // after the title changes.
                List<task_db> tasks = LitePal.where("type = ?", type.getCreateTime()).find(task_db.class);
                if (!tasks.isEmpty()) {
                    for (task_db task : tasks) {
                        task.setType_name(inputContent);
                        task.save();
                    }
                }
            }
        }.start();

        dialog.currentDialog.dismiss();

    }

    @Override
    public void cancel() {
        dialog.currentDialog.dismiss();
    }
}
