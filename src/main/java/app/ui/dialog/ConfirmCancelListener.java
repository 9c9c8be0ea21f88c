/*
 * Handles the input dialog's cancel button. It reads a one-element flag shared with the keyboard
 * tracker and invokes the soft-input toggle only while that flag says the keyboard is up. It then
 * always reports cancel to the callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.util.AppPrefs;

/**
 * 确认取消监听器
 * <p>
 * 处理输入对话框的取消操作
 */
public final class ConfirmCancelListener implements View.OnClickListener {
    public final boolean[] keyboardVisible;
    public final Context context;
    public final DialogHelper.InputDialogCallback callback;

    /**
     * 构造函数
     *
     * @param keyboardVisible 键盘是否可见
     * @param context 上下文
     * @param callback 输入回调
     */
    public ConfirmCancelListener(boolean[] keyboardVisible, Context context, DialogHelper.InputDialogCallback callback) {
        this.keyboardVisible = keyboardVisible;
        this.context = context;
        this.callback = callback;
    }

    /**
     * 点击事件处理
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        boolean[] keyboardVisible = this.keyboardVisible;
        Context context = this.context;
        DialogHelper.InputDialogCallback callback = this.callback;
        // keyboardVisible[0] is rewritten on every layout pass by KeyboardVisibilityListener, so
        // this reads the state at the moment of the click.
        if (keyboardVisible[0]) {
            AppPrefs.toggleSoftInput(context);
        }
        callback.cancel();
    }
}
