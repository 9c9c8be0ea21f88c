// Stand-in for mcxtzhang SwipeDelMenuLayout's SwipeMenuLayout: a row whose first child is the content and whose other
// children are menu buttons to its right, shown by swiping the row left.
package com.mcxtzhang.swipemenulib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike the library, this stub keeps no record of other open rows, so opening one row leaves
 * another open, and it uses no fling velocity: a row opens only when dragged past half of the menu
 * width.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean dragging;
    private int menuWidth;
    private float downX, downY, lastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
        }
        menuWidth = x - getChildAt(0).getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // A touch on the content of an open row only closes it.
                dragging = getScrollX() > 0 && downX < getWidth() - getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (swipeEnable && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on a menu button also closes the row.
                smoothScrollTo(0);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swipeEnable) {
                    scrollTo(Math.max(0, Math.min(menuWidth, getScrollX() + (int) (lastX - ev.getX()))), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = Math.abs(ev.getX() - downX) > touchSlop && getScrollX() > menuWidth / 2;
                smoothScrollTo(open ? menuWidth : 0);
                break;
        }
        lastX = ev.getX();
        return true;
    }

    private void smoothScrollTo(int x) {
        ObjectAnimator.ofInt(this, "scrollX", x).setDuration(200).start();
    }
}
