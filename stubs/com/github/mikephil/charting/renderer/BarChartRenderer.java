// Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting.renderer), which is not served here.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws each data set of the chart; subclasses draw the bars of one data set in drawDataSet.
 */
public abstract class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadowPaint = new Paint();
    protected BarBuffer[] mBarBuffers;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Makes one buffer per data set; the chart calls this whenever it gets new data.
     */
    public void initBuffers() {
        mBarBuffers = new BarBuffer[mChart.getBarData().getDataSets().size()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer();
        }
    }

    public void drawData(Canvas c) {
        List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        // Every data set is drawn here; MPAndroidChart skips data sets that are not visible.
        for (int i = 0; i < dataSets.size(); i++) {
            drawDataSet(c, dataSets.get(i), i);
        }
    }

    protected abstract void drawDataSet(Canvas c, IBarDataSet dataSet, int index);
}
