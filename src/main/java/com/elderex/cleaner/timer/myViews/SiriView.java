package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Overlapping sine waves along the horizontal centre line that keep moving while the view is shown.
 */
public class SiriView extends View {
    public Paint paint;
    public Path path = new Path();
    /**
     * Amplitude as a fraction of half the view height.
     */
    public float waveHeight = 1f;
    public int waveColor = Color.BLACK;
    public float waveOffsetX;
    public int waveAmount = 1;
    /**
     * Phase step per frame, in radians.
     */
    public float waveSpeed = 0.1f;
    public float phase;

    public SiriView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setWaveHeight(float waveHeight) {
        this.waveHeight = waveHeight;
    }

    /**
     * Line width in pixels.
     */
    public void setWaveWidth(float waveWidth) {
        paint.setStrokeWidth(waveWidth);
    }

    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
    }

    public void setWaveOffsetX(float waveOffsetX) {
        this.waveOffsetX = waveOffsetX;
    }

    public void setWaveAmount(int waveAmount) {
        this.waveAmount = waveAmount;
    }

    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < waveAmount; i++) {
            // Each further wave is lower, fainter, shorter and faster, so the waves cross as they
            // move.
            float scale = (float) (waveAmount - i) / waveAmount;
            paint.setColor(waveColor);
            // setColor also sets alpha, so the scaled alpha must be applied after it, based on the
            // colour's own alpha.
            paint.setAlpha((int) (Color.alpha(waveColor) * scale));
            path.reset();
            path.moveTo(0, centerY);
            // Points are placed every 4 px, and a width of 0 draws nothing. When the width is not
            // a multiple of 4, the path stops short; a width of 1001 ends at x 1000.
            for (int x = 4; x <= width; x += 4) {
                // The sin(pi * x / width) envelope pins both ends to the centre line.
                double y = Math.sin(Math.PI * x / width)
                        * Math.sin(2 * Math.PI * x / width * (1 + i * 0.5) + phase * (1 + i * 0.3) + waveOffsetX);
                // y stays within -1 to 1, so a waveHeight of 1 on the first wave reaches the top
                // and bottom edges.
                path.lineTo(x, centerY + (float) (centerY * waveHeight * scale * y));
            }
            canvas.drawPath(path, paint);
        }
        // The phase advances once per frame rather than per unit of time, so the speed follows the
        // frame rate.
        phase += waveSpeed;
        // Asking for the next frame from onDraw keeps the waves moving for as long as the view is
        // drawn.
        postInvalidateOnAnimation();
    }
}
