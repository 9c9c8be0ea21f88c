/*
 * Loads the stored tasks in its own thread when started, sorts them into the fragment's pending
 * and finished groups by a saved order, and then signals the handler so the UI can be built. On a
 * first launch it reads every task and uses list_sort_todo as the order key. Otherwise it filters
 * by the last column and value kept in Globals and uses the last filter as the key. It writes
 * straight into the fragment's fields, which the handler reads after the message arrives.
 */
package app.todo.listeners;

import android.os.Handler;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.todo.todoFragement;

import java.util.ArrayList;

import org.litepal.LitePal;

import app.globals.CountdownItem;
import app.globals.Globals;
import app.todo.list.TaskGroup;
import app.util.AppPrefs;

public class TodoLoader extends Thread {
    public final todoFragement fragment;
    public final Handler handler;

    public TodoLoader(todoFragement thisFragment, Handler uiHandler) {
        fragment = thisFragment;
        handler = uiHandler;
    }

    @Override
    public void run() {
        super.run();

        // isLoaded copies isFirstLaunch, and isFirstLaunch is then cleared. A later run therefore
        // takes the filter branch unless something sets the flag again.
        fragment.isLoaded = Globals.isFirstLaunch;
        if (fragment.isLoaded) {
            fragment.tasks = LitePal.findAll(task_db.class);
            fragment.listDate = "list_sort_todo";
        } else {
            fragment.filterColumn = Globals.lastTag;
            fragment.selectedValue = Globals.lastSource;
            fragment.tasks = LitePal.where(fragment.filterColumn, fragment.selectedValue)
                    .find(task_db.class);
            fragment.listDate = Globals.lastFilter;
            // The title is set on the UI thread, which owns the view.
            fragment.collapsingToolbar.post(() -> fragment.collapsingToolbar.setTitle(Globals.lastQuery));
        }
        Globals.isFirstLaunch = false;

        String SORT_ORDER = AppPrefs.getString(fragment.getContext(), fragment.listDate, "");
        ArrayList<task_db> NewOrderList = new ArrayList<>();

        TaskGroup todayGroup = new TaskGroup();
        TaskGroup doneGroup = new TaskGroup();
        // The groups hold references to the fragment's pendingTasks and finishedTasks lists, so
        // filling those lists below also fills the groups.
        todayGroup.tasks = fragment.pendingTasks;
        todayGroup.title = fragment.getString(R.string.todo_list);
        doneGroup.tasks = fragment.finishedTasks;
        doneGroup.title = fragment.getString(R.string.has_finish);
        fragment.taskGroups.add(todayGroup);
        fragment.taskGroups.add(doneGroup);

        // The saved order is a list of creation times joined by "-"
        if (!SORT_ORDER.isEmpty()) {
            // For example, "100--200" splits into "100", "" and "200". The empty piece is skipped,
            // and the tasks created at 100 and 200 are taken in that order.
            String[] createTimes = SORT_ORDER.split("-");
            for (String createTime : createTimes) {
                if (!createTime.isEmpty()) {
                    task_db todo = null;
                    for (task_db t : fragment.tasks) {
                        if (String.valueOf(t.getCreateTime()).equals(createTime)) {
                            todo = t;
                            break;
                        }
                    }
                    if (todo != null) {
                        NewOrderList.add(todo);
                        // Removing each match keeps addAll below from adding it twice, and a
                        // repeated time finds nothing the second time.
                        fragment.tasks.remove(todo);
                    }
                }
            }
        }

        // Tasks not named in the saved order follow in the order the query returned them.
        NewOrderList.addAll(fragment.tasks);

        for (task_db todo : NewOrderList) {
            CountdownItem item = AppPrefs.toCountdownItem(todo);
            // True goes to the finished group, false to the pending group.
            if (item.finished) {
                fragment.finishedTasks.add(item);
            } else {
                fragment.pendingTasks.add(item);
            }
        }

        handler.sendEmptyMessage(0);
    }
}
