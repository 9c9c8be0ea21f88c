package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import d.d.a.a.k.b_2;
import d.d.a.a.l.f_2;
import d.d.a.a.l.h_2;

import java.util.Objects;

/**
 * Bar renderer whose bars have rounded top corners while the bottom stays square.
 */
public class RoundedBarRenderer extends b_2 {
    /**
     * Positive radius switches shadows to rounded rects and bars to rounded paths; zero or less
     * gives plain rects.
     */
    public float radius = 5.0f;

    /**
     * Arguments go straight to the base renderer, which keeps them for drawing.
     */
    public RoundedBarRenderer(d.d.a.a.h.a.a_2 provider, d.d.a.a.a.a_2 animator, h_2 viewPortHandler) {
        super(provider, animator, viewPortHandler);
    }

    @Override // d.d.a.a.k.b_2
    public void e(Canvas canvas, d.d.a.a.h.b.a_2 dataSet, int index) {
        f_2 transformer = this.f.c(dataSet.r());
        this.i.setColor(dataSet.e());
        Objects.requireNonNull(this.b);
        Objects.requireNonNull(this.b);
        d.d.a.a.b.a_2[] buffers = this.h;
        if (buffers != null) {
            d.d.a.a.b.a_2 buffer = buffers[index];
            buffer.c = 1.0f;
            buffer.d = 1.0f;
            buffer.g = this.f.getBarData().j;
            buffer.f = this.f.a(dataSet.r());
            buffer.b(dataSet);
            transformer.e(buffer.b);
            // With more than one color each bar gets its own color; otherwise one color is set
            // once for all bars.
            if (dataSet.G().size() > 1) {
                // one color per bar; returns once all bars are drawn
                int j = 0;
                while (true) {
                    float[] points = buffer.b;
                    // The buffer holds four floats per bar: left, top, right, bottom.
                    if (j >= points.length) {
                        return;
                    }
                    // Skips bars whose right edge is off the left side of the view.
                    if (this.a.e(points[j + 2])) {
                        // Stops once a bar starts past the right side, since later bars lie
                        // further right.
                        if (!this.a.f(buffer.b[j])) {
                            return;
                        }
                        if (this.f.b()) {
                            if (this.radius > 0.0f) {
                                float[] bar = buffer.b;
                                canvas.drawRoundRect(new RectF(bar[j], this.a.b.top, bar[j + 2], this.a.b.bottom), this.radius, this.radius, this.i);
                            } else {
                                float[] bar = buffer.b;
                                canvas.drawRect(bar[j], this.a.b.top, bar[j + 2], this.a.b.bottom, this.i);
                            }
                        }
                        // j / 4 is the bar index, e.g. j = 8 gives the third bar.
                        this.c.setColor(dataSet.Q(j / 4));
                        if (this.radius > 0.0f) {
                            float[] bar = buffer.b;
                            // Corner size is fixed at 15 and only the top left and top right
                            // corners are rounded.
                            canvas.drawPath(createRoundedPath(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], 15.0f, 15.0f, true, true, false, false), this.c);
                        } else {
                            float[] bar = buffer.b;
                            canvas.drawRect(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], this.c);
                        }
                    }
                    j += 4;
                }
            }
            this.c.setColor(dataSet.y());
            int j = 0;
            while (true) {
                float[] points = buffer.b;
                if (j >= points.length) {
                    return;
                }
                if (this.a.e(points[j + 2])) {
                    if (!this.a.f(buffer.b[j])) {
                        return;
                    }
                    if (this.f.b()) {
                        if (this.radius > 0.0f) {
                            float[] bar = buffer.b;
                            canvas.drawRoundRect(new RectF(bar[j], this.a.b.top, bar[j + 2], this.a.b.bottom), this.radius, this.radius, this.i);
                        } else {
                            float[] bar = buffer.b;
                            canvas.drawRect(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], this.c);
                        }
                    }
                    if (this.radius > 0.0f) {
                        float[] bar = buffer.b;
                        canvas.drawPath(createRoundedPath(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], 15.0f, 15.0f, true, true, false, false), this.c);
                    } else {
                        float[] bar = buffer.b;
                        canvas.drawRect(bar[j], bar[j + 1], bar[j + 2], bar[j + 3], this.c);
                    }
                }
                j += 4;
            }
        }
    }

    /**
     * Builds a rectangle path with each corner rounded on demand; radii below zero become zero and
     * are capped at half the width or height.
     */
    public static Path createRoundedPath(float left, float top, float right, float bottom, float rx, float ry, boolean tl, boolean tr, boolean br, boolean bl) {
        Path path = new Path();
        if (rx < 0.0f) {
            rx = 0.0f;
        }
        if (ry < 0.0f) {
            ry = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        float halfWidth = width / 2.0f;
        // Capping keeps the straight edges from going negative; e.g. width 20 with rx 15 gives rx
        // 10 and innerWidth 0.
        if (rx > halfWidth) {
            rx = halfWidth;
        }
        float halfHeight = height / 2.0f;
        if (ry > halfHeight) {
            ry = halfHeight;
        }
        float innerWidth = width - (rx * 2.0f);
        float innerHeight = height - (2.0f * ry);
        // The path starts on the right edge below the top right corner and runs counterclockwise
        // with relative moves.
        path.moveTo(right, top + ry);
        float negRx = -rx;
        float negRy = -ry;
        if (tr) {
            path.rQuadTo(0.0f, negRy, negRx, negRy);
        } else {
            path.rLineTo(0.0f, negRy);
            path.rLineTo(negRx, 0.0f);
        }
        // innerWidth is the straight part between the two corner arcs.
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
        path.close();
        return path;
    }
}
