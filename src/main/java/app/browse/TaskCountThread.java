/*
 * Background thread that counts stored tasks for each degree value 0, 1 and 2 and writes the three
 * counts into the activity's fields. It then sends message 1 so the handler can show the counts on
 * the UI thread.
 */
package app.browse;

import android.os.Handler;

import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

import org.litepal.LitePal;

public class TaskCountThread extends Thread {
    public final typeBrowsectivity activity;
    public final Handler handler;

    public TaskCountThread(typeBrowsectivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();

        activity.lowCount = LitePal.where("degree = ?", "0").count(task_db.class);
        activity.middleCount = LitePal.where("degree = ?", "1").count(task_db.class);
        activity.highCount = LitePal.where("degree = ?", "2").count(task_db.class);


        // Sent only after all three fields are set, so the handler never reads a partial result.
        handler.sendEmptyMessage(1);

    }

}
