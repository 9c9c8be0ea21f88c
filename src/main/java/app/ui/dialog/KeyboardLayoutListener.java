/*
 * Moves the input dialog's box on every layout pass of its edit text. When the visible window
 * frame ends more than 200 pixels above the bottom of the root view, the box gets a 150dp top
 * margin, otherwise 250dp. Both cases use 60dp sides and no bottom margin.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.util.AppPrefs;

/**
 * 键盘布局监听器
 * <p>
 * 根据键盘显示状态调整布局边距
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextInputEditText inputField;
    public final ConstraintLayout layout;
    public final Context context;

    /**
     * 构造函数
     *
     * @param inputField 输入框
     * @param layout 布局容器
     * @param context 上下文
     */
    public KeyboardLayoutListener(TextInputEditText inputField, ConstraintLayout layout, Context context) {
        this.inputField = inputField;
        this.layout = layout;
        this.context = context;
    }

    /**
     * 全局布局监听回调
     */
    @Override
    public final void onGlobalLayout() {
        EditText inputField = this.inputField;
        ViewGroup layout = this.layout;
        Context context = this.context;

        Rect rect = new Rect();
        inputField.getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 2000 and a visible frame bottom of 1200 leave 800 pixels
        // hidden, which is above 200, so the smaller top margin is used; this is the same test
        // KeyboardVisibilityListener uses.
        if (inputField.getRootView().getHeight() - rect.bottom > 200) {
            // The layout's params must be LinearLayout.LayoutParams, or the cast throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.setMargins(AppPrefs.dpToPx(context, 60.0F), AppPrefs.dpToPx(context, 150.0F), AppPrefs.dpToPx(context, 60.0F), AppPrefs.dpToPx(context, 0.0F));
            layout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.setMargins(AppPrefs.dpToPx(context, 60.0F), AppPrefs.dpToPx(context, 250.0F), AppPrefs.dpToPx(context, 60.0F), AppPrefs.dpToPx(context, 0.0F));
            layout.setLayoutParams(layoutParams);
        }
    }
}
