/*
 * Passes the tapped cell's CalendarDay to the owner's dateSelectionCallback, reached through the
 * adapter's holder, which must be a CalendarOwnerRef; with no callback set the tap does nothing.
 */
package app.calendar;

import android.view.View;

public final class DateClickListener implements View.OnClickListener {
   public final CalendarAdapter adapter;
   public final CalendarDay item;

   public DateClickListener(CalendarAdapter adapter, CalendarDay item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      DateSelectionCallback listener = ((CalendarOwnerRef)this.adapter.holder).owner.calendarView.dateSelectionCallback;
      if (listener != null) {
         listener.onDateSelected(item);
      }
   }
}
