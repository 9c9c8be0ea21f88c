package app.todo.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.todo.todoActivity;

/**
 * Vertical, non-reversed linear layout with canScrollVertically() overridden to return false.
 * The activity argument is not used.
 */
public class TodoLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public TodoLayoutManager(todoActivity activity, Context context) {
        super(context, 1, false);
    }
}
