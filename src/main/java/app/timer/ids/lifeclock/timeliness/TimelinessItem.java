package app.timer.ids.lifeclock.timeliness;

/**
 * Holds a timeline row's text, year, age and month strings.
 */
public class TimelinessItem {
    public String text;
    public String year;
    public String age;
    public String month;

}
