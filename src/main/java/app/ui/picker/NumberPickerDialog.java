/*
 * Alert dialog wrapping one NumberPicker with a range and a start value. Each picker change
 * overwrites the stored old and new values, and only the positive button passes them to the
 * caller's listener. The range and current value are written to the saved state bundle and read
 * back on restore.
 */
package app.ui.picker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.elderex.MagicTodoPre.R;

public class NumberPickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        NumberPicker.OnValueChangeListener {


    /**
     * Inflated from the dialog layout in the constructor; the save, restore and click handlers all
     * read it.
     */
    public final NumberPicker numberPicker;
    /**
     * Starts equal to currentValue, so a confirm with no scrolling reports the same old and new
     * value.
     */
    public int previousValue;
    public int currentValue;
    public final NumberPicker.OnValueChangeListener valueListener;


    @SuppressWarnings("deprecation")
    public NumberPickerDialog(Context context,
                              NumberPicker.OnValueChangeListener valueListener, int maxValue, int minValue,
                              int currentValue) {
        // Theme id 0 makes AlertDialog use the default dialog theme from the context.
        super(context, 0);
        this.valueListener = valueListener;


        // 隐藏dialog的默认标题图标
        setIcon(0);

        setTitle("设置数字");

        // 应用主题化的上下文来构建自定义视图
        Context themedContext = getContext();


        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);

        LayoutInflater li = (LayoutInflater) themedContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = li.inflate(R.layout.view_number_picker_dialog, null);
        setView(view);
        numberPicker = view.findViewById(R.id.numberPicker);

        // 初始化数字选择控件的值
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(minValue);
        numberPicker.setValue(currentValue);
        this.previousValue = currentValue;
        this.currentValue = currentValue;
        // Registered only after the initial setValue, so that setup does not overwrite
        // previousValue.
        numberPicker.setOnValueChangedListener(this);
    }

    /**
     * The negative button has no case here, so cancelling never calls the listener.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                valueListener.onValueChange(numberPicker, previousValue,
                        currentValue);
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys must match the ones written in onSaveInstanceState; previousValue and
        // currentValue are not restored from the bundle.
        final int maxValue = savedInstanceState.getInt("最大值");
        final int minValue = savedInstanceState.getInt("最小值");
        final int currentValue = savedInstanceState.getInt("当前值");
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(minValue);
        numberPicker.setValue(currentValue);
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle savedInstanceState = super.onSaveInstanceState();
        savedInstanceState.putInt("最大值", numberPicker.getMaxValue());
        savedInstanceState.putInt("最小值", numberPicker.getMinValue());
        savedInstanceState.putInt("当前值", numberPicker.getValue());
        return savedInstanceState;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only the last change is kept; scrolling 3 to 4 and then to 5 leaves previousValue 4 and
        // currentValue 5.
        previousValue = oldVal;
        currentValue = newVal;
    }
}
