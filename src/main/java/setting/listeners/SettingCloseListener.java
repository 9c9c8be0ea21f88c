/*
 * Click listener that ends the settings activity it was built with whenever its view is tapped;
 * the tapped view is ignored.
 */
package setting.listeners;

import android.view.View;

import com.elderex.cleaner.timer.setting.SettingActivity;

public final class SettingCloseListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingCloseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
