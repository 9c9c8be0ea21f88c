/*
 * Builds and shows two custom dialogs, a two-button confirmation and a one-field text input. Each
 * is made by inflating a layout, wiring click listeners that forward to a callback, creating and
 * showing an AlertDialog, then sizing its window and setting the inflated view as its content. In
 * the input dialog, one-element arrays are shared by reference: keyboardVisible is written by
 * KeyboardVisibilityListener and read by the cancel and confirm listeners, and isDuplicate is
 * written by a TextWatcher and read by InputConfirmListener.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.elderex.MagicTodoPre.R;

import java.util.Objects;

import app.util.AppPrefs;

/**
 * 对话框帮助类
 * <p>
 * 提供各种对话框的显示方法，包括确认对话框、输入对话框等
 */
public class DialogHelper {
    /**
     * Overwritten by each show call, so it holds only the latest dialog; the button listeners only
     * invoke callback methods and never dismiss it.
     */
    public Dialog currentDialog = null;

    /**
     * 显示确认对话框
     *
     * @param context 上下文
     * @param title 标题
     * @param message 消息内容
     * @param positiveButtonText 确认按钮文本
     * @param negativeButtonText 取消按钮文本
     * @param callback 确认回调
     */
    public void showConfirmDialog(Context context,
                                  String title,
                                  String message,
                                  String positiveButtonText,
                                  String negativeButtonText,
                                  ConfirmDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_confirm, null);
        TextView textTitle = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.info);
        TextView cancelBtnTxt = view.findViewById(R.id.text_cancel);
        TextView confirmBtnTxt = view.findViewById(R.id.text_confirm);
        ConstraintLayout confirmBtn = view.findViewById(R.id.button_confirm);
        ConstraintLayout cancelBtn = view.findViewById(R.id.button_cancel);
        ConstraintLayout linearlayout = view.findViewById(R.id.item_important);

        textTitle.setText(title);
        content.setText(message);
        cancelBtnTxt.setText(negativeButtonText);
        confirmBtnTxt.setText(positiveButtonText);
        // Both buttons forward to one callback, cancel() for the cancel area and onConfirm() for
        // the confirm area.
        cancelBtn.setOnClickListener(new CancelClickListener(callback));
        confirmBtn.setOnClickListener(new ConfirmClickListener(callback));

        currentDialog = builder.create();
        // An outside touch closes the dialog without calling the callback, since only the two
        // button listeners reach it.
        currentDialog.setCanceledOnTouchOutside(true);
        currentDialog.show();

        Window window = currentDialog.getWindow();
        Window window1 = currentDialog.getWindow();
        Objects.requireNonNull(window1);
        // Attributes are changed on the already shown window and applied by setAttributes below,
        // giving a window as wide and as high as the display.
        WindowManager.LayoutParams params = window1.getAttributes();

        // context must be an AppCompatActivity to read the display; any other Context throws
        // ClassCastException here.
        Display display = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay();

        // 横向充满屏幕宽度
        params.width = display.getWidth();
        // 高度充满屏幕高度
        params.height = display.getHeight();

        // With CENTER gravity the y value offsets the window from its centered position; a
        // 2000-pixel-high display gives (int)(2000 * 0.4) = 800.
        Objects.requireNonNull(window);
        // 设置窗口重力为居中
        window.setGravity(Gravity.CENTER);

        // 窗口的y偏移量为屏幕高度的40%
        int yOffset = (int) (display.getHeight() * 0.4);

        // 设置窗口的y偏移量
        params.y = yOffset;

        // 更新布局参数
        window.setAttributes(params);
        // The inflated layout becomes the window content only after show(); the builder itself is
        // given no view.
        window.setContentView(view);
    }

    /**
     * 显示输入对话框
     *
     * @param context 上下文
     * @param title 标题
     * @param initialValue 初始值
     * @param hint 提示文本
     * @param positiveButtonText 确认按钮文本
     * @param negativeButtonText 取消按钮文本
     * @param existingValues 已有值列表，用于检查重复
     * @param callback 输入回调
     */
    public void showInputDialog(Context context,
                                String title,
                                String initialValue,
                                String hint,
                                String positiveButtonText,
                                String negativeButtonText,
                                String[] existingValues,
                                InputDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Starts true because the soft-input toggle is invoked below, before any layout pass has
        // run.
        boolean[] keyboardVisible = new boolean[]{true};
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_input, null);
        TextView textTitle = view.findViewById(R.id.title);
        TextView cancelBtnTxt = view.findViewById(R.id.text_cancel);
        TextView confirmBtnTxt = view.findViewById(R.id.text_confirm);
        ConstraintLayout confirmBtn = view.findViewById(R.id.button_confirm);
        ConstraintLayout cancelBtn = view.findViewById(R.id.button_cancel);
        TextInputEditText editText = view.findViewById(R.id.textInputEditText);
        ConstraintLayout linearlayout = view.findViewById(R.id.item_important);
        boolean[] isDuplicate = new boolean[]{false};

        textTitle.setText(title);
        editText.setHint(hint);
        cancelBtnTxt.setText(negativeButtonText);
        confirmBtnTxt.setText(positiveButtonText);

        AppPrefs.toggleSoftInput(context);
        editText.requestFocus();
        cancelBtn.setOnClickListener(new ConfirmCancelListener(keyboardVisible, context, callback));
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(editText, keyboardVisible));

        // initialValue must be non-null; "Work" is filled in with the cursor at index 4. The
        // TextWatcher is attached later, so this text is not checked for duplicates until the user
        // edits it.
        if (!initialValue.isEmpty()) {
            editText.setText(initialValue);
            editText.setSelection(initialValue.length());
        }

        confirmBtn.setOnClickListener(new InputConfirmListener(isDuplicate, editText, context, keyboardVisible, callback));

        currentDialog = builder.create();
        currentDialog.show();

        Window window = currentDialog.getWindow();
        Objects.requireNonNull(window);
        // Clearing these flags lets the window take focus and the input method, which the inflated
        // edit text needs for typing.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Window window1 = currentDialog.getWindow();
        Objects.requireNonNull(window1);
        WindowManager.LayoutParams params = window1.getAttributes();
        // Same full-display size and centering as the confirm dialog, with a smaller offset: a
        // 2000-pixel-high display gives (int)(2000 * 0.1) = 200.
        Display display = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay();

        // 横向充满屏幕宽度
        params.width = display.getWidth();
        // 高度充满屏幕高度
        params.height = display.getHeight();

        // 设置窗口重力为居中
        window.setGravity(Gravity.CENTER);

        // 窗口的y偏移量为屏幕高度的10%
        int yOffset = (int) (display.getHeight() * 0.1);

        // 设置窗口的y偏移量
        params.y = yOffset;

        // 更新布局参数
        window.setAttributes(params);
        window.setContentView(view);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputValue = s.toString();
                boolean hasDuplicate = false;
                // Cleared on every change so the flag reflects only the current text.
                isDuplicate[0] = false;

                // 检查是否与已有值重复
                for (String value : existingValues) {
                    // The match is exact and case-sensitive and skips empty entries: with {"Work",
                    // ""}, "Work" is a duplicate while "work" and an empty field are not.
                    // existingValues must be non-null.
                    if (!value.isEmpty() && inputValue.equals(value)) {
                        isDuplicate[0] = true;
                        hasDuplicate = true;
                        break;
                    }
                }

                if (hasDuplicate) {
                    editText.setError(context.getString(R.string.title_exist));
                }
            }
        });

        // Second layout listener on the same edit text; it shifts the item_important box as the
        // keyboard opens or closes.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(editText, linearlayout, context));
    }

    public interface ConfirmDialogCallback {
        void onConfirm();

        void cancel();
    }

    /**
     * onInput receives only non-empty, non-duplicate text from InputConfirmListener; cancel comes
     * from ConfirmCancelListener.
     */
    public interface InputDialogCallback {
        void onInput(String value);

        void cancel();
    }
}
