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
        // The rotation thread runs opposite to the layout call: when isExpanded() is false,
        // expandContent() runs and the FAB turns back 135 degrees; otherwise collapseContent()
        // runs and it turns forward 135.
        if (!fragment.rapidLayout.isExpanded()) {
            fragment.rapidLayout.expandContent();
            increaseThread = new RotationDecreaseThread(fragment, handler);
        } else {
            fragment.rapidLayout.collapseContent();
            increaseThread = new RotationIncreaseThread(fragment, handler);
        }
        increaseThread.start();
    }
}
