package app.timer.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elderex.cleaner.timer.main.MainActivity;

/**
 * Vertical list with f() forced false; neither constructor argument is read.
 */
public class StaticLayoutManager extends LinearLayoutManager {
    public StaticLayoutManager(MainActivity context, Context attrs) {
        super(1, false);
    }

    @Override
    public boolean f() {
        return false;
    }
}
