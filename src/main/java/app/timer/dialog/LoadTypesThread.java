/*
 * Loads every saved type from LitePal on a background thread and marks as checked the one whose
 * creation time matches the dialog's selectedTypeId. It then prepends a default entry titled from
 * a string resource and sends message 0 to the handler, which builds the list on the handler's
 * thread. Because dialog.types is written here directly, the dialog should not read it until that
 * message arrives.
 */
package app.timer.dialog;

import android.os.Handler;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;
import com.elderex.cleaner.timer.typeBrowse.type;

import org.litepal.LitePal;

public class LoadTypesThread extends Thread {
    public final setTypeBottomDialog_only dialog;
    public final Handler handler;

    public LoadTypesThread(setTypeBottomDialog_only dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        dialog.types = LitePal.findAll(type.class);
        type defaultOption = new type();
        defaultOption.setTitle(this.dialog.context.getString(R.string.this_fair_not_classic));
        // An empty or "NULL" selectedTypeId means no type, so the default entry is marked checked.
        if (dialog.selectedTypeId.equals("NULL")||dialog.selectedTypeId.isEmpty()) {
            //将默认项设置为选中
            defaultOption.setCheck(true);
        } else {
            for (type type : dialog.types) {
                if (type.getCreateTime().equals(dialog.selectedTypeId)) {
                    type.setCheck(true);
                }
            }
        }
        // The default entry is inserted after the matching loop, so it is never compared against
        // selectedTypeId.
        dialog.types.add(0, defaultOption);
        handler.sendEmptyMessage(0);
    }
}
