/*
 * Applies the same hide-on-down and show-on-up rule to a fragment's floating action button, with a
 * 10 px threshold that filters out small scroll jitter.
 */
package app.hobby.listeners;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

/**
 * FAB滚动显示/隐藏监听器
 */
public final class FragmentFabScrollListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {
    public final FloatingActionButton fab;

    public FragmentFabScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton fab = this.fab;
        // From 300 to 285, dy is -15, whose size exceeds 10, so a hidden button is shown.
        int dy = scrollY - oldScrollY;
        if (dy > 0) {
            if (Math.abs(dy) > 10 && fab.isShown()) {
                fab.hide();
            }
        } else if (Math.abs(dy) > 10 && !fab.isShown()) {
            fab.show();
        }
    }
}
