/*
 * Collects the repeat choice when the RepeatDialog's confirm button is clicked. The spinner
 * position picks the mode, with 1 reading weekItems and 2 reading monthItems. For those two modes
 * it gathers the zero-based indexes of the checked items. If none are checked, it shows a toast
 * and keeps the dialog open. Otherwise it closes the dialog and reports the position, the indexes
 * and the spinner's label text.
 */
package app.timer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.elderex.MagicTodoPre.R;

import app.ui.adapter.RepeatItem;

import java.util.ArrayList;

public final class RepeatConfirmListener implements View.OnClickListener {
    public final RepeatDialog dialog;
    public final AppCompatSpinner spinner;
    public final Context context;
    public final RepeatDialog.OnRepeatSelectedListener listener;
    public final ArrayAdapter adapter;

    public RepeatConfirmListener(RepeatDialog dialog, AppCompatSpinner spinner, Context context, RepeatDialog.OnRepeatSelectedListener listener, ArrayAdapter adapter) {
        this.dialog = dialog;
        this.spinner = spinner;
        this.context = context;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<Integer> list = new ArrayList<>();
        int selectedItemPosition = spinner.getSelectedItemPosition();
        // Position 0 leaves the list empty, and the check below still accepts that.
        if (selectedItemPosition == 1) {
            int i = 0;
            for (RepeatItem item : dialog.weekItems) {
                if (item.checked) {
                    // Indexes are zero-based: checking the first and third week items gives [0,
                    // 2], the same form RepeatDialog.show parses back from "0-2".
                    list.add(i);
                }
                i++;
            }
        } else if (selectedItemPosition == 2) {
            int i = 0;
            for (RepeatItem item : dialog.monthItems) {
                if (item.checked) {
                    list.add(i);
                }
                i++;
            }
        }
        if (spinner.getSelectedItemPosition() != 0 && list.size() == 0) {
            Toast.makeText(context, R.string.please_select_one, Toast.LENGTH_SHORT).show();
        } else {
            dialog.dialog.dismiss();
            listener.onRepeatSelected(spinner.getSelectedItemPosition(), list, (String) adapter.getItem(spinner.getSelectedItemPosition()));
        }
    }
}
