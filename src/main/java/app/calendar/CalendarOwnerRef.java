/*
 * Wraps a MonthAdapter as a CalendarOwner; DateClickListener casts the adapter's holder back to
 * this type to reach it.
 */
package app.calendar;

import com.elderex.cleaner.timer.today.calendar.CalendarRecycleView;

public final class CalendarOwnerRef implements app.calendar.CalendarAdapter.CalendarOwner {
   public final CalendarRecycleView.MonthAdapter owner;

   public CalendarOwnerRef(CalendarRecycleView.MonthAdapter owner) {
      this.owner = owner;
   }
}
