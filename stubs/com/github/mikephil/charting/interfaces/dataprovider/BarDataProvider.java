// Stand-in for MPAndroidChart's BarDataProvider (com.github.mikephil.charting.interfaces.dataprovider), which is not served here.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * It declares fewer methods than the library's interface.
 */
public interface BarDataProvider {

    Transformer getTransformer(YAxis.AxisDependency axis);

    BarData getBarData();

    boolean isInverted(YAxis.AxisDependency axis);

    boolean isDrawBarShadowEnabled();
}
