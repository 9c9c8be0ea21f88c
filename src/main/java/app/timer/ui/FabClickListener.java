package app.timer.ui;

import android.view.View;

import com.elderex.cleaner.timer.main.MainFragment;

public final class FabClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FabClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        // One handler per click; each step message it gets resets the FAB rotation from pageIndex.
        RotationHandler handler = new RotationHandler(fragment);
        Thread increaseThread;
        // The rotation thread runs opposite to the layout call: when j is false, b() runs and the
        // FAB turns back 135 degrees; otherwise a() runs and it turns forward 135.
        if (!fragment.rapidLayout.j) {
            fragment.rapidLayout.b();
            increaseThread = new RotationDecreaseThread(fragment, handler);
        } else {
            fragment.rapidLayout.a();
            increaseThread = new RotationIncreaseThread(fragment, handler);
        }
        increaseThread.start();
    }
}
