/*
 * Click listener that closes the given urlBrowseActivity by calling finish() on it, whatever view
 * was tapped.
 */
package app.timer.ui;

import android.view.View;

import com.elderex.cleaner.timer.main.urlBrowseActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final urlBrowseActivity activity;

    public FinishClickListener(urlBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
