/*
 * Defines a centered popup that uses the center_repeat_dialog layout and, like the add-task sheet,
 * caps its height at 85% of the window. It holds a confirm listener that callers set through
 * setConfirmListener, kept in a public field.
 */
package com.elderex.cleaner.timer.Dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lxj.xpopup.core.CenterPopupView;
import com.elderex.MagicTodoPre.R;

public class repeatCenterDialog extends CenterPopupView {
    public OnRepeatConfirmListener confirmListener;

    public repeatCenterDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.center_repeat_dialog;
    }

    @Override
    public int getMaxHeight() {
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    public void onCreate() {
        AppCompatSpinner spinner = findViewById(R.id.spinner);
        //总是抛出空指针异常
        throw null;
    }

    public void setConfirmListener(OnRepeatConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Declares no methods, so the stored listener carries no callback.
     */
    public interface OnRepeatConfirmListener {
    }
}
