/*
 * Builds the cells of one month view as a list of CalendarDay: trailing days of the previous month
 * to fill the first week, every day of the month, then leading days of the next month to finish
 * the last week. The first day's column comes from counting days since the start of 1900, and each
 * cell gets a numeric dateKey and whatever getTodos returns for its year, month and day. fillMonth
 * reuses the days list and updates year, month, the first and last keys and the pending flags, so
 * they describe the most recent call.
 */
package app.calendar;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarGenerator<T extends CalendarDate> {
    /**
     * Cleared and refilled by every fillMonth call, so a list returned earlier changes with the
     * next call.
     */
    public ArrayList<CalendarDay> days;
    /**
     * dateKey of the grid's last cell, a next-month day when trailing cells exist.
     */
    public int lastDayKey;
    /**
     * dateKey of the grid's first cell, the earliest previous-month day, or day 1 when there is
     * none.
     */
    public int firstDayKey;
    public int todayYear;
    public int todayMonth;
    public int todayDay;


    public int year;
    public int month;
    /**
     * Stays true after fillMonth only when the month starts in column 0 and needs no
     * previous-month cells.
     */
    public boolean prevMonthPending;
    /**
     * Stays true only when the last day lands in column 6, so no next-month cells are added.
     */
    public boolean nextMonthPending;
    public CalendarDay current;
    public final int[] weekDays=new int[]{0,1,2,3,4,5,6};
    public int[] daysInMonth=new int[]{31,28,31,30,31,30,31,31,30,31,30,31};
    public int[] daysInLeapMonth=new int[]{31,29,31,30,31,30,31,31,30,31,30,31};
    public CalendarGenerator() {
        days = new ArrayList<>();


        java.util.Calendar todayCal =  Calendar.getInstance();
        this.todayYear = todayCal.get(Calendar.YEAR);
        this.todayMonth = todayCal.get(Calendar.MONTH) + 1;// 注意，Calendar对象默认一月为0
        this.todayDay = todayCal.get(Calendar.DAY_OF_MONTH);

        this.year = todayYear;
        this.month = todayMonth;
    }
    /**
     * Uses the Gregorian leap rule, divisible by 4 but not 100, or by 400, so 1900 gets a 28-day
     * February and 2000 a 29-day one; any month outside 1 to 12 yields 0.
     */
    public final int getDaysInMonth(int year, int month) {
        boolean isLeap;
        isLeap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        if (isLeap) {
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
    /**
     * Returns the shared days list laid out in whole weeks, so its size is 28, 35 or 42, and moves
     * year and month to the requested values.
     */
    public final ArrayList<CalendarDay> fillMonth(int year, int month) {
        days.clear();
        // setup base year month and days
        int lastDays;
        // January takes its padding days from December of the previous year.
        if (month == 1) {
            lastDays = getDaysInMonth(year - 1, 12);
        } else {
            lastDays = getDaysInMonth(year, month - 1);
        }
        this.year = year;
        this.month = month;
        int todayDaysInMonth = getDaysInMonth(year, month);
        final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        final int[] daysInLeapMonth = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // get days from year 1900 to the input year
        // then get month days from the year
        int totalDays = 0;
        // Counts whole days from the start of 1900 to the start of the requested year; the months
        // before the requested one are added next.
        for (int i = 1900; i < this.year; i++) {
            if (((i % 4 == 0) && !(i % 100 == 0)) || (i % 400 == 0)) {
                totalDays += 366;
            } else {
                totalDays += 365;
            }
        }
        int month_days = 0;
        if (((this.year % 4 == 0) && !(this.year % 100 == 0)) || (this.year % 400 == 0)) {
            for (int i = 0; i < this.month - 1; i++) {
                month_days += daysInLeapMonth[i];
            }
        } else {
            for (int i = 0; i < this.month - 1; i++) {
                month_days += daysInMonth[i];
            }
        }
        totalDays += month_days;
        // Column of the month's first day; e.g. totalDays 100 gives 101 % 7 = 3, so three
        // previous-month cells come first.
        int weekDayOffset = (totalDays + 1) % 7;
        // fill item.

        int i;
        this.prevMonthPending = true;
        int j;
        if(weekDayOffset!=0){
            // With lastDays 31 and offset 3 this adds days 29, 30 and 31, while j runs 0 to 2 as
            // their column.
            for ( i = lastDays-weekDayOffset+1; i <= lastDays; i++) {
                j=i-lastDays+weekDayOffset-1;
                this.current = new CalendarDay(this.year, this.month - 1, i);
                // month - 1 is 0 for January, so the cell moves to December of the year before.
                if (this.current.month < 1) {
                    this.current.month = 12;
                    this.current.year -= 1;
                }
                this.current.todos=getTodos(current.year+"|"+current.month+"|"+i);
                // Packs the date into one sortable int: year Y, month 3, day 5 gives Y*10000 +
                // 305.
                this.current.dateKey = this.current.year * 10000 + this.current.month * 100 + i;
                // The first padding day is the grid's first cell, so it sets firstDayKey and
                // clears prevMonthPending.
                if (lastDays-weekDayOffset+1 == i) {
                    this.prevMonthPending = false;
                    this.firstDayKey = this.current.dateKey;
                }
                this.current.isCurrentMonth = false;
                int dayWeek = this.weekDays[j];
                this.days.add(this.current);
            }
        }

        // k is the column of day j, starting right after the padding and wrapping to 0 after
        // column 6.
        int k = weekDayOffset;
        int lastWeekDayPos = 0;
        for ( j = 1; j <= todayDaysInMonth; j++) {
            this.current = new CalendarDay(this.year, this.month, j);
            this.current.todos=getTodos(current.year+"|"+current.month+"|"+j);
            this.current.dateKey = this.current.year * 10000 + this.current.month * 100 + j;
            // Without padding, day 1 is the grid's first cell.
            if (this.prevMonthPending && j == 1) {
                this.firstDayKey = this.current.dateKey;
            }
            if (j == todayDaysInMonth) {
                this.lastDayKey = this.current.dateKey;
            }
            this.current.isCurrentMonth = true;
            if (k >= 7) {
                k = 0;
            }
            int dayWeek = this.weekDays[k];
            // today mark
            if (this.year == this.todayYear && this.month == this.todayMonth && j == this.todayDay) {
                this.current.isToday = true;
            }
            this.days.add(this.current);
            lastWeekDayPos = k;
            k++;
        }
        this.nextMonthPending = true;
            // Fills the columns after the last day up to 6, numbering next-month days from 1; when
            // the last day is in column 6 the body never runs.
            for (k = lastWeekDayPos + 1,i = 1; i < 7 && k < 7; i++, k++) {
                this.nextMonthPending = false;
                this.current = new CalendarDay(this.year, this.month + 1, i);
                // December's following month wraps to January of the next year.
                if (this.current.month > 12) {
                    this.current.month = 1;
                    this.current.year += 1;
                }
                this.current.todos=getTodos(current.year+"|"+current.month+"|"+i);
                this.current.dateKey = this.current.year * 10000 + this.current.month * 100 + i;
                this.current.isCurrentMonth = false;
                int dayWeek = this.weekDays[k];
                this.days.add(this.current);
                this.lastDayKey = this.current.year * 10000 + this.current.month * 100 + i;
            }

        return days;
    }
    /**
     * Returns a fixed list built here for three particular year|month|day keys and null for any
     * other key, which CalendarAdapter treats as a day without entries.
     */
    public final ArrayList<TodoItem> getTodos(String key){
        ArrayList<TodoItem> list=null;
        switch (key){
            case "2021|1|26":{
                list=new ArrayList<>();
                TodoItem todoItem=new TodoItem();
                todoItem.title="我是一条todo";
                todoItem.priority=2;
                list.add(todoItem);
                TodoItem todoItem1=new TodoItem();
                todoItem1.title="今天9点去接人";
                todoItem1.priority=0;
                list.add(todoItem1);
                TodoItem todoItem2=new TodoItem();
                todoItem2.title="陪王芳小姐吃饭";
                todoItem2.priority=1;
                list.add(todoItem2);
                TodoItem todoItem3=new TodoItem();
                todoItem3.title="陪自己吃饭";
                todoItem3.priority=1;
                list.add(todoItem3);
                TodoItem todoItem4=new TodoItem();
                todoItem4.title="上厕所";
                todoItem4.priority=2;
                list.add(todoItem4);
                TodoItem todoItem5=new TodoItem();
                todoItem5.title="陪王芳小姐吃饭4";
                todoItem5.priority=1;
                list.add(todoItem5);
                TodoItem todoItem6=new TodoItem();
                todoItem6.title="陪王芳小姐吃饭5";
                todoItem6.priority=1;
                list.add(todoItem6);
                TodoItem todoItem7=new TodoItem();
                todoItem7.title="陪王芳小姐吃饭6";
                todoItem7.priority=0;
                list.add(todoItem7);
                TodoItem todoItem8=new TodoItem();
                todoItem8.title="陪王芳小姐吃饭6";
                todoItem8.priority=0;
                list.add(todoItem8);
                break;
            }
            case "2021|1|28":{
                list=new ArrayList<>();
                TodoItem todoItem=new TodoItem();
                todoItem.title="我是一条todo";
                todoItem.priority=2;
                list.add(todoItem);
                TodoItem todoItem1=new TodoItem();
                todoItem1.title="今天9点去接人";
                todoItem1.priority=0;
                list.add(todoItem1);
                TodoItem todoItem2=new TodoItem();
                todoItem2.title="陪王芳小姐吃饭";
                todoItem2.priority=1;
                list.add(todoItem2);
                TodoItem todoItem3=new TodoItem();
                todoItem3.title="陪王芳小姐吃饭2";
                todoItem3.priority=1;
                list.add(todoItem3);
                break;
            }
            case "2021|2|8":{
                list=new ArrayList<>();
                TodoItem todoItem2=new TodoItem();
                todoItem2.title="测试看看";
                todoItem2.priority=2;
                list.add(todoItem2);
                break;
            }
        }
        return list;
    }

}
