/*
 * Click handler that closes the given browse activity by calling finish(), so any view wired to it
 * acts as a back button.
 */
package app.browse;

import android.view.View;

import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

public final class FinishClickListener implements View.OnClickListener {
    public final typeBrowsectivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(typeBrowsectivity typebrowsectivity) {
        this.activity = typebrowsectivity;
    }
}
