/*
 * Click listener that ends the target list activity it was built with whenever its view is tapped;
 * the tapped view is ignored.
 */
package target.listeners;

import android.view.View;

import com.elderex.cleaner.timer.target.targetListActivity;

public final class TargetListCloseListener implements View.OnClickListener {

    public final targetListActivity activity;

    public TargetListCloseListener(targetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
