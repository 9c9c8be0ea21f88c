/*
 * One card: title, icon, badge count, and the type choosing its action.
 */
package app.home.menu;

public class CardItem {
    public int count = 0;
    public String title;
    public int iconRes;
    public int type;
}
