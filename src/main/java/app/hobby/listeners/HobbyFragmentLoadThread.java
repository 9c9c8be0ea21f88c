/*
 * Loads every hobby from the LitePal database off the main thread and orders the list by the
 * hobby_sort preference. It then signals the fragment's handler.
 */
package app.hobby.listeners;

import android.os.Handler;

import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.hobby.hobbyFragment;

import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class HobbyFragmentLoadThread extends Thread {
    public final hobbyFragment fragment;
    public final Handler handler;

    public HobbyFragmentLoadThread(hobbyFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        String sort = AppPrefs.getString(fragment.getContext(), "hobby_sort", "");
        // fragment.hobbies is replaced on this worker thread; the handler reads it only after the
        // message sent at the end.
        fragment.hobbies = new ArrayList<>();
        List<hobby> hobbies = LitePal.findAll(hobby.class);
        if (!sort.isEmpty()) {
            // The preference lists createTime values joined by dashes. Listed hobbies come first
            // in that order, and the rest follow in database order. With createTimes 10, 20, 30
            // and sort 30-10, the result is 30, 10, 20.
            String[] hobbiesID = sort.split("-");
            for (String hobbyID : hobbiesID) {
                // Empty pieces from doubled or trailing dashes are skipped, and so are ids with no
                // hobby. A repeated id matches nothing the second time, because that hobby was
                // already removed.
                if (hobbyID.isEmpty()) continue;
                hobby item = null;
                for (hobby i : hobbies) {
                    if (String.valueOf(i.getCreateTime()).equals(hobbyID)) {
                        item = i;
                        break;
                    }
                }
                if (item != null) {
                    fragment.hobbies.add(item);
                    hobbies.remove(item);
                }
            }
        }
        fragment.hobbies.addAll(hobbies);
        // 加载完成，同步到主线程
        handler.sendEmptyMessage(0);
    }

}
