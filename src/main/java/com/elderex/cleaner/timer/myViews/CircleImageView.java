/*
 * Renders the image's bitmap as a filled circle: onMeasure caches the measured width and height
 * and a radius of half the shorter side, and onDraw paints a circle centred in the view using a
 * BitmapShader scaled from those cached values. With no drawable, or one that is not a
 * BitmapDrawable, the normal ImageView drawing is used instead.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public Paint paint;
    public Matrix matrix;
    public float viewWidth;
    public float viewHeight;
    public float radius;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }

        if (drawable instanceof BitmapDrawable) {
            BitmapShader bitmapShader = new BitmapShader(((BitmapDrawable) drawable).getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The larger ratio is used so the bitmap covers both sides. For example, a 200x100
            // view with a 400x400 bitmap gives max(0.5, 0.25) = 0.5, so a 200x200 image sits at
            // the view's top-left and is cut to a radius-50 circle.
            float scale = Math.max(viewWidth / ((BitmapDrawable) drawable).getBitmap().getWidth(), viewHeight / ((BitmapDrawable) drawable).getBitmap().getHeight());
            matrix.setScale(scale, scale);
            bitmapShader.setLocalMatrix(matrix);
            paint.setShader(bitmapShader);

            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius, this.paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        radius = Math.min(viewWidth, viewHeight) / 2f;
    }
}
