/*
 * Checks the input dialog's text when confirm is clicked. A duplicate flag set by the dialog's
 * TextWatcher blocks it with one error, and an empty field blocks it with another. Otherwise the
 * soft-input toggle runs if the keyboard is shown, and the text goes to the callback's onInput.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.elderex.MagicTodoPre.R;

import java.util.Objects;

import app.util.AppPrefs;

/**
 * 输入确认监听器
 * <p>
 * 处理输入对话框的确认操作
 */
public final class InputConfirmListener implements View.OnClickListener {
    public final boolean[] isDuplicate;
    public final TextInputEditText inputField;
    public final Context context;
    public final boolean[] keyboardVisible;
    public final DialogHelper.InputDialogCallback callback;

    /**
     * 构造函数
     *
     * @param isDuplicate 是否重复
     * @param inputField 输入框
     * @param context 上下文
     * @param keyboardVisible 键盘可见性
     * @param callback 输入回调
     */
    public InputConfirmListener(boolean[] isDuplicate, TextInputEditText inputField, Context context, boolean[] keyboardVisible, DialogHelper.InputDialogCallback callback) {
        this.isDuplicate = isDuplicate;
        this.inputField = inputField;
        this.context = context;
        this.keyboardVisible = keyboardVisible;
        this.callback = callback;
    }

    /**
     * 点击事件处理
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        boolean[] isDuplicate = this.isDuplicate;
        TextInputEditText inputField = this.inputField;
        Context context = this.context;
        boolean[] keyboardVisible = this.keyboardVisible;
        DialogHelper.InputDialogCallback callback = this.callback;
        int messageRes;
        // Checked first, so a duplicate is reported with title_reput even though the TextWatcher
        // already showed title_exist; the callback is not called.
        if (isDuplicate[0]) {
            messageRes = R.string.title_reput;
            inputField.setError(context.getString(messageRes));
            return;
        }

        // Empty means exactly zero characters; whitespace-only text such as " " passes and is
        // delivered.
        if (!inputField.getEditableText().toString().equals("")) {
            // keyboardVisible[0] is kept current by KeyboardVisibilityListener, so the toggle runs
            // only while the keyboard is up.
            if (keyboardVisible[0]) {
                AppPrefs.toggleSoftInput(context);
            }

            Editable text = inputField.getText();
            Objects.requireNonNull(text);
            callback.onInput(text.toString());
            return;
        }

        messageRes = R.string.title_input;
        inputField.setError(context.getString(messageRes));
    }
}
