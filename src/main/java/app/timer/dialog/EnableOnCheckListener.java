/*
 * Mirrors a compound button's checked state onto a MaterialButton's enabled state, so the button
 * can be used only while the box is checked.
 */
package app.timer.dialog;

import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;

public final class EnableOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MaterialButton button;

    public EnableOnCheckListener(MaterialButton button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        button.setEnabled(isChecked);
    }
}
