/*
 * Scroll view that hands each scroll-position change to one optional listener, after the
 * superclass has handled it.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class XiaYiYeNestedScrollView extends NestedScrollView {

    /**
     * Holds at most one listener; setting another replaces it, and null stops the forwarding.
     */
    public OnScrollChangedListener scrollListener;

    public XiaYiYeNestedScrollView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setXiaYiYeOnScrollChanged(OnScrollChangedListener onScrollChangedListener) {
        this.scrollListener = onScrollChangedListener;
    }

    /**
     * 自定义OnScrollChangedListener接口回调
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
