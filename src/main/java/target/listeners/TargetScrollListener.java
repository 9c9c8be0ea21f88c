/*
 * Hides the floating button when the scroll view moves down by more than 10 px in one step, and
 * shows it again on a similar move up.
 */
package target.listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

public final class TargetScrollListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {

    public final FloatingActionButton fab;

    public TargetScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        FloatingActionButton button = fab;
        // t is the new top offset: going from 100 to 120 is a 20 px move down and hides a shown
        // button. A 5 px move does nothing. An unchanged offset falls to the else branch but fails
        // the threshold.
        if (t - oldt > 0) {
            if (Math.abs(t - oldt) > 10 && button.isShown()) {
                button.hide();
            }
        } else if (Math.abs(t - oldt) > 10 && !button.isShown()) {
            button.show();
        }
    }

}
