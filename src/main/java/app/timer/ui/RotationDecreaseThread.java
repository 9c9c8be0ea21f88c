/*
 * Background thread that lowers the fragment's pageIndex by 135 in single-step decrements. Each
 * step sleeps about 1 ms and then sends the new value to the handler; RotationHandler, for one,
 * applies it as the FAB's rotation.
 */
package app.timer.ui;

import android.os.Handler;

import com.elderex.cleaner.timer.main.MainFragment;

public class RotationDecreaseThread extends Thread {
    public final MainFragment fragment;
    public final Handler handler;

    public RotationDecreaseThread(MainFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        for (int i = 0; i < 135; i++) {
            synchronized (fragment) {
                fragment.pageIndex--;
            }
            try {
                sleep(1L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            handler.sendEmptyMessage(fragment.pageIndex);
        }
    }
}
