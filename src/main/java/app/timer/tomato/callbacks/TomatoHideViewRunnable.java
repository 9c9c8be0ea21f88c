/*
 * When run, makes the activity's recyclerView invisible, which hides it but keeps its space in the
 * layout, unlike GONE.
 */
package app.timer.tomato.callbacks;

import android.view.View;

import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

public final class TomatoHideViewRunnable implements Runnable {

    public final tomatoActivity activity;

    public TomatoHideViewRunnable(tomatoActivity tomatoactivity) {
        this.activity = tomatoactivity;
    }

    @Override
    public final void run() {
        this.activity.recyclerView.setVisibility(View.INVISIBLE);
    }
}
