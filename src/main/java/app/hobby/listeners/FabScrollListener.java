/*
 * Hides the floating action button while content scrolls down and shows it again on scrolling up.
 * Moves of 10 px or less are ignored.
 */
package app.hobby.listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

/**
 * 滚动时隐藏或显示FAB
 */
public final class FabScrollListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {
    public final FloatingActionButton fab;

    public FabScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {
        FloatingActionButton floatingActionButton = this.fab;
        // Scrolling from 100 to 120 gives +20 and hides a shown button; from 105 to 100 gives -5,
        // which is too small to act; 0 does nothing.
        if (y - oldY > 0) {
            if (Math.abs(y - oldY) > 10 && floatingActionButton.isShown()) {
                floatingActionButton.hide();
            }
        } else if (Math.abs(y - oldY) > 10 && !floatingActionButton.isShown()) {
            floatingActionButton.show();
        }
    }
}
