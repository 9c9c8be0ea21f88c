// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), which is not served here.
package com.github.mikephil.charting.components;

/**
 * Only TOP and BOTTOM exist here; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and
 * BOTTOM_INSIDE.
 */
public class XAxis extends AxisBase {
    protected XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
