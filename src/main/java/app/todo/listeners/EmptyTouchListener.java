/*
 * Shared touch listener that returns true, consuming every touch so the view's own touch handling,
 * such as scrolling, never runs.
 */
package app.todo.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class EmptyTouchListener implements View.OnTouchListener {
    public static final EmptyTouchListener instance = new EmptyTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
