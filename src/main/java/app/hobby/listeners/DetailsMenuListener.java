/*
 * Handles toolbar items on the hobby details screen; every item returns true, whether handled or
 * not.
 */
package app.hobby.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.hobbyDetailsActivity;

public final class DetailsMenuListener implements Toolbar.OnMenuItemClickListener {
    public final hobbyDetailsActivity activity;

    public DetailsMenuListener(hobbyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The location item scrolls the calendar back to the current position and refreshes the
        // subtitle after the scroll.
        if (item.getItemId() == R.id.location) {
            this.activity.calendarRecyclerView.scrollToCurrent();
            this.activity.updateSubtitle();
        }
        return true;
    }
}
