/*
 * Plain data for one group row: its title, sub-tasks, done flag and the counts shown as progress.
 */
package target.adapter;

import app.globals.CountdownItem;

import java.util.ArrayList;

public class TargetGroup {
    public boolean done = false;
    public int doneCount = 0;
    public int total = 0;
    public ArrayList<CountdownItem> subTasks;
    public String title;
}
