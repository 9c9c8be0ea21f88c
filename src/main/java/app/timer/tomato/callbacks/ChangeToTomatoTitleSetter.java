/*
 * Sets the title of the change item in the activity's toolbar menu to change_to_tomato when run.
 * TomatoToolbarMenuListener posts it half a second after it sets initialMode to 0.
 */
package app.timer.tomato.callbacks;

import android.view.Menu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

public final class ChangeToTomatoTitleSetter implements Runnable {

    public final tomatoActivity activity;

    public ChangeToTomatoTitleSetter(tomatoActivity tomatoactivity) {
        this.activity = tomatoactivity;
    }

    @Override
    public final void run() {
        Menu menu = this.activity.toolbar.getMenu();
        menu.findItem(R.id.change).setTitle(R.string.change_to_tomato);
    }
}
