package app.calendar;

/**
 * Told by DateClickListener which day cell was tapped.
 */
public interface DateSelectionCallback {
    void onDateSelected(CalendarDay day);
}
