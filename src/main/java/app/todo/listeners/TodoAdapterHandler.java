/*
 * Handler that, on any message, builds a menu adapter from the held item list and attaches it to
 * the activity's functions list.
 */
package app.todo.listeners;

import android.os.Handler;
import android.os.Message;

import com.elderex.cleaner.timer.todo.todoActivity;
import app.home.menu.MenuAdapter;
import app.home.menu.MenuOpenListener;

import java.util.ArrayList;

public class TodoAdapterHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        todoActivity owner = this.activity;
        owner.functionAdapter = new MenuAdapter(owner, this.items, 0, new MenuOpenListener(owner));
        owner = this.activity;
        owner.functionsList.setAdapter(owner.functionAdapter);
    }

    public TodoAdapterHandler(todoActivity activity, ArrayList items) {
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // handleMessage runs on that thread.
        super();
        this.activity = activity;
        this.items = items;
    }

    public final todoActivity activity;
    public final ArrayList items;
}
