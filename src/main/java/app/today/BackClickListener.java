/*
 * Closes the dateListActivity it was built with by calling finish on it when the view is tapped.
 */
package app.today;

import android.view.View;

import com.elderex.cleaner.timer.today.dateListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final dateListActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public BackClickListener(dateListActivity activity) {
        this.activity = activity;
    }
}
