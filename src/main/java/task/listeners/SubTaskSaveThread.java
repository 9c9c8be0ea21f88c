package task.listeners;

import app.globals.CountdownItem;
import app.text.util.StringHelper;
import app.util.AppPrefs;

import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;

import java.util.Iterator;

/**
 * Turns the sub-task list into one remark string and saves it off the main thread.
 */
public class SubTaskSaveThread extends Thread {
    public final taskDetailsActivity activity;

    public SubTaskSaveThread(taskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        String tempRemark = "";
        Iterator<CountdownItem> it = activity.itemList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            CountdownItem todoItem = it.next();
            // The "add" row, always the last one, is left out; a sub-task may share its title.
            if (it.hasNext()) {
                // Each entry is written as "-title<true|false>".
                tempRemark = StringHelper.concat2(tempRemark, "-").append(todoItem.title).append("<").append(todoItem.finished).append(">").toString();
                // 累加子任务字符串
            }
        }
        activity.task.remark = tempRemark;
        AppPrefs.save(activity.task);
    }
}
