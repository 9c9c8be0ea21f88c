/*
 * Toolbar menu handler for tomatoFragment that flips initialMode between 1 and 0 when the change
 * item is tapped. The subtitle changes at once. Half a second later, TomatoFragmentTitleRunnable
 * or TomatoFragmentModeRunnable updates the change item's own title.
 */
package app.timer.tomato.callbacks;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.tomato_clock.tomatoFragment;

import java.util.Objects;

public final class TomatoFragmentMenuListener implements Toolbar.OnMenuItemClickListener {

    public final tomatoFragment fragment;

    public TomatoFragmentMenuListener(tomatoFragment tomatofragment) {
        this.fragment = tomatofragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        tomatoFragment tomatofragment = this.fragment;
        Objects.requireNonNull(tomatofragment);
        if (menuItem.getItemId() == R.id.change) {
            // Any value other than 1, such as 0, takes the else branch and becomes 1.
            if (tomatofragment.initialMode == 1) {
                tomatofragment.initialMode = 0;
                tomatofragment.toolbar.setSubtitle(R.string.count_down_tomato);
                new Handler().postDelayed(new TomatoFragmentTitleRunnable(tomatofragment), 500);
            } else {
                tomatofragment.initialMode = 1;
                tomatofragment.toolbar.setSubtitle(R.string.mode_countdown);
                new Handler().postDelayed(new TomatoFragmentModeRunnable(tomatofragment), 500);
            }

        }
        return true;
    }
}
