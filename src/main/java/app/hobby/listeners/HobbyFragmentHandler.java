/*
 * Main-thread half of the hobby list load. HobbyFragmentLoadThread fills fragment.hobbies and
 * sends a message, and this handler then shows the list or the empty view.
 */
package app.hobby.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elderex.cleaner.timer.hobby.hobbyFragment;

import app.hobby.adapter.HobbyAdapter;

public class HobbyFragmentHandler extends Handler {
    public final hobbyFragment fragment;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on the main thread for the view updates to work.
     */
    public HobbyFragmentHandler(hobbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the handler's thread after HobbyFragmentLoadThread finishes; it rebuilds the adapter
     * from fragment.hobbies.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        fragment.dataAdapter = new HobbyAdapter(fragment.getContext(), fragment.hobbies);
        fragment.dataAdapter.fragment = fragment;
        fragment.recyclerView.setAdapter(fragment.dataAdapter);
        // An empty list hides the RecyclerView and shows emptyView; the progress bar is hidden in
        // both cases.
        if (fragment.hobbies.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.INVISIBLE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
