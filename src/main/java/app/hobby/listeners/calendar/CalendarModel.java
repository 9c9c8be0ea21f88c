/*
 * Builds the cells of a month grid whose columns run from Sunday (0) to Saturday (6). The grid
 * starts with the last days of the previous month, then every day of the month, then the first
 * days of the next month until the last row is full. buildMonth clears and refills the shared days
 * list and records the shown year and month, the first and last cell keys, and two padding flags.
 * nextMonth and previousMonth step from the recorded month. The constructor only reads today's
 * date, so days stays empty until one of those three methods runs.
 */
package app.hobby.listeners.calendar;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class CalendarModel<T extends CalendarDate> {

    /**
     * 7天
     */
    public final int[] weekOrder = {0, 1, 2, 3, 4, 5, 6};
    /**
     * buildMonth replaces the contents in place and returns this same instance, so anyone holding
     * the reference sees each rebuild.
     */
    public ArrayList<CalendarDay> days = new ArrayList<>();
    /**
     * After a build, this is true only when no next-month cells were added, that is, when the
     * month's last day falls in column 6.
     */
    public boolean hasNextMonthDays;
    /**
     * After a build, this is true only when the 1st falls in column 0, so no previous-month cells
     * come before it and firstDayKey is the 1st itself.
     */
    public boolean inCurrentMonth;
    public int todayYear;
    public int todayMonth;
    public int todayDay;
    public int currentYear;
    public int currentMonth;
    /**
     * Keys of the first and last grid cells, as year*10000 + month*100 + day, and padding cells
     * count; for example, month 3 day 9 adds 309.
     */
    public int firstDayKey;
    public int lastDayKey;
    public CalendarDay currentDay;

    /**
     * Both tables are indexed by month - 1, and getMonthDays chooses one by the Gregorian leap
     * rule.
     */
    public int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public int[] daysInLeapMonth = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public CalendarModel() {
        Calendar calendar = Calendar.getInstance();

        //今年
        this.todayYear = calendar.get(Calendar.YEAR);
        //今月
        this.todayMonth = calendar.get(Calendar.MONTH) + 1;

        //今日
        this.todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from 0, hence the +1 above; the shown month starts as today's, so
        // nextMonth and previousMonth work before any explicit build.
        this.currentYear = this.todayYear;
        this.currentMonth = this.todayMonth;
    }


    /**
     * 生成日历数据
     *
     * @param year  年
     * @param month 月
     * @return CalendarDay
     */
    public final ArrayList<CalendarDay> buildMonth(int year, int month) {

        //如果数据曾经存在
        days.clear();

        //####先生成上个月最后几天的数据用来填充第一行####
        int lastMonthDays;

        //如果是1月
        if (month == 1) {
            //把上个月最后几天取出来
            lastMonthDays = getMonthDays(year - 1, 12);
        } else {
            //否则就是往前减1月
            lastMonthDays = getMonthDays(year, month - 1);
        }

        //记录当前显示的年月
        currentYear = year;
        currentMonth = month;


        //####生成本月数据####
        //本月天数
        int daysInMonth = getMonthDays(year, month);

        //初始化平年及闰年每月天数
        int[] day_of_month = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int[] leap_year_day_of_month = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        //####算出1900年到目标年共多少天
        int total_days = 0;
        // Counts the days from the start of 1900 to the start of the target year, using 366 for
        // years divisible by 4 but not by 100, or divisible by 400.
        for (int i = 1900; i < year; i++) {
            //闰年
            if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                total_days += 366;
            } else { //平年
                total_days += 365;
            }
        }

        //####算出本年1月到目标月共多少天
        int month_days = 0;
        //走完所有月并计算天数,是闰年，就用闰年的天数
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            for (int i = 0; i < month - 1; ) {
                month_days += leap_year_day_of_month[i];
                ++i;
            }
        } else { //如果是平年
            for (int i = 0; i < month - 1; ) {
                month_days += day_of_month[i];
                ++i;
            }
        }

        //目标月1号是星期几
        //注意！！！0代表星期日
        int start_week_day = (total_days + month_days + 1) % 7;

        // The day index above treats the first day of 1900 as 1, with 0 meaning Sunday. For
        // example, year 1900 and month 3 give total_days 0 and month_days 31+28 = 59, so
        // (0+59+1)%7 = 4 and four padding cells come first; this flag stays true only if no
        // padding cell is written.
        inCurrentMonth = true;
        //上月剩余{start_week_day}天，生成{lastMonthDays}的数据
        //如果刚好是7的倍数，就不需要补上了
        if (start_week_day != 0) {
            // The padding is the last start_week_day days of the previous month: after a 30-day
            // month with start_week_day 3, end_week_day is 28 and the cells are 28, 29 and 30.
            int end_week_day = lastMonthDays - start_week_day + 1;
            for (int month_day = end_week_day, i = 0; month_day <= lastMonthDays; month_day++, i++) {
                // January's padding cells belong to December of the year before.
                currentDay = new CalendarDay(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, month_day);
                // Holiday keys are unpadded year|month|day strings, built the same way isHoliday
                // compares them.
                currentDay.isHoliday = isHoliday(currentDay.year + "|" + currentDay.month + "|" + month_day);

                //计算key
                currentDay.dayKey = currentDay.year * 10000 + currentDay.month * 100 + month_day;

                //记录第一格的日期key
                if (end_week_day == month_day) {
                    // Only the earliest padding cell sets firstDayKey and clears the flag, which
                    // stops the current-month loop from overwriting the key with the 1st.
                    inCurrentMonth = false;
                    this.firstDayKey = currentDay.dayKey;
                }
                currentDay.inCurrentMonth = false;

                int week = weekOrder[i];
                days.add(currentDay);
            }
        }

        //####生成本月所有天数数据###
        int lastDay = 0;
        for (int month_day = 1; month_day <= daysInMonth; ++month_day) {
            currentDay = new CalendarDay(year, month, month_day);
            currentDay.isHoliday = isHoliday(year + "|" + month + "|" + month_day);

            //计算key
            currentDay.dayKey = currentDay.year * 10000 + currentDay.month * 100 + month_day;
            //更新key，如果是本月第一天
            if (inCurrentMonth && (month_day == 1)) {
                this.firstDayKey = currentDay.dayKey;
            }
            // This is only a first value: each next-month cell added below overwrites lastDayKey,
            // so it ends as the bottom-right cell.
            if (month_day == daysInMonth) {
                this.lastDayKey = currentDay.dayKey;
            }

            currentDay.inCurrentMonth = true;


            //星期数到7就重新置零
            if (start_week_day >= 7) {
                // start_week_day now serves as the running column and wraps from 7 back to 0
                // before use, so it stays within 0 to 6 for weekOrder; lastDay ends as the last
                // day's column.
                start_week_day = 0;
            }
            int week = weekOrder[start_week_day];


            //通过年月日来确定是不是今天
            if (year == this.todayYear && month == this.todayMonth && month_day == this.todayDay) {
                currentDay.isToday = true;
            }
            days.add(currentDay);

            lastDay = start_week_day;
            start_week_day++;
        }


        //####补齐最后一行(显示下个月日期)####

        hasNextMonthDays = true;
        //取下个月的几天来填充最后一行的数据
        ++lastDay;
        //从下个月1号开始取
        int next_month_day = 1;

        //lastDay < 7 时这一周还没有结束
        while (next_month_day < 7 && lastDay < 7) {

            //如果没有结束
            hasNextMonthDays = false;
            // For example, a month ending in column 0 makes lastDay 1 after the increment, so days
            // 1 to 6 of the next month fill columns 1 to 6. A month ending in column 6 makes
            // lastDay 7, no cells are added, and hasNextMonthDays stays true.
            currentDay = new CalendarDay(year, month + 1, next_month_day);

            //下个月超过12月时进入下一年
            if (currentDay.month > 12) {
                currentDay.year = year + 1;
                currentDay.month = 1;
            }
            // Looked up once the cell is in its own year and month, as December's trailing days are.
            currentDay.isHoliday = isHoliday(currentDay.year + "|" + currentDay.month + "|" + next_month_day);
            //计算key
            currentDay.dayKey = currentDay.year * 10000 + currentDay.month * 100 + next_month_day;

            currentDay.inCurrentMonth = false;

            int week = weekOrder[lastDay];

            days.add(currentDay);

            lastDayKey = currentDay.year * 10000 + currentDay.month * 100 + next_month_day;
            ++lastDay;
            ++next_month_day;
        }

        //显示数据
        return days;
    }

    public final void nextMonth() {
        // Rebuilds from the recorded month, and December wraps to January of the next year;
        // previousMonth wraps the same way in reverse.
        buildMonth(currentMonth == 12 ? currentYear + 1 : currentYear, currentMonth == 12 ? 1 : currentMonth + 1);
    }

    public final void previousMonth() {
        buildMonth(currentMonth == 1 ? currentYear - 1 : currentYear, currentMonth == 1 ? 12 : currentMonth - 1);
    }

    /**
     * x is the shown year, y the shown month (1 to 12).
     */
    public final Point fetchCenterDate() {
        return new Point(currentYear, currentMonth);
    }

    /**
     * A month outside 1 to 12 falls through to return 0.
     */
    public final int getMonthDays(int year, int month) {
        //是闰年
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            if (month > 0 && month <= 12) {
                return daysInLeapMonth[month - 1];
            }
        } else {
            if (month > 0 && month <= 12) {
                return daysInMonth[month - 1];
            }
        }
        return 0;
    }

    //key 的格式为 年|月|日
    public final boolean isHoliday(String dateKey) {
        // An exact string match against a fixed set of unpadded year|month|day keys; any other
        // key, a zero-padded one included, returns false.
        switch (dateKey) {
            case "2021|1|28":
            case "2021|1|26":
            case "2021|2|8":
                return true;
            default:
                return false;
        }
    }

}
