/*
 * Shared touch listener returning false, so every touch passes on to the view's normal handling.
 */
package app.todo.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchNoop implements View.OnTouchListener {
    public static final FragmentTouchNoop instance = new FragmentTouchNoop();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
