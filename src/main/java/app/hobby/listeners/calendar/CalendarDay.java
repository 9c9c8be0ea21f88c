package app.hobby.listeners.calendar;

import java.io.Serializable;

/**
 * 日历中的一天
 */
public class CalendarDay extends CalendarDate implements Serializable {

    /**
     * 是否是今天
     */
    public boolean isToday;

    /**
     * @param year：年
     * @param month：月
     * @param day：日
     */
    public CalendarDay(int year, int month, int day) {
        // Month is whatever the caller passes; CalendarModel wraps padding cells into the
        // neighbouring year.
        super(year, month, day);

    }

    /**
     * 是否在本月
     */
    public boolean inCurrentMonth;

    /**
     * 日的key  如yyyyMMdd
     */
    public int dayKey;


    public boolean isHoliday = false;
}
