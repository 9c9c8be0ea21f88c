package app.todo.listeners;

import android.os.Handler;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.todo.todoActivity;
import app.globals.CountdownItem;
import app.todo.list.TaskGroup;
import app.util.AppPrefs;

import java.util.ArrayList;

import org.litepal.LitePal;

public class TodoLoadThread extends Thread {
    @Override
    public void run() {
        super.run();
        if (this.activity.intent.getBooleanExtra("isDefault", true)) {
            this.activity.tasks = LitePal.findAll(task_db.class);
            this.activity.listDate = "list_sort_todo";
        } else {
            todoActivity owner = this.activity;
            owner.filterColumn = owner.intent.getStringExtra("condition");
            owner.selectedValue = owner.intent.getStringExtra("content");
            owner.tasks = LitePal.where(owner.filterColumn, owner.selectedValue).find(task_db.class);
            owner.listDate = owner.intent.getStringExtra("sort");
            // The title is set on the UI thread, which owns the view.
            owner.runOnUiThread(() -> owner.collapsingToolbar.setTitle(owner.intent.getStringExtra("title")));
        }

        // The saved order is read under the key chosen above, which is list_sort_todo for the full
        // list; a missing entry gives an empty string and keeps the database order.
        String sortOrder = AppPrefs.getString(this.activity, this.activity.listDate, "");
        ArrayList<task_db> sortedTasks = new ArrayList<>();
        TaskGroup undoneGroup = new TaskGroup();
        TaskGroup doneGroup = new TaskGroup();
        // The groups hold the activity's own lists, not copies, so items added below appear in
        // them; index 0 is pending and index 1 is finished.
        undoneGroup.tasks = this.activity.pendingTasks;
        undoneGroup.title = this.activity.getString(R.string.todo_list);
        doneGroup.tasks = this.activity.finishedTasks;
        doneGroup.title = this.activity.getString(R.string.has_finish);
        this.activity.taskGroups.add(undoneGroup);
        this.activity.taskGroups.add(doneGroup);
        // the saved order is a '-'-joined list of task create times
        if (!sortOrder.isEmpty()) {
            // Example: a saved order of 30-10 with create times 10, 20 and 30 gives 30, then 10,
            // then the unlisted 20 appended. Unmatched times and empty pieces are skipped.
            for (String sort : sortOrder.split("-")) {
                if (!sort.isEmpty()) {
                    task_db found = null;
                    for (task_db task : this.activity.tasks) {
                        if (String.valueOf(task.getCreateTime()).equals(sort)) {
                            found = task;
                            break;
                        }
                    }

                    if (found != null) {
                        sortedTasks.add(found);
                        // Removing the match stops a repeated time from adding the same task
                        // twice, and it leaves only the unordered tasks for the append.
                        this.activity.tasks.remove(found);
                    }
                }
            }
        }

        sortedTasks.addAll(this.activity.tasks);

        for (task_db taskDb : sortedTasks) {
            CountdownItem item = AppPrefs.toCountdownItem(taskDb);
            // Finished items are placed in the finished group.
            if (item.finished) {
                this.activity.finishedTasks.add(item);
            } else {
                this.activity.pendingTasks.add(item);
            }
        }

        this.handler.sendEmptyMessage(0);
    }

    public TodoLoadThread(todoActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    public final todoActivity activity;
    public final Handler handler;
}
