// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), which is not served here.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Holds the phases the bars are drawn with; animateY runs phaseY from 0 to 1 and reports each frame
 * to the listener, which redraws the chart.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            mListener.onAnimationUpdate(animation);
        });
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
