/*
 * Scroll listener for the fragment that hides the floating action button while content scrolls
 * down and shows it when scrolling up.
 */
package app.todo.listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

public final class FragmentFabScrollListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {
    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton button = this.fab;
        // Changes of 10 pixels or less are ignored; a zero change takes the upward branch but does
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

    public FragmentFabScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    public final FloatingActionButton fab;
}
