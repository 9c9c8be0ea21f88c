/*
 * A titled list of tasks that TaskAdapter shows as one group.
 */
package app.todo.list;

import app.globals.CountdownItem;

import java.util.ArrayList;

public class TaskGroup {
    public String title;
    public ArrayList<CountdownItem> tasks;
}
