package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Vertical list with canScrollVertically() forced false; the second constructor argument is unused.
 */
public class StaticLayoutManager extends LinearLayoutManager {
    public StaticLayoutManager(MainActivity context, Context attrs) {
        super(context, 1, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
