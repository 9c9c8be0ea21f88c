// Stand-in for dinuscxj CircleProgressBar: a ring with the progress drawn as an arc from the top, clockwise.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int color;
    private int max = 100;
    private int progress;

    /**
     * Unlike the library's view, this stub reads none of its own XML attributes: the ring always
     * takes the theme's accent colour, or gray without one.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        color = a.getColor(0, Color.GRAY);
        a.recycle();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setColor(color & 0x30FFFFFF);
        canvas.drawOval(oval, paint);
        paint.setColor(color);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
