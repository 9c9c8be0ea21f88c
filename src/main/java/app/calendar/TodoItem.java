package app.calendar;

public class TodoItem {
    public String title;
    public int priority=0;//0不重要但不紧急 1中等优先级 2重要而且紧急
    /**
     * Type 1 is the summary row that CalendarAdapter adds when a cell overflows.
     */
    public int type=0;//0普通 1省略
}
