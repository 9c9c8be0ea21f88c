/*
 * Sets the title of the change item in the fragment's toolbar menu to tomato_mode1 when run.
 * TomatoFragmentMenuListener posts it after it sets initialMode to 1.
 */
package app.timer.tomato.callbacks;

import android.view.Menu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.tomato_clock.tomatoFragment;

public final class TomatoFragmentModeRunnable implements Runnable {

    public final tomatoFragment fragment;

    public TomatoFragmentModeRunnable(tomatoFragment tomatofragment) {
        this.fragment = tomatofragment;
    }

    @Override
    public final void run() {
        Menu menu = this.fragment.toolbar.getMenu();
        menu.findItem(R.id.change).setTitle(R.string.tomato_mode1);
    }
}
