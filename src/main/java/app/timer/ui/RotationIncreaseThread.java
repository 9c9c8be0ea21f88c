package app.timer.ui;

import android.os.Handler;

import com.elderex.cleaner.timer.main.MainFragment;

public class RotationIncreaseThread extends Thread {
    public final MainFragment fragment;
    public final Handler handler;

    public RotationIncreaseThread(MainFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        // 135 one-degree steps with about a 1 ms sleep each, giving roughly 135 ms. Overlapping
        // clicks run threads on the same counter, so each step holds the fragment's lock.
        for (int i = 0; i < 135; i++) {
            synchronized (fragment) {
                fragment.pageIndex++;
            }
            try {
                sleep(1L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // After an interrupt the loop keeps going, so the full 135 steps are always sent.
            handler.sendEmptyMessage(fragment.pageIndex);
        }
    }
}
