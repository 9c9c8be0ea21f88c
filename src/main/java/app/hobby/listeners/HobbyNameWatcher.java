/*
 * Keeps the add-hobby screen in step with the name field: only afterTextChanged acts, enabling
 * save and updating the screen title.
 */
package app.hobby.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

// 爱好名称输入监听器
public class HobbyNameWatcher implements TextWatcher {
    public final addHobbyActivity activity;

    public HobbyNameWatcher(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Save is enabled only when the name field has at least one character.
        activity.saveButton.setEnabled(!activity.titleEdit.getText().toString().isEmpty());
        // The screen title mirrors the name as it is typed, including when it is empty.
        ((TextView) activity.findViewById(R.id.title)).setText(activity.titleEdit.getText().toString());
    }
}
