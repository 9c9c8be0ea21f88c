package app.todo.listeners;

import android.view.View;

import com.elderex.cleaner.timer.todo.todoFragement;

/**
 * Same behaviour as FragmentNavClickListener, kept as a separate shared instance.
 */
public final class FragmentBackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int mode = todoFragement.mode;
        c.h.b.f_2.r(view).f();
    }

    public static final FragmentBackClickListener instance = new FragmentBackClickListener();
}
