package app.hobby.listeners.calendar;

/**
 * Type of the calendar view's dateListener, which a day click looks up.
 */
public interface HobbyDetailsListener {

}
