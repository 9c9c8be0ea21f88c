/*
 * Keeps a shared one-element flag current on each layout pass, so listeners holding the same array
 * can read whether the keyboard appears to be open.
 */
package app.ui.dialog;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

/**
 * 键盘可见性监听器
 * <p>
 * 监听输入框的键盘显示状态
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextInputEditText inputField;
    public final boolean[] keyboardVisible;

    /**
     * 构造函数
     *
     * @param inputField 输入框
     * @param keyboardVisible 键盘可见性数组
     */
    public KeyboardVisibilityListener(TextInputEditText inputField, boolean[] keyboardVisible) {
        this.inputField = inputField;
        this.keyboardVisible = keyboardVisible;
    }

    /**
     * 全局布局监听回调
     */
    @Override
    public final void onGlobalLayout() {
        EditText inputField = this.inputField;
        Rect rect = new Rect();
        inputField.getWindowVisibleDisplayFrame(rect);
        // More than 200 pixels between the root view's height and the visible frame's bottom
        // counts as open; for example, 2000 - 1900 = 100 gives false.
        keyboardVisible[0] = inputField.getRootView().getHeight() - rect.bottom > 200;
    }
}
