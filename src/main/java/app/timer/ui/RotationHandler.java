/*
 * Sets the FAB rotation to the fragment's current pageIndex on every message, reading the field
 * rather than the value in msg.what.
 */
package app.timer.ui;

import android.os.Handler;
import android.os.Message;

import com.elderex.cleaner.timer.main.MainFragment;

public class RotationHandler extends Handler {
    public final MainFragment fragment;

    public RotationHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.fab.setRotation(fragment.pageIndex);
    }
}
