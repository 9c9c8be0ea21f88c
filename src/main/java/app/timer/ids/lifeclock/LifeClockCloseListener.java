/*
 * Click handler that closes the given activity by finishing it when the view is tapped.
 */
package app.timer.ids.lifeclock;

import android.view.View;

import com.elderex.cleaner.timer.lifeClock.lifeClockActivity;

public final class LifeClockCloseListener implements View.OnClickListener {

    public final  lifeClockActivity activity;

    public  LifeClockCloseListener(lifeClockActivity lifeClockActivity) {
        this.activity = lifeClockActivity;
    }

    @Override
    public final void onClick( View view) {
        this.activity.finish();
    }
}
