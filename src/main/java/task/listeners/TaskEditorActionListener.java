/*
 * Ends title editing when the keyboard's action key or Enter is used: the title field loses focus
 * and the keyboard is hidden if it is showing.
 */
package task.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util.AppPrefs;

import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Objects;

public final class TaskEditorActionListener implements TextView.OnEditorActionListener {
    public final taskDetailsActivity activity;

    public TaskEditorActionListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Objects.requireNonNull(activity);
        // The keyboard's own action key (Done) comes without a key event and ends editing too.
        if (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            activity.titleEdit.clearFocus();
            if (AppPrefs.isKeyboardShown(activity)) {
                AppPrefs.hideKeyboard(activity); // 隐藏键盘
            }
            // True reports the action as handled; any other key returns false and keeps its
            // default handling.
            return true;
        }
        return false;
    }
}
