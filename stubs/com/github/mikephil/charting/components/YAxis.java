// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which is not served here.
package com.github.mikephil.charting.components;

/**
 * The chart stand-in does not draw y axes; only their settings are kept.
 */
public class YAxis extends AxisBase {

    /**
     * Only LEFT exists here; MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency {
        LEFT
    }
}
