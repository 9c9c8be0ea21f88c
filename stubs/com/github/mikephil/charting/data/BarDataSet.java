// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), which is not served here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Collections;
import java.util.List;

/**
 * One series of bars. The label would name the series in a legend, which the stand-in does not draw.
 */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> mEntries;
    private List<Integer> mColors = Collections.singletonList(Color.rgb(140, 234, 255));

    /**
     * The label is dropped here, whereas MPAndroidChart keeps it for getLabel().
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        mEntries = entries;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getBarShadowColor() {
        return Color.rgb(215, 215, 215);
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    /**
     * Colours repeat when there are fewer colours than bars.
     */
    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        // This stand-in draws no values.
    }
}
