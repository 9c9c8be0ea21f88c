// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), which is not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart without touch handling: the x range spans the entries (plus half a bar each side when
 * fitting bars), the y range runs from zero to the highest value plus 10%. It draws the bars through
 * the renderer given before the data, and the x axis; values, y axes, legend and description are not
 * drawn.
 */
public class BarChart extends View implements BarDataProvider {
    private static final int LABEL_COUNT = 6;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    private final Paint mLinePaint = new Paint();
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarChartRenderer mRenderer;
    protected BarData mData;
    protected boolean mFitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.GRAY);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setScaleEnabled(boolean enabled) {
        // This stand-in never zooms.
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setData(BarData data) {
        mData = data;
        // The library's chart builds its own renderer, but this stub has none until setRenderer,
        // so calling setData first throws a NullPointerException.
        mRenderer.initBuffers();
        invalidate();
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis argument is ignored and one transformer serves every axis, whereas the library
        // keeps separate left and right transformers.
        return mTransformer;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        // This is always false here, whatever the axis; the library reports the inverted setting
        // of that y axis.
        return false;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        // This is fixed at false with no setter, while the library's chart lets setDrawBarShadow
        // turn shadows on.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the stub draws nothing, while the library draws its no-data text.
        if (mData == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (IBarDataSet dataSet : mData.getDataSets()) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                BarEntry entry = dataSet.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        float pad = mFitBars ? mData.getBarWidth() / 2f : 0f;
        xMin -= pad;
        xMax += pad;
        if (xMax == xMin) {
            xMin--;
            xMax++;
        }
        float deltaY = yMax == yMin ? 1f : (yMax - yMin) * 1.1f;

        // Room for the x labels on their side, at least the minimum offset everywhere.
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        Paint.FontMetrics metrics = mLabelPaint.getFontMetrics();
        boolean labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float minOffset = Utils.convertDpToPixel(15f);
        float labelOffset = labels ? Math.max(minOffset, metrics.descent - metrics.ascent + mXAxis.getYOffset()) : minOffset;
        RectF content = mViewPortHandler.getContentRect();
        content.set(minOffset, bottom ? minOffset : labelOffset, getWidth() - minOffset, getHeight() - (bottom ? labelOffset : minOffset));
        mTransformer.prepareMatrixValuePx(xMin, xMax - xMin, deltaY, yMin);

        mRenderer.drawData(canvas);
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, xMin, xMax, labels, bottom, metrics);
        }
    }

    /**
     * Draws the axis line, grid lines and labels at about LABEL_COUNT round x steps.
     */
    private void drawXAxis(Canvas canvas, float xMin, float xMax, boolean labels, boolean bottom, Paint.FontMetrics metrics) {
        RectF content = mViewPortHandler.getContentRect();
        float axisY = bottom ? content.bottom : content.top;
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, axisY, content.right, axisY, mLinePaint);
        }
        float interval = (xMax - xMin) / LABEL_COUNT;
        if (mXAxis.isGranularityEnabled() && interval < 1f) {
            interval = 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if (interval / magnitude > 5) {
            interval = (float) (magnitude * 10);
        }
        float labelY = bottom ? axisY + mXAxis.getYOffset() - metrics.ascent : axisY - mXAxis.getYOffset() - metrics.descent;
        float[] point = new float[2];
        for (int i = (int) Math.ceil(xMin / interval); i * interval <= xMax; i++) {
            point[0] = i * interval;
            mTransformer.pointValuesToPixel(point);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(point[0], content.top, point[0], content.bottom, mLinePaint);
            }
            if (labels) {
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(i * interval, mXAxis), point[0], labelY, mLabelPaint);
            }
        }
    }
}
