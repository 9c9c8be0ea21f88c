/*
 * Switches a row's right-hand icon as its title text changes: the delete image while the field is
 * empty, the done image once it holds any text. It reads the text from the holder's field rather
 * than the callback arguments.
 */
package app.subtask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.elderex.MagicTodoPre.R;

public class SubTaskTextWatcher implements TextWatcher {
    public final SubTaskAdapter.SubTaskViewHolder holder;

    public SubTaskTextWatcher(SubTaskAdapter adapter, SubTaskAdapter.SubTaskViewHolder subTaskViewHolder) {
        this.holder = subTaskViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ImageView icon;
        int resId;
        // The add_sub_task label counts as text too, so the entry row gets the done image while
        // that icon stays invisible.
        if (this.holder.titleView.getText().toString().isEmpty()) {
            icon = this.holder.moreIcon;
            resId = R.drawable.ic_delete_sub;
        } else {
            icon = this.holder.moreIcon;
            resId = R.drawable.ic_button_done;
        }
        icon.setImageResource(resId);
    }
}
