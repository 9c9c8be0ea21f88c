/*
 * A vertical LinearLayout whose height animates between a collapsed size, which shows only the
 * first child, and an expanded size, which shows all children. toggle flips the target state and
 * runs an ObjectAnimator on animPercent. Each setAnimPercent call requests a layout, and onMeasure
 * recomputes both heights and interpolates between them.
 */
package com.elderex.cleaner.timer.myViews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public final class ExpandLinearLayout extends LinearLayout {
    public boolean expanded;
    public int collapsedHeight = 0;
    public int expandedHeight = 0;
    public float animPercent = 0.0F;

    public ExpandLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setOrientation(VERTICAL);
        // Starting at percent 1 with expanded set to true makes the first measure report the full
        // expanded height.
        this.setAnimPercent(1F);
        this.expanded = true;
    }

    public final boolean toggle() {
        this.expanded = !this.expanded;
        // The animator finds setAnimPercent through the property name, so renaming that setter
        // stops the animation from changing the height.
        ObjectAnimator objAnimator = ObjectAnimator.ofFloat(this, "animPercent", 0.0F, 1.0F);
        objAnimator.setDuration(100L);
        objAnimator.start();
        return this.expanded;
    }

    public void setAnimPercent(float percent) {
        this.animPercent = percent;
        this.requestLayout();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.collapsedHeight = 0;
        this.expandedHeight = 0;
        // With no children, the size from LinearLayout's own measure is kept.
        if (this.getChildCount() > 0) {
            int childCount = this.getChildCount();

            int i;
            for (i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                MarginLayoutParams param = (MarginLayoutParams) child.getLayoutParams();
                if (i == 0) {
                    // The collapsed height is the first child's measured height plus its vertical
                    // margins plus this layout's top and bottom padding.
                    this.collapsedHeight = child.getMeasuredHeight() + param.topMargin + param.bottomMargin;
                    this.collapsedHeight += this.getPaddingTop();
                    this.collapsedHeight += this.getPaddingBottom();
                    Log.i("firstChildHeight", String.valueOf(this.collapsedHeight));
                }

                this.expandedHeight += child.getMeasuredHeight() + param.topMargin + param.bottomMargin;
                if (i == this.getChildCount() - 1) {
                    this.expandedHeight += this.getPaddingTop();
                    this.expandedHeight += this.getPaddingBottom();
                }
            }

            // Moves from the old state toward the new one. With collapsed 100, expanded 300 and
            // percent 0.25, collapsing gives 300 - 50 = 250 and expanding gives 100 + 50 = 150.
            i = !this.expanded ? this.expandedHeight - (int) ((float) (this.expandedHeight - this.collapsedHeight) * this.animPercent) : this.collapsedHeight + (int) ((float) (this.expandedHeight - this.collapsedHeight) * this.animPercent);
            this.setMeasuredDimension(widthMeasureSpec, i);
        }

    }
}
