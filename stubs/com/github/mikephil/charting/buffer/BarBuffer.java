// Stand-in for MPAndroidChart's BarBuffer (com.github.mikephil.charting.buffer), which is not served here.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bar rectangles in chart values, four floats per bar: left, top, right, bottom.
 */
public class BarBuffer {
    public float[] buffer = new float[0];
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float mBarWidth = 1f;
    protected boolean mInverted;

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    /**
     * Fills the buffer with the first phaseX share of the entries; heights are scaled by phaseY.
     */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length != count * 4) {
            buffer = new float[count * 4];
        }
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = data.getEntryForIndex(i);
            // Stacked values are ignored, unlike MPAndroidChart, which splits a stacked entry into
            // one rectangle per value.
            float y = entry.getY();
            float top = Math.max(y, 0f);
            float bottom = Math.min(y, 0f);
            if (mInverted) {
                top = bottom;
                bottom = Math.max(y, 0f);
            }
            buffer[i * 4] = entry.getX() - half;
            buffer[i * 4 + 1] = top * phaseY;
            buffer[i * 4 + 2] = entry.getX() + half;
            buffer[i * 4 + 3] = bottom * phaseY;
        }
    }
}
