package app.todo.listeners;

import android.view.View;

import com.elderex.cleaner.timer.todo.todoActivity;

/**
 * Finishes the owning activity on any click. It behaves the same as ActivityCloseListener.
 */
public final class ActivityFinishListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ActivityFinishListener(todoActivity activity) {
        this.activity = activity;
    }

    public final todoActivity activity;
}
