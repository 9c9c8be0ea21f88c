/*
 * A RecyclerView that passes only MOVE events to its own intercept logic.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Every action other than MOVE returns false without calling RecyclerView's handling,
        // leaving downs and ups to the child views. Whether a move is taken over still depends on
        // RecyclerView.
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 如果是MOVE事件则调用super默认的处理方法
                return super.onInterceptTouchEvent(e);
            default:
                // 如果不是滑动事件，则不做处理
                break;
        }
        return false;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
