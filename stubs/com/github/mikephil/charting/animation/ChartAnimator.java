// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), which is not served here.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * animateY runs for the given time and reports each frame to the listener, which redraws the chart.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        // Unlike MPAndroidChart, no phaseY is kept; frames only redraw.
        animator.addUpdateListener(mListener);
        animator.start();
    }
}
