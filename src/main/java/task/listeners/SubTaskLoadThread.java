/*
 * Runs off the main thread and turns the task's remark string into sub-task items appended to the
 * activity's list. It then appends one extra item titled from a string resource and sends message
 * 0 to the activity's handler. A remark of "NULL" yields no sub-tasks, so the list holds only that
 * extra item.
 */
package task.listeners;

import app.globals.CountdownItem;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

public class SubTaskLoadThread extends Thread {
    public final taskDetailsActivity activity;

    public SubTaskLoadThread(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        if (!activity.task.remark.equals("NULL")) {
            // Entries are split only at the "-" that starts the remark or follows a state marker,
            // so a title may itself hold "-".
            String[] subTasksStr = activity.task.remark.split("(?<=^|<true>|<false>)-");
            // Example: "-a<false>-b<true>" splits into "", "a<false>" and "b<true>". The leading
            // empty piece is skipped; a becomes an unfinished item and b a finished one.
            for (int index = 0; index < subTasksStr.length; index++) {
                if (!subTasksStr[index].isEmpty()) {
                    boolean status = subTasksStr[index].contains("<true>");
                    subTasksStr[index] = subTasksStr[index].replace("<false>", "");
                    subTasksStr[index] = subTasksStr[index].replace("<true>", "");
                    CountdownItem todoItem = new CountdownItem();
                    todoItem.title = subTasksStr[index];
                    todoItem.finished = status;
                    activity.itemList.add(todoItem);
                }
            }
        }
        CountdownItem addItem = new CountdownItem();
        addItem.title = activity.getString(R.string.add_sub_task);
        activity.itemList.add(addItem);
        activity.messageHandler.sendEmptyMessage(0);
    }
}
