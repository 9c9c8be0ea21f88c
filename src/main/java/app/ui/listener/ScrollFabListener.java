/*
 * Hides a floating action button while content scrolls down and shows it again on upward scrolls,
 * ignoring changes of 10 pixels or less.
 */
package app.ui.listener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.countdown.countdownActivity;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

public final class ScrollFabListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {
    public final FloatingActionButton fab;

    public ScrollFabListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override // com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView.OnScrollChangedListener
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton floatingActionButton = this.fab;
        int defaultPosition = countdownActivity.DEFAULT_POSITION;
        // Positive dy means the scroll position moved down. Example: dy 12 hides a shown button,
        // dy 6 changes nothing and dy -15 shows a hidden one; dy 0 reaches the else branch but
        // fails the threshold.
        int dy = scrollY - oldScrollY;
        if (dy > 0) {
            if (Math.abs(dy) > 10 && floatingActionButton.isShown()) {
                floatingActionButton.hide();
            }
        } else if (Math.abs(dy) > 10 && !floatingActionButton.isShown()) {
            floatingActionButton.show();
        }
    }
}
