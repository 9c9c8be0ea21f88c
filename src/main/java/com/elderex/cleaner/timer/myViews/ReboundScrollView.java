/*
 * A ScrollView that lets its single child be dragged past the top or bottom and springs it back on
 * release. onLayout remembers the child's resting bounds, and dispatchTouchEvent shifts the child
 * by part of the finger travel while the view sits at an edge. When the finger lifts, a
 * TranslateAnimation slides the child back to those bounds. An optional header view is hidden
 * while the touch Y is exactly 0.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {
    /**
     * The first child, captured in onFinishInflate. While it is null, touches pass straight to
     * ScrollView.
     */
    public View content;

    /**
     * The child's bounds from the last layout, used as the rest position that each drag is
     * measured from and returned to.
     */
    public Rect originalRect = new Rect();
    //手指按下是的Y坐标值
    public int lastTouchY;

    public boolean canPullDown = true;

    public boolean canPullUp = true;
    //记录View是否被拉伸过
    public boolean pulled = false;

    /**
     * How far the child's top sits from its rest position at the moment the finger lifts.
     */
    public int offset = 0;

    public static final int defaultOffset = 0;

    public View header;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 在XML文件中设置View过后调用的事件
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //将该view的的初始的四个点的坐标设置到Rect中
        if (content == null) {
            return;
        }
        originalRect.set(content.getLeft(), content.getTop()
                , content.getRight(), content.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的Y坐标值
                lastTouchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP://手指松开，布局回弹
                if (pulled) {
                    // The animation runs from this offset to 0 while the layout call below puts
                    // the child back at once, so the child appears to slide home over 300 ms. For
                    // example, a child left 48 px low starts 48 px down.
                    offset = content.getTop() - originalRect.top;
                    TranslateAnimation animation = new TranslateAnimation(0, 0, offset, 0);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    content.startAnimation(animation);
                    content.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    pulled = false;
                }
                break;
            case MotionEvent.ACTION_MOVE://手指移动的时候，布局随着移动
                if (header != null) {
                    if (ev.getY() == 0.0) { //防止header显示问题
                        header.setVisibility(INVISIBLE);
                    } else {
                        header.setVisibility(VISIBLE);
                    }
                }
                //阻止顶部上拉、底部下拉
                canPullDown = (getScrollY() == 0);
                canPullUp = (content.getHeight() <= getHeight() + getScrollY());
                if (!canPullDown && !canPullUp) {
                    // Resetting the start Y here means a later drag at an edge is measured from
                    // the last move seen before the edge was reached.
                    lastTouchY = (int) ev.getY();
                    return super.dispatchTouchEvent(ev);
                }

                //获取手指在移动时相对于上一次的移动增量
                int deltaY = (int) (ev.getY() - lastTouchY);
                // A drag toward a side that is not at an edge, such as pulling down while scrolled
                // away from the top, leaves the child where it is.
                if (!canPullDown && deltaY > 0 || !canPullUp && deltaY < 0) {
                    break;
                }

                //移动时对应的移动滚动条（这个对应关系可以根据效果自己变换）
                deltaY = (int) (deltaY * 0.48);

                //重新布局
                content.layout(originalRect.left, originalRect.top + deltaY,
                        originalRect.right, originalRect.bottom + deltaY);
                // Marks the drag so the next ACTION_UP animates the child back. A 100 px finger
                // pull moves the child 48 px after the 0.48 factor.
                pulled = true;
                break;
        }
        // Each event still reaches ScrollView, so normal scrolling runs alongside the manual
        // shift.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setFillViewport(boolean fillViewport) {
        // The argument is ignored and fill viewport is turned on in every case, so the child is
        // stretched to at least the view's height.
        super.setFillViewport(true);
    }

    public View getHeader() {
        return header;
    }

    public void setHeader(View header) {
        this.header = header;
    }
}
