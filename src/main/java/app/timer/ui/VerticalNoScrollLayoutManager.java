package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Vertical, non-reversed list; canScrollVertically() returning false blocks vertical scrolling.
 * The second constructor argument is ignored.
 */
public class VerticalNoScrollLayoutManager extends LinearLayoutManager {
    public VerticalNoScrollLayoutManager(MainActivity context, Context attrs) {
        super(context, 1, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
