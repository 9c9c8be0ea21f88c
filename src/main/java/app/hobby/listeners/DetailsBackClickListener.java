/*
 * Back-button listener that finishes the hobby details activity on click; it writes nothing and
 * sets no result for the caller.
 */
package app.hobby.listeners;

import android.view.View;

import com.elderex.cleaner.timer.hobby.hobbyDetailsActivity;

public final class DetailsBackClickListener implements View.OnClickListener {
    public final hobbyDetailsActivity activity;

    public DetailsBackClickListener(hobbyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
