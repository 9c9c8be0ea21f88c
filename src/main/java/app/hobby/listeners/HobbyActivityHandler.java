/*
 * Applies loaded hobby data on the thread that created it: each message builds a fresh adapter
 * over the activity's hobbyList and toggles the empty view, list and progress bar.
 */
package app.hobby.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.hobby.adapter.HobbyAdapter;

import com.elderex.cleaner.timer.hobby.hobbyActivity;

// 爱好UI处理Handler
public class HobbyActivityHandler extends Handler {
    public final hobbyActivity activity;
    
    public HobbyActivityHandler(hobbyActivity activity) {
        // The no-argument Handler binds to the creating thread's Looper, so it must be built on a
        // thread that has one for handleMessage to run there.
        super();
        this.activity = activity;
    }
    
    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.listAdapter = new HobbyAdapter(activity, activity.hobbyList);
        activity.recyclerView.setAdapter(activity.listAdapter);
        // An empty list shows the empty view in the list's place; either way the progress bar is
        // hidden once data arrives.
        if (activity.hobbyList.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            activity.emptyView.setVisibility(View.INVISIBLE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
