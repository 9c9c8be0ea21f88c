/*
 * Click handler for one day cell: it keeps the adapter and the tapped day, and on click goes
 * through the adapter's host to its calendar view and reads that view's date listener.
 */
package app.hobby.listeners.calendar;

import android.view.View;

public final class CalendarDayClickListener implements View.OnClickListener {

    public final  CalendarRecycleViewAdapter adapter;

    public final  CalendarDay day;

    public  CalendarDayClickListener(CalendarRecycleViewAdapter calendarRecycleViewAdapter, CalendarDay calendarDay) {
        this.adapter = calendarRecycleViewAdapter;
        this.day = calendarDay;
    }

    @Override
    public final void onClick( View view) {
        // The cast needs the adapter's host to be a CalendarViewHostImpl, or a ClassCastException
        // is thrown; the adapter attaches this listener only while it has a host.
        CalendarViewHostImpl calendarViewHostImpl = (CalendarViewHostImpl) this.adapter.host;

        DateScrollListener onDateListener = calendarViewHostImpl.calendarView.dateListener;
        if (onDateListener != null) {
            DateScrollListener activityListener = onDateListener;
        }
    }
}
