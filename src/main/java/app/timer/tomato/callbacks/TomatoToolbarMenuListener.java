/*
 * Toolbar menu handler for tomatoActivity that flips initialMode between 1 and 0 when the change
 * item is tapped. The subtitle switches at once. The change item's title follows half a second
 * later, through ChangeToTomatoTitleSetter or TomatoModeTitleSetter posted on a new Handler.
 */
package app.timer.tomato.callbacks;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

import java.util.Objects;

public final class TomatoToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final tomatoActivity activity;

    public TomatoToolbarMenuListener(tomatoActivity tomatoactivity) {
        this.activity = tomatoactivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        tomatoActivity tomatoactivity = this.activity;
        Objects.requireNonNull(tomatoactivity);
        if (menuItem.getItemId() == R.id.change) {
            if (tomatoactivity.initialMode == 1) {
                tomatoactivity.initialMode = 0;
                tomatoactivity.toolbar.setSubtitle(R.string.count_down_tomato);
                new Handler().postDelayed(new ChangeToTomatoTitleSetter(tomatoactivity), 500);
            } else {
                tomatoactivity.initialMode = 1;
                tomatoactivity.toolbar.setSubtitle(R.string.mode_countdown);
                new Handler().postDelayed(new TomatoModeTitleSetter(tomatoactivity), 500);
            }

        }
        // True is returned for every item, even ones other than change, so the toolbar treats all
        // taps as handled.
        return true;
    }
}
