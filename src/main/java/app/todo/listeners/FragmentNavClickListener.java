package app.todo.listeners;

import android.view.View;

import com.elderex.cleaner.timer.todo.todoFragement;

/**
 * Shared stateless click listener that passes the clicked view to c.h.b.f_2.r and calls f on the
 * result.
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        int mode = todoFragement.mode;
        c.h.b.f_2.r(it).f();
    }

    public static final FragmentNavClickListener instance = new FragmentNavClickListener();
}
