package app.ui.dialog;

import android.view.View;

/**
 * 取消点击监听器
 * <p>
 * 处理对话框的取消点击事件
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DialogHelper.ConfirmDialogCallback callback;

    /**
     * 构造函数
     *
     * @param callback 确认对话框回调
     */
    public CancelClickListener(DialogHelper.ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * 点击事件处理
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // Delegates straight to the callback; the dialog is not dismissed here.
        this.callback.cancel();
    }
}
