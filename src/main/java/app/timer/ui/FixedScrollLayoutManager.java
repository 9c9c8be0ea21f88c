package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Same as the other vertical managers: orientation 1, not reversed, and canScrollVertically() is
 * false. The second argument is unused.
 */
public class FixedScrollLayoutManager extends LinearLayoutManager {
    public FixedScrollLayoutManager(MainActivity context, Context attrs) {
        super(context, 1, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
