/*
 * A RecyclerView that reads a maximum height from its layout attributes and caps its measured
 * height at that value.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.ids.ResourceIds;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight = 0;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.maxHeightRecyclerViewAttrs);
        //按照R.styleable 得到一个最大高度
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Only a positive cap applies. Replacing the height spec with AT_MOST maxHeight lets the
        // list wrap its items but grow no taller. A value of 0, or the negative match/wrap
        // constants getLayoutDimension can return, leaves the parent's spec unchanged.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
