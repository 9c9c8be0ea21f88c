package app.calendar;

import android.view.View;

import com.elderex.cleaner.timer.today.dateListActivity;

/**
 * Click handler for one day cell; it is only attached when the adapter has a holder set.
 */
public final class DateClickListener implements View.OnClickListener {
   public final CalendarAdapter adapter;
   public final CalendarDay item;

   public DateClickListener(CalendarAdapter adapter, CalendarDay item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      // Assumes the holder is a CalendarOwnerRef; any other CalendarOwner implementation throws
      // ClassCastException here.
      DateSelectionCallback listener = ((CalendarOwnerRef)this.adapter.holder).owner.activity.dateSelectionCallback;
      if (listener != null) {
         // casts the callback to the list activity's handler; nothing is invoked
         DateSelectionCallback handler = (dateListActivity.DateSelectionHandler)listener;
      }
   }
}
