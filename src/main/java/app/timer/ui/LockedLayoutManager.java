package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Vertical layout whose f() override always reports false; the constructor ignores both
 * parameters.
 */
public class LockedLayoutManager extends LinearLayoutManager {
    public LockedLayoutManager(MainActivity context, Context attrs) {
        super(1, false);
    }

    @Override
    public boolean f() {
        return false;
    }
}
