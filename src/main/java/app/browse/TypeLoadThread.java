/*
 * Background thread that loads every stored category, fills in each one's task count and sorts the
 * list with the most tasks first. It then sends message 0 so the handler builds the adapter on the
 * UI thread.
 */
package app.browse;

import android.os.Handler;

import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

import java.util.Collections;
import java.util.Comparator;

import org.litepal.LitePal;

public class TypeLoadThread extends Thread{
    public final typeBrowsectivity activity;
    public final Handler handler;

    public TypeLoadThread(typeBrowsectivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();

        activity.types = LitePal.findAll(type.class);
        for (type type : activity.types) {
            // Tasks refer to a category by its createTime value in their type column, so this
            // counts the tasks whose type equals it.
            type.setCount(LitePal.where("type = ?", type.getCreateTime()).count(task_db.class));
        }
        Comparator comparator=new TypeCountComparator();
        Collections.sort(activity.types,comparator);
        // Sent only after counting and sorting finish, because the handler passes activity.types
        // straight to a new adapter.
        handler.sendEmptyMessage(0);

    }
}
