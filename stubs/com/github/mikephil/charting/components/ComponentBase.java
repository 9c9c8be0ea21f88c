// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which is not served here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Settings shared by axes, legend and description. Offsets and text size are given in dp and kept
 * in pixels.
 */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected float mTextSize = Utils.convertDpToPixel(10f);

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setXOffset(float xOffset) {
        mXOffset = Utils.convertDpToPixel(xOffset);
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = Utils.convertDpToPixel(yOffset);
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * The size is kept between 6 and 24 dp.
     */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }
}
