/*
 * Sets the title of the change item in the fragment's toolbar menu to change_to_tomato when run.
 * TomatoFragmentMenuListener posts it half a second after it sets initialMode to 0.
 */
package app.timer.tomato.callbacks;

import android.view.Menu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.tomato_clock.tomatoFragment;

public final class TomatoFragmentTitleRunnable implements Runnable {

    public final tomatoFragment fragment;

    public TomatoFragmentTitleRunnable(tomatoFragment tomatofragment) {
        this.fragment = tomatofragment;
    }

    @Override
    public final void run() {
        Menu menu = this.fragment.toolbar.getMenu();
        menu.findItem(R.id.change).setTitle(R.string.change_to_tomato);
    }
}
