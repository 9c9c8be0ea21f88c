package app.todo.core.base.util;

import java.util.Calendar;

/**
 * 星期文字工具
 */
public class WeekdayUtils {

    /**
     * Returns today's weekday, e.g. "星期三".
     */
    public static String getWeekday() {
        // Index 0 is Sunday to match Calendar. The current day comes from the default time zone.
        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        return weekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
