/*
 * Holds a dialog reference and the alpha value that AlphaSeekBarListener writes.
 */
package app.timer.dialog;

import android.app.Dialog;

public class AlphaDialogHolder {
    public Dialog dialog = null;
    public double alpha;

    public interface AlphaCallback {
    }
}
