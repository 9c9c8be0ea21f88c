// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data), which is not served here.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * The width is in x units; 1 leaves no gap between neighbouring bars.
     */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }
}
