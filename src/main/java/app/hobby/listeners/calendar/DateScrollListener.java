/*
 * Callback with first and last day keys, two flags and a Point.
 */
package app.hobby.listeners.calendar;

import android.graphics.Point;

public interface DateScrollListener {

    void onDateScroll(int firstDayKey, int lastDayKey, boolean inCurrentMonth, boolean hasNextMonthDays, Point point);
}
