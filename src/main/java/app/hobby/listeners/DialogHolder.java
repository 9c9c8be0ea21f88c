/*
 * Mutable dialog reference, plus an empty marker callback interface.
 */
package app.hobby.listeners;

import android.app.Dialog;

/**
 * 弹窗容器
 */
public class DialogHolder {
    public Dialog dialog = null;

    /**
     * 弹窗回调
     */
    public interface DialogCallback {
    }
}
