/*
 * Loads every hobby off the UI thread and orders them by the saved "hobby_sort" preference. It
 * writes the result into the activity's hobbyList, then sends message 0 so the handler updates the
 * UI after the list is complete.
 */
package app.hobby.listeners;

import android.os.Handler;

import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.hobby.hobbyActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.util.AppPrefs;

// 爱好数据加载线程
public class HobbyActivityLoadThread extends Thread {
    public final hobbyActivity activity;
    public final Handler handler;
    
    public HobbyActivityLoadThread(hobbyActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public void run() {
        super.run();
        String sort = AppPrefs.getString(activity, "hobby_sort", "");
        activity.hobbyList = new ArrayList<>();
        List<hobby> hobbies = LitePal.findAll(hobby.class);
        if (!sort.isEmpty()) {
            // The preference lists creation times joined by "-": with "300-100" and hobbies
            // created at 100, 200 and 300, the result is 300, 100, then 200 in database order.
            String[] ids = sort.split("-");
            for (String id : ids) {
                if (!id.isEmpty()) {
                    hobby found = null;
                    for (hobby item : hobbies) {
                        if (String.valueOf(item.getCreateTime()).equals(id)) {
                            found = item;
                            break;
                        }
                    }
                    if (found != null) {
                        activity.hobbyList.add(found);
                        // Removing the match means a repeated id finds nothing the second time, so
                        // no hobby is added twice, and only unlisted hobbies remain for the append
                        // below.
                        hobbies.remove(found);
                    }
                }
            }
        }
        activity.hobbyList.addAll(hobbies);
        handler.sendEmptyMessage(0);
    }
}
