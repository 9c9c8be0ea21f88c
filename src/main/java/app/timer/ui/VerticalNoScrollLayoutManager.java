package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Vertical, non-reversed list; f() returning false blocks vertical scrolling. Both constructor
 * arguments are ignored.
 */
public class VerticalNoScrollLayoutManager extends LinearLayoutManager {
    public VerticalNoScrollLayoutManager(MainActivity context, Context attrs) {
        super(1, false);
    }

    @Override
    public boolean f() {
        return false;
    }
}
