// Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting.interfaces.datasets), which is not served here.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * It extends nothing, unlike the library's interface.
 */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    int getBarShadowColor();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);
}
