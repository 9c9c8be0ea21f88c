/*
 * A RecyclerView that shows one month of dates in a seven-column vertical grid and turns
 * horizontal swipes into month changes on its CalendarModel. The constructor builds the model, the
 * first month and the adapter. onInterceptTouchEvent takes over any gesture that travels far
 * enough, so that onTouchEvent receives the moves; there, a swipe steps the model, redraws the
 * grid and reports the new range to the optional DateScrollListener. touchStartX is shared by both
 * touch handlers, and scrollToCurrent sends the same report after rebuilding today's month.
 */
package com.elderex.cleaner.timer.hobby.calendar;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hobby.listeners.calendar.CalendarDate;
import app.hobby.listeners.calendar.CalendarModel;
import app.hobby.listeners.calendar.CalendarRecycleViewAdapter;
import app.hobby.listeners.calendar.CalendarViewHostImpl;
import app.hobby.listeners.calendar.DateScrollListener;

import java.util.ArrayList;

public class CalendarRecycleView<T extends CalendarDate> extends RecyclerView {

    public CalendarModel callendarModel;
    public Context context;
    public DateScrollListener dateListener;
    public float touchStartX;
    public float touchStartY;
    public CalendarRecycleViewAdapter adapter;

    public CalendarRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initCalendar();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = e.getX();
                touchStartY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured on each axis separately, so a vertical drag also counts:
                // from (50,50) to (50,160), moveY is 110 and the gesture is claimed.
                float moveX = Math.abs(touchStartX - e.getX());
                float moveY = Math.abs(touchStartY - e.getY());
                // Below 100 pixels on both axes, control falls through to the shared break, and
                // RecyclerView makes the normal intercept decision.
                if (moveX >= 100 || moveY >= 100) {
                    return true;
                }
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                Log.i("onTouchEvent", "ACTION_DOWN: " + event.getX() + "  " + touchStartX);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("onTouchEvent", "ACTION_MOVE: " + event.getX() + "  " + touchStartX);
                float moveX = event.getX() - touchStartX;
                // Example: the drag starts at 300 and is now at 180, so moveX is -120 and the
                // month moves forward. Because touchStartX is reset to 0 below, the rest of the
                // same drag does nothing until the next ACTION_DOWN, so one swipe changes exactly
                // one month.
                if (Math.abs(moveX) > 100 && touchStartX != 0) {
                    if (moveX < 0) {
                        callendarModel.nextMonth();
                    } else {
                        callendarModel.previousMonth();
                    }
                    // Redraws every cell so that the grid shows the month the model now holds.
                    this.adapter.notifyDataSetChanged();
                    touchStartX = 0;
                    if (dateListener != null) {
                        Point point = callendarModel.fetchCenterDate();
                        dateListener.onDateScroll(
                                callendarModel.firstDayKey,
                                callendarModel.lastDayKey,
                                callendarModel.inCurrentMonth,
                                callendarModel.hasNextMonthDays,
                                point);
                    }
                }
                break;
            default:
                break;
        }
        // Returns true for every action, so this view consumes all touch events that reach it.
        return true;
    }

    public void initCalendar() {
        // Seven columns, so each row of the grid holds one week of cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(gridLayoutManager);
        callendarModel = new CalendarModel();
        ArrayList<T> nowDays = callendarModel.buildMonth(callendarModel.currentYear, callendarModel.currentMonth);
        int origin = getHeight();
        adapter = new CalendarRecycleViewAdapter(context, nowDays);
        setAdapter(adapter);
        // The host wraps this view, which gives the adapter a reference back to the calendar.
        adapter.setHost(new CalendarViewHostImpl(this));

    }

    public void scrollToCurrent() {
        // The returned list is not used here; the listener below reads the range fields that the
        // model holds after the rebuild.
        callendarModel.buildMonth(callendarModel.todayYear, callendarModel.todayMonth);
        this.adapter.notifyDataSetChanged();
        if (dateListener != null) {
            dateListener.onDateScroll(callendarModel.firstDayKey, callendarModel.lastDayKey, callendarModel.inCurrentMonth, callendarModel.hasNextMonthDays, callendarModel.fetchCenterDate());
        }
    }

    /**
     * The listener may stay null; both reporting paths check for null before calling it.
     */
    public void setOnCalendarDateListener(DateScrollListener dateListener) {
        this.dateListener = dateListener;
    }

}
