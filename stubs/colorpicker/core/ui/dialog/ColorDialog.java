// Stand-in for the colour-picker library's dialog (not served here), under the name the app's code uses.
package colorpicker.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.colorpicker.listener.ColorSelectListener;

/**
 * Lets the user pick a colour from a row of swatches or type it as "#AARRGGBB". On OK the colour
 * is written back to colorText and handed to the listener.
 */
public class ColorDialog extends DialogFragment {
    private static final int[] SWATCHES = {Color.BLACK, Color.WHITE, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};
    public ColorSelectListener listener;
    public int style;
    public int theme;
    public int color;
    public EditText colorText;

    public void setPickerType(Class<?> type) {
        // There is one picker only: the swatches and the hex field.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(style, theme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        LinearLayout swatches = new LinearLayout(context);
        for (int swatch : SWATCHES) {
            View view = new View(context);
            view.setBackgroundColor(swatch);
            view.setOnClickListener(v -> showColor(swatch));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatches.addView(view, params);
        }
        colorText = new EditText(context);
        colorText.setSingleLine(true);
        showColor(color);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(size / 2, size / 2, size / 2, 0);
        root.addView(swatches);
        root.addView(colorText);
        return new AlertDialog.Builder(context, getTheme())
                .setView(root)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirm())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void showColor(int value) {
        colorText.setText(String.format("#%08X", value));
    }

    /**
     * Text that is not a colour keeps the last colour.
     */
    private void confirm() {
        try {
            color = Color.parseColor(colorText.getText().toString().trim());
        } catch (IllegalArgumentException e) {
            // keep color
        }
        showColor(color);
        listener.onColorSelected(this, color);
    }
}
