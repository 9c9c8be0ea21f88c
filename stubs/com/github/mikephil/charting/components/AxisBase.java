// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), which is not served here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter() {
    };
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mGranularityEnabled;

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /**
     * A null formatter is stored as is and fails once labels are drawn; the library falls back to
     * its default formatter.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    /**
     * When enabled, labels are never closer than one x unit apart.
     */
    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }
}
