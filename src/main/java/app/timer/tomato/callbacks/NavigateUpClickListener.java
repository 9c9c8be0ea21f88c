package app.timer.tomato.callbacks;

import android.view.View;

import c.h.b.f_2;

/**
 * A shared stateless instance that calls f on the object f_2.r returns for the clicked view.
 */
public final class NavigateUpClickListener implements View.OnClickListener {

    public static final NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    public NavigateUpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        f_2.r(view).f();
    }
}
