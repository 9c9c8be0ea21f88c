package app.todo.listeners;

import android.view.View;

import com.elderex.cleaner.timer.todo.todoActivity;

/**
 * Closes the owning activity on any click. It holds a reference to that activity.
 */
public final class ActivityCloseListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ActivityCloseListener(todoActivity activity) {
        this.activity = activity;
    }

    public final todoActivity activity;
}
