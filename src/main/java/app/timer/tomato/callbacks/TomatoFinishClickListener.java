/*
 * Click handler that calls finish on the tomatoActivity it holds, whichever view was clicked; each
 * instance serves one activity.
 */
package app.timer.tomato.callbacks;

import android.view.View;

import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

public final class TomatoFinishClickListener implements View.OnClickListener {

    public final tomatoActivity activity;

    public TomatoFinishClickListener(tomatoActivity tomatoactivity) {
        this.activity = tomatoactivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
