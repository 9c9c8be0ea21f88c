/*
 * Hides a floating action button while the custom scroll view's vertical offset grows and shows it
 * again when the offset shrinks, ignoring small moves. The button is given once at construction,
 * and each scroll callback compares the new vertical offset with the old one.
 */
package app.browse;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

public final class FabScrollListener implements XiaYiYeNestedScrollView.OnScrollChangedListener {
    public final FloatingActionButton fab;

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton floatingActionButton = this.fab;
        int defaultValue = typeBrowsectivity.DEFAULT_VALUE;
        // A positive dy means the offset grew since the last callback. For example, going from 120
        // to 135 gives dy 15, which passes the threshold below and hides the button.
        int dy = scrollY - oldScrollY;
        //滑动距离超过10时切换按钮显示状态
        if (dy > 0) {
            // The isShown() check avoids calling hide() again on every scroll step. A move of 10
            // pixels or less, such as dy 8, leaves the button as it is.
            if (Math.abs(dy) > 10 && floatingActionButton.isShown()) {
                floatingActionButton.hide();
            }
        } else if (Math.abs(dy) > 10 && !floatingActionButton.isShown()) {
            floatingActionButton.show();
        }
    }

    public FabScrollListener(FloatingActionButton floatingActionButton) {
        this.fab = floatingActionButton;
    }
}
