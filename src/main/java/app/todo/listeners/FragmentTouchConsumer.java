/*
 * Shared touch listener returning true, so every touch is consumed and the view's own touch
 * handling never runs.
 */
package app.todo.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchConsumer implements View.OnTouchListener {
    public static final FragmentTouchConsumer instance = new FragmentTouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
