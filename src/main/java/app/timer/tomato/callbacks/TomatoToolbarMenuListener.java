package app.timer.tomato.callbacks;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

import java.util.Objects;

/**
 * Toggles initialMode between 0 and 1 when the change item is tapped. The subtitle changes at
 * once, and the menu title changes 500 ms later.
 */
public final class TomatoToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final tomatoActivity activity;

    public TomatoToolbarMenuListener(tomatoActivity tomatoactivity) {
        this.activity = tomatoactivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        tomatoActivity tomatofragment = this.activity;
        Objects.requireNonNull(tomatofragment);
        if (menuItem.getItemId() == R.id.change) {
            if (tomatofragment.initialMode == 1) {
                tomatofragment.initialMode = 0;
                tomatofragment.toolbar.setSubtitle(R.string.count_down_tomato);
                new Handler().postDelayed(new ChangeToTomatoTitleSetter(tomatofragment), 500);
            } else {
                tomatofragment.initialMode = 1;
                tomatofragment.toolbar.setSubtitle(R.string.mode_countdown);
                new Handler().postDelayed(new TomatoModeTitleSetter(tomatofragment), 500);
            }

        }
        // Returns true for every item, so all menu clicks count as handled, not only change.
        return true;
    }
}
