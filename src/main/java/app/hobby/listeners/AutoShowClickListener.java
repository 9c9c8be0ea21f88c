/*
 * Copies the auto-show switch into the hobby on each click, as 1 when checked and 0 when not;
 * nothing is written to storage here.
 */
package app.hobby.listeners;

import android.view.View;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

public final class AutoShowClickListener implements View.OnClickListener {
    public final addHobbyActivity activity;

    public AutoShowClickListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hobby.setAuto_show_record(this.activity.autoSwitch.isChecked() ? 1 : 0);
    }
}
