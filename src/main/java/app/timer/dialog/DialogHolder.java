/*
 * Holds one dialog reference, null until assigned; the nested interface is empty.
 */
package app.timer.dialog;

import android.app.Dialog;

public class DialogHolder {
    public Dialog dialog = null;

    public interface DialogCallback {
    }
}
