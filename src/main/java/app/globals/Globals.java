/*
 * Process-wide static state that any code can read or write, with no synchronization; the values
 * reset when the process restarts.
 */
package app.globals;

public class Globals {
    public static boolean isFirstLaunch = true;
    public static boolean detailsOpened = false;
    public static int calendarHeight = 0;
    public static int openedRow;

    public static int openedGroup;

    public static String lastQuery = "";
    public static String lastFilter = "";
    public static String lastTag = "";
    public static String lastSource = "";
}
