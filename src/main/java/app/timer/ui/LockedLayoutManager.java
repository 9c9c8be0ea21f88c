package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Vertical layout whose canScrollVertically() override always reports false; the constructor
 * ignores its second parameter.
 */
public class LockedLayoutManager extends LinearLayoutManager {
    public LockedLayoutManager(MainActivity context, Context attrs) {
        super(context, 1, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
