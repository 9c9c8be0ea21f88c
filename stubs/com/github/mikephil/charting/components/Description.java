// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which is not served here.
package com.github.mikephil.charting.components;

/**
 * The chart stand-in draws no description; only the enabled setting is kept.
 */
public class Description extends ComponentBase {
}
