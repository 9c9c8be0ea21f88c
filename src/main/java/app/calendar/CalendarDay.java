/*
 * A calendar cell: a date plus flags for the displayed month and for today, a numeric key, and the
 * day's entries, null when it has none.
 */
package app.calendar;

import java.io.Serializable;
import java.util.ArrayList;

// 待显示类用于封装需要展示的月份信息
public class CalendarDay extends CalendarDate implements Serializable {
    public boolean isCurrentMonth;//当前月份
    public boolean isToday;//是否今天

    public int dateKey;//用于标识
    public ArrayList<TodoItem> todos;
    public CalendarDay(int year, int month, int day) {
        super(year, month, day);

    }
}
