/*
 * A vertical list layout that reports it cannot scroll vertically, so a nested list using it
 * leaves vertical scrolling to its parent.
 */
package target.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollableLinearLayoutManager extends LinearLayoutManager {
    public NonScrollableLinearLayoutManager(TargetGroupAdapter targetGroupAdapter, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
