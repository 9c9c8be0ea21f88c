/*
 * Handles toolbar taps. Only the collect item acts: it toggles the task's pinned flag, refreshes
 * the icon and title style, and saves. Every item, acted on or not, is reported as handled.
 */
package task.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.util.AppPrefs;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Objects;

public final class TaskToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final taskDetailsActivity activity;

    public TaskToolbarMenuListener(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Objects.requireNonNull(activity);
        if (menuItem.getItemId() == R.id.collect) {
            activity.task.pinned = !activity.task.pinned;
            activity.refreshCollectIcon();
            activity.refreshTitleStyle();
            AppPrefs.save(activity.task);
        }
        return true;
    }
}
