/*
 * Gates a consent dialog's confirm button on a checkbox. When the box is checked, it closes the
 * dialog held by the DialogHolder and stores true under "give_permission" in the default MMKV
 * store. Otherwise it only shows a short toast asking the user to read the terms and tick the
 * agree box.
 */
package app.timer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

public final class ConsentClickListener implements View.OnClickListener {
    public final DialogHolder dialog;
    public final CheckBox checkBox;
    public final DialogHolder.DialogCallback listener;
    public final Context context;

    public ConsentClickListener(DialogHolder dialog, CheckBox checkBox, DialogHolder.DialogCallback listener, Context context) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (checkBox.isChecked()) {
            dialog.dialog.dismiss();
            // The flag is written only on the checked path, so a refused consent leaves any stored
            // value unchanged.
            MMKV.defaultMMKV().encode("give_permission", true);
        } else {
            Toast.makeText(context, "请选阅读条约并勾选同意按钮", Toast.LENGTH_SHORT).show();
        }
    }
}
