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
        // When isExpanded() is false, expandContent() runs and the FAB turns back 135 degrees;
        // otherwise collapseContent() runs, and the menu's collapse callback (MainFragment) turns it
        // forward 135, as it does when a tap outside the menu closes it.
        if (!fragment.rapidLayout.isExpanded()) {
            fragment.rapidLayout.expandContent();
            new RotationDecreaseThread(fragment, handler).start();
        } else {
            fragment.rapidLayout.collapseContent();
        }
    }
}
