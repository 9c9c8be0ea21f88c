// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils), which is not served here.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps chart values to pixels: the prepared x and y ranges fill the content rect, y growing upwards.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mDeltaX = 1f;
    private float mYMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mDeltaX = deltaX;
        mDeltaY = deltaY;
        mYMin = yChartMin;
    }

    /**
     * Converts x, y pairs in place.
     */
    public void pointValuesToPixel(float[] pts) {
        // Zoom and scrolling are ignored here, unlike MPAndroidChart.
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = content.left + (pts[i] - mXMin) / mDeltaX * content.width();
            pts[i + 1] = content.bottom - (pts[i + 1] - mYMin) / mDeltaY * content.height();
        }
    }
}
