/*
 * Draws each bar of a bar data set as a path with its two top corners rounded, with optional
 * full-height shadow bars behind them. drawDataSet fills the renderer's bar buffer for the set and
 * converts its values to pixels through the axis transformer. It then walks the bars four floats
 * at a time, skipping bars left of the content area and stopping at the first one past its right
 * edge. createRoundedPath builds the bar outline and works for any rectangle with a chosen set of
 * rounded corners.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Objects;

public class RoundedBarRenderer extends BarChartRenderer {
    /**
     * Any value above zero switches to rounded drawing; shadows use it as their corner radius,
     * while bars use a fixed 15 pixel corner.
     */
    public float radius = 5.0f;

    public RoundedBarRenderer(BarDataProvider provider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(provider, animator, viewPortHandler);
    }

    @Override // com.github.mikephil.charting.renderer.BarChartRenderer
    public void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        Transformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
        this.mShadowPaint.setColor(dataSet.getBarShadowColor());
        Objects.requireNonNull(this.mAnimator);
        Objects.requireNonNull(this.mAnimator);
        BarBuffer[] buffers = this.mBarBuffers;
        if (buffers != null) {
            BarBuffer buffer = buffers[index];
            // Both phases are fixed at 1, so bars are fed at full size whatever the animator's
            // progress.
            buffer.setPhases(1.0f, 1.0f);
            buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
            buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
            // Fills buffer.buffer with left, top, right and bottom for each entry in value space;
            // the next line converts them to pixels in place.
            buffer.feed(dataSet);
            transformer.pointValuesToPixel(buffer.buffer);
            // With several colors, each bar sets its own paint color; otherwise the single color
            // is set once before the second loop.
            if (dataSet.getColors().size() > 1) {
                // one color per bar; returns once all bars are drawn
                int j = 0;
                while (true) {
                    float[] points = buffer.buffer;
                    if (j >= points.length) {
                        return;
                    }
                    // A bar whose right edge is left of the content area is skipped; once a bar's
                    // left edge is past the right side, the rest of the set is not drawn.
                    if (this.mViewPortHandler.isInBoundsLeft(points[j + 2])) {
                        if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                            return;
                        }
                        if (this.mChart.isDrawBarShadowEnabled()) {
                            if (this.radius > 0.0f) {
                                float[] bar = buffer.buffer;
                                // The shadow spans the bar's width and the whole content height.
                                canvas.drawRoundRect(new RectF(bar[j], this.mViewPortHandler.getContentRect().top, bar[j + 2], this.mViewPortHandler.getContentRect().bottom), this.radius, this.radius, this.mShadowPaint);
                            } else {
                                float[] bar = buffer.buffer;
                                canvas.drawRect(bar[j], this.mViewPortHandler.getContentRect().top, bar[j + 2], this.mViewPortHandler.getContentRect().bottom, this.mShadowPaint);
                            }
                        }
                        // j / 4 is the bar's entry index, since each bar takes four floats.
                        this.mRenderPaint.setColor(dataSet.getColor(j / 4));
                        if (this.radius > 0.0f) {
                            float[] bar = buffer.buffer;
                            // Only the top-left and top-right corners are rounded;
                            // createRoundedPath caps the 15 pixel corner at half the bar's width
                            // and height, so corners never overlap on narrow or short bars.
                            canvas.drawPath(createRoundedPath(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], 15.0f, 15.0f, true, true, false, false), this.mRenderPaint);
                        } else {
                            float[] bar = buffer.buffer;
                            canvas.drawRect(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], this.mRenderPaint);
                        }
                    }
                    j += 4;
                }
            }
            this.mRenderPaint.setColor(dataSet.getColor());
            int j = 0;
            while (true) {
                float[] points = buffer.buffer;
                if (j >= points.length) {
                    return;
                }
                if (this.mViewPortHandler.isInBoundsLeft(points[j + 2])) {
                    if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                        return;
                    }
                    if (this.mChart.isDrawBarShadowEnabled()) {
                        if (this.radius > 0.0f) {
                            float[] bar = buffer.buffer;
                            canvas.drawRoundRect(new RectF(bar[j], this.mViewPortHandler.getContentRect().top, bar[j + 2], this.mViewPortHandler.getContentRect().bottom), this.radius, this.radius, this.mShadowPaint);
                        } else {
                            float[] bar = buffer.buffer;
                            canvas.drawRect(bar[j], this.mViewPortHandler.getContentRect().top, bar[j + 2], this.mViewPortHandler.getContentRect().bottom, this.mShadowPaint);
                        }
                    }
                    if (this.radius > 0.0f) {
                        float[] bar = buffer.buffer;
                        canvas.drawPath(createRoundedPath(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], 15.0f, 15.0f, true, true, false, false), this.mRenderPaint);
                    } else {
                        float[] bar = buffer.buffer;
                        canvas.drawRect(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], this.mRenderPaint);
                    }
                }
                j += 4;
            }
        }
    }

    /**
     * Builds a closed outline of the rectangle, going up the right edge, then along the top, down
     * the left side, along the bottom and back up, with each flagged corner drawn as a quadratic
     * curve whose control point is the square corner. Example with left 0, top 0, right 20, bottom
     * 100, rx = ry = 15 and only the top corners rounded: rx is capped to 10, and the path starts
     * at (20,15). It curves to (10,0) and then to (0,15), drops to (0,85), squares off through
     * (0,100) and (20,100), and returns up to (20,15).
     */
    public static Path createRoundedPath(float left, float top, float right, float bottom, float rx, float ry, boolean tl, boolean tr, boolean br, boolean bl) {
        Path path = new Path();
        // Negative radii are treated as zero, which gives square corners.
        if (rx < 0.0f) {
            rx = 0.0f;
        }
        if (ry < 0.0f) {
            ry = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        float halfWidth = width / 2.0f;
        // A radius larger than half the side would make the straight segments negative, so it is
        // capped; a bar 20 wide allows at most rx 10.
        if (rx > halfWidth) {
            rx = halfWidth;
        }
        float halfHeight = height / 2.0f;
        if (ry > halfHeight) {
            ry = halfHeight;
        }
        // These are the straight lengths left between the two corners on each side; each is zero
        // when its radius hits the cap.
        float innerWidth = width - (rx * 2.0f);
        float innerHeight = height - (2.0f * ry);
        path.moveTo(right, top + ry);
        float negRx = -rx;
        float negRy = -ry;
        // An unrounded corner is drawn as two straight moves of rx and ry, so both branches end at
        // the same point as the curve would.
        if (tr) {
            path.rQuadTo(0.0f, negRy, negRx, negRy);
        } else {
            path.rLineTo(0.0f, negRy);
            path.rLineTo(negRx, 0.0f);
        }
        path.rLineTo(-innerWidth, 0.0f);
        if (tl) {
            path.rQuadTo(-rx, 0.0f, -rx, ry);
        } else {
            path.rLineTo(-rx, 0.0f);
            path.rLineTo(0.0f, ry);
        }
        path.rLineTo(0.0f, innerHeight);
        if (bl) {
            path.rQuadTo(0.0f, ry, rx, ry);
        } else {
            path.rLineTo(0.0f, ry);
            path.rLineTo(rx, 0.0f);
        }
        path.rLineTo(innerWidth, 0.0f);
        if (br) {
            path.rQuadTo(rx, 0.0f, rx, negRy);
        } else {
            path.rLineTo(rx, 0.0f);
            path.rLineTo(0.0f, negRy);
        }
        path.rLineTo(0.0f, -innerHeight);
        // Closing joins the last point back to the start at (right, top + ry).
        path.close();
        return path;
    }
}
