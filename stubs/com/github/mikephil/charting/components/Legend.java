// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which is not served here.
package com.github.mikephil.charting.components;

/**
 * The chart stand-in draws no legend; only the enabled setting is kept.
 */
public class Legend extends ComponentBase {
}
