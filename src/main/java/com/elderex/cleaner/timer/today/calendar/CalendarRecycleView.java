package com.elderex.cleaner.timer.today.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarAdapter;
import app.calendar.CalendarDay;
import app.calendar.CalendarGenerator;
import app.calendar.CalendarOwnerRef;
import app.calendar.DateSelectionCallback;

import java.util.ArrayList;

/**
 * Month grid of seven columns for the date list; a horizontal swipe over 100px moves one month.
 */
public class CalendarRecycleView extends RecyclerView {

    /**
     * Written on ACTION_DOWN by both touch methods: a down that a day cell takes never reaches
     * onTouchEvent, only onInterceptTouchEvent.
     */
    public CalendarGenerator<CalendarDay> calendarGenerator;
    public MonthAdapter adapter;
    public DateSelectionCallback dateSelectionCallback;
    public float touchStartX;

    /**
     * The month's day adapter; its holder leads a day click back to this view.
     */
    public static class MonthAdapter extends CalendarAdapter {
        public final CalendarRecycleView calendarView;

        public MonthAdapter(Context context, ArrayList<CalendarDay> days, CalendarRecycleView calendarView) {
            super(context, days);
            this.calendarView = calendarView;
            holder = new CalendarOwnerRef(this);
        }
    }

    public CalendarRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CalendarAdapter sizes its cells through GridLayoutManager.LayoutParams.
        setLayoutManager(new GridLayoutManager(context, 7));
        calendarGenerator = new CalendarGenerator<>();
        // fillMonth refills and returns the generator's own list, so the adapter always shows the
        // latest month.
        adapter = new MonthAdapter(context, calendarGenerator.fillMonth(calendarGenerator.todayYear, calendarGenerator.todayMonth), this);
        setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - touchStartX) > 100) {
            // Takes the gesture away from the day cell once it has become a swipe.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = e.getX() - touchStartX;
            if (Math.abs(moveX) > 100) {
                // A drag to the left (negative moveX) shows the next month and a drag to the right
                // the previous one. For example, going from x 600 to 300 gives -300, so month + 1.
                // The result may be 0 or 13, which showMonth wraps.
                showMonth(calendarGenerator.year, calendarGenerator.month + (moveX < 0 ? 1 : -1));
                // NaN until the next ACTION_DOWN, so one swipe moves one month.
                touchStartX = Float.NaN;
            }
        }
        // Always consumes the event so later MOVE events keep arriving.
        return true;
    }

    /**
     * Jumps back to today's month.
     */
    public void showTodayMonth() {
        showMonth(calendarGenerator.todayYear, calendarGenerator.todayMonth);
    }

    public void showMonth(int year, int month) {
        // month is 1-based and may be one past either end of the year.
        if (month > 12) {
            // Every month above 12 becomes January of the next year, and every month below 1
            // becomes December of the year before. For example, 13 in 2026 gives January 2027.
            year++;
            month = 1;
        } else if (month < 1) {
            year--;
            month = 12;
        }
        calendarGenerator.fillMonth(year, month);
        // fillMonth refilled the list the adapter already holds, so a full data-set refresh
        // follows.
        adapter.notifyDataSetChanged();
    }

    public void setOnCalendarDateListener(DateSelectionCallback dateSelectionCallback) {
        this.dateSelectionCallback = dateSelectionCallback;
    }
}
