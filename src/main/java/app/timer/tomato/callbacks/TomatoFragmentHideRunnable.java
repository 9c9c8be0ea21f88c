/*
 * When run, makes the fragment's recyclerView invisible, which keeps its layout space, unlike
 * GONE; recyclerView must already be set.
 */
package app.timer.tomato.callbacks;

import android.view.View;

import com.elderex.cleaner.timer.tomato_clock.tomatoFragment;

public final class TomatoFragmentHideRunnable implements Runnable {

    public final tomatoFragment fragment;

    public TomatoFragmentHideRunnable(tomatoFragment tomatofragment) {
        this.fragment = tomatofragment;
    }

    @Override
    public final void run() {
        this.fragment.recyclerView.setVisibility(View.INVISIBLE);
    }
}
