/*
 * Host that connects the adapter to a calendar view, so that a day click can reach the view's date
 * listener.
 */
package app.hobby.listeners.calendar;

import com.elderex.cleaner.timer.hobby.calendar.CalendarRecycleView;

public final class CalendarViewHostImpl implements CalendarRecycleViewAdapter.CalendarHost {

    public final  CalendarRecycleView calendarView;

    public  CalendarViewHostImpl(CalendarRecycleView calendarRecycleView) {
        this.calendarView = calendarRecycleView;
    }
}
