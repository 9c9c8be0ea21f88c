/*
 * Holds a plain year, month and day; CalendarGenerator fills month with 1 to 12.
 */
package app.calendar;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
