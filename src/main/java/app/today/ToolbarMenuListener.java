/*
 * Handles toolbar menu taps for dateListActivity: the item with id location moves the activity's
 * calendar back to today's month and then refreshes its titles.
 */
package app.today;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.today.dateListActivity;

import java.util.Objects;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final dateListActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        dateListActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Every menu item is reported as handled, other ids included, since true is returned
        // unconditionally.
        if (item.getItemId() == R.id.location) {
            activity.calendarView.showTodayMonth();
            activity.updateTitles();
        }
        return true;
    }

    public ToolbarMenuListener(dateListActivity activity) {
        this.activity = activity;
    }
}
