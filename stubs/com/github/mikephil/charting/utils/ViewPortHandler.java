// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils), which is not served here.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Holds the chart's content rect: the view area left for the bars once the axis labels have room.
 */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }
}
