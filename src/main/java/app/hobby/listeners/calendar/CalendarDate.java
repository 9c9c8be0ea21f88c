/*
 * Plain holder of a year, month and day, all public and mutable; CalendarModel counts months 1 to
 * 12.
 */
package app.hobby.listeners.calendar;

/**
 * 日期
 */
public class CalendarDate {

    //年
    public int year;
    //月
    public int month;
    //日
    public int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

    }

}
