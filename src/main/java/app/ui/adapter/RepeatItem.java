/*
 * Holds one selectable label and whether it is currently chosen.
 */
package app.ui.adapter;

public class RepeatItem {
    public boolean checked = false;
    public String title;
}
