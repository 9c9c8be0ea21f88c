package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Same as the other vertical managers: orientation 1, not reversed, and f() is false. The
 * arguments are unused.
 */
public class FixedScrollLayoutManager extends LinearLayoutManager {
    public FixedScrollLayoutManager(MainActivity context, Context attrs) {
        super(1, false);
    }

    @Override
    public boolean f() {
        return false;
    }
}
