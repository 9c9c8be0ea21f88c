// Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting.renderer), which is not served here.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws each data set of the chart as plain rectangles, one per entry, and optionally the values
 * above them. Subclasses change the bar shape by overriding drawDataSet.
 */
public class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadowPaint = new Paint();
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] mBarBuffers;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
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
        for (int i = 0; i < dataSets.size(); i++) {
            drawDataSet(c, dataSets.get(i), i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mShadowPaint.setColor(dataSet.getBarShadowColor());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        float[] b = buffer.buffer;
        RectF content = mViewPortHandler.getContentRect();
        for (int j = 0; j < b.length; j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(b[j + 2])) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(b[j])) {
                break;
            }
            if (mChart.isDrawBarShadowEnabled()) {
                c.drawRect(b[j], content.top, b[j + 2], content.bottom, mShadowPaint);
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(b[j], b[j + 1], b[j + 2], b[j + 3], mRenderPaint);
        }
    }

    /**
     * Writes each entry's y value above its bar, using the bar positions drawDataSet left in the
     * buffers.
     */
    public void drawValues(Canvas c) {
        List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        float gap = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < dataSets.size(); i++) {
            IBarDataSet dataSet = dataSets.get(i);
            if (!dataSet.isDrawValuesEnabled()) {
                continue;
            }
            float[] b = mBarBuffers[i].buffer;
            for (int j = 0; j < b.length; j += 4) {
                String text = String.valueOf(dataSet.getEntryForIndex(j / 4).getY());
                c.drawText(text, (b[j] + b[j + 2]) / 2f, b[j + 1] - gap, mValuePaint);
            }
        }
    }
}
