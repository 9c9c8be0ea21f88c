/*
 * Scroll listener that hides the floating action button on downward scrolls and shows it on upward
 * ones, ignoring steps of 10 pixels or less.
 */
package app.todo.listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

public final class FabScrollListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {
    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton button = this.fab;
        // Example: scrollY 130 after 100 gives 30, so a shown button hides; a step of -5 changes
        // nothing.
        int deltaY = scrollY - oldScrollY;
        if (deltaY > 0) {
            if (Math.abs(deltaY) > 10 && button.isShown()) {
                button.hide();
            }
        } else if (Math.abs(deltaY) > 10 && !button.isShown()) {
            button.show();
        }

    }

    public FabScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    public final FloatingActionButton fab;
}
