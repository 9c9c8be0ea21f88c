/*
 * Keeps only the title given; total and done start at zero.
 */
package app.hobby.listeners.top;

public class HobbyTopItem {
    public String title;
    public int total = 0;
    public int done = 0;

    public HobbyTopItem(String key, String title, boolean all_time) {
        this.title = title;

    }

}
