/*
 * On the Enter key, takes focus from the title field and hides the soft keyboard if it is showing.
 */
package app.hobby.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.util.AppPrefs;

/**
 * 回车键监听器
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public final addHobbyActivity activity;

    public EnterKeyListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The key action isn't checked, so this runs for both key down and key up. Returning false
        // lets the view handle the key as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            this.activity.titleEdit.clearFocus();
            if (AppPrefs.isKeyboardShown(this.activity)) {
                AppPrefs.hideKeyboard(this.activity);
            }
        }
        return false;
    }
}
