/*
 * Dark-themed analog clock: a black face, white hour and minute hands and a red second hand,
 * redrawn every second. The tick Handler reposts itself each second while the view is attached and
 * is emptied on detach. onSizeChanged sets the radius and hand lengths in pixels before onDraw
 * reads them. onDraw rebuilds the hand angles from the system clock on every frame.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;

public class ClockView_night extends View {
    public int width;
    public int height;
    public Paint paint;
    public int radius;
    public int tickRadius;
    public int hourHandLength;
    public int minuteHandLength;
    public int secondHandLength;
    public int defaultSize;
    /**
     * A single self-rescheduling message: it invalidates now and reposts itself in one second,
     * until removeCallbacksAndMessages empties the queue.
     */
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
            sendMessageDelayed(obtainMessage(), 1000L);
        }
    };

    public ClockView_night(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        defaultSize = dpToPx(getContext(), 200f);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("ClockView", "onAttachedToWindow: ");
        // Dropping pending messages before sending a fresh one means re-attaching does not start a
        // second tick chain.
        tickHandler.removeCallbacksAndMessages(null);
        tickHandler.obtainMessage().sendToTarget();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("ClockView", "onDetachedFromWindow: ");
        tickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // After this translate and the -90 degree turn, the +x axis points to 12 o'clock. That is
        // why every hand is drawn as a line along +x after rotating by its own angle.
        canvas.translate(width / 2, height / 2);
        canvas.rotate(-90);
        canvas.drawCircle(0, 0, radius, paint);

        // 每次旋转表盘画布的时候就可以在12点钟的地方画points
        paint.setColor(Color.TRANSPARENT);
        // 设置输入的宽度
        paint.setStrokeWidth(dpToPx(getContext(), 5f));
        // 记录canvas的状态
        canvas.save();
        for (int i = 0; i < 12; i++) {
            canvas.drawPoint(0, -tickRadius, paint);
            // 每次canvas旋转时针就会转30度角度
            canvas.rotate(30);
        }
        // 恢复旋转前的canvas
        canvas.restore();


        // For example, 9:45:30 gives a second angle of 180, a minute angle of 270 and an hour
        // angle of (32400 + 2700 + 30) / 43200 * 360 = 292.75 degrees.
        int[] time = getCurrentTime();
        int h = time[0];
        int m = time[1];
        int s = time[2];
        // 秒针每一秒旋转的角度数
        float secondAngle = s * 1f / 60 * 360;
        // 时针在12小时内旋转的角度数
        float hourAngle = (float) (h * 3600 + m * 60 + s) / 43200 * 360;
        // 分针每一分钟旋转的角度数
        float minuteAngle = m * 1f / 60 * 360;

        // 这些过程都是先旋转canvas
        paint.setColor(Color.WHITE);
        canvas.save();
        // Stroke widths go through dpToPx on each frame, so hands keep the same physical thickness
        // on any screen density.
        paint.setStrokeWidth(dpToPx(getContext(), 2));
        canvas.rotate(hourAngle);
        canvas.drawLine(0, 0, hourHandLength, 0, paint);
        canvas.restore();
        // 然后画分针就可以
        canvas.save();
        canvas.rotate(minuteAngle);
        paint.setStrokeWidth(dpToPx(getContext(), 1.5f));
        canvas.drawLine(0, 0, minuteHandLength, 0, paint);
        canvas.restore();
        // 最后画秒针
        canvas.save();
        paint.setStrokeWidth(dpToPx(getContext(), 1));
        paint.setColor(Color.RED);
        canvas.rotate(secondAngle);
        canvas.drawLine(0, 0, secondHandLength, 0, paint);
        canvas.restore();
        // 最后画中心点
        paint.setColor(Color.GRAY);
        canvas.drawCircle(0, 0, dpToPx(getContext(), 2), paint);
        paint.setColor(Color.TRANSPARENT);

        // Rotating by the hour angle again puts this 2dp circle on the rim at radius, lined up
        // with the hour hand.
        canvas.save();
        canvas.rotate(hourAngle);
        canvas.drawCircle(radius, 0, dpToPx(getContext(), 2), paint);
        canvas.restore();
    }

    private int[] getCurrentTime() {
        // 创建日历对象，获取系统时间，并保存起来.
        Calendar calendar = Calendar.getInstance();
        // HOUR is the 12-hour field (0 to 11), which matches the 43200-second cycle used for the
        // hour angle.
        int h = calendar.get(Calendar.HOUR);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        Log.e("ClockView", String.format("%d:%d:%d", h, m, s));
        return new int[]{h, m, s};
    }


    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds positive dp values to the nearest pixel. For example, 2dp at density 2.75 is 5.5
        // + 0.5 = 6.
        return (int) (dp * density + 0.5f);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("ClockView", "onMeasure: " );
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // AT_MOST specs get the 200dp default, and other modes use the offered size, which need
        // not be square.
        int width = widthSpecMode == MeasureSpec.AT_MOST ? defaultSize : widthSpecSize;
        int height = heightSpecMode == MeasureSpec.AT_MOST ? defaultSize : heightSpecSize;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        int minSize = Math.min(w, h);
        // The face fits the shorter side with 8dp to spare. For a 600x600 px view at density 3 the
        // radius is 300 - 24 = 276, the tick circle 241, the second hand 207, the minute hand 172
        // and the hour hand 103.
        radius = minSize / 2 - dpToPx(getContext(), 8);
        tickRadius = radius * 7 / 8;
        minuteHandLength = radius * 5 / 8;
        hourHandLength = radius * 3 / 8;
        secondHandLength = radius * 6 / 8;

    }
}
