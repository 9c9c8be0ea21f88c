/*
 * Shared touch listener that returns false, leaving every touch to the view's own handling,
 * including scrolling.
 */
package app.todo.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NonEmptyTouchListener implements View.OnTouchListener {
    public static final NonEmptyTouchListener instance = new NonEmptyTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
