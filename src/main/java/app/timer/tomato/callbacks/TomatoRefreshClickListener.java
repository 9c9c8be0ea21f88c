/*
 * Click handler that calls cancel on the tomatoFragment it holds whenever it is clicked, whichever
 * view fired.
 */
package app.timer.tomato.callbacks;

import android.view.View;

import com.elderex.cleaner.timer.tomato_clock.tomatoFragment;

public final class TomatoRefreshClickListener implements View.OnClickListener {

    public final tomatoFragment fragment;

    public TomatoRefreshClickListener(tomatoFragment tomatofragment) {
        this.fragment = tomatofragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.cancel();
    }
}
