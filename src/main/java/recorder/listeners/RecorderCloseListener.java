/*
 * Click listener that ends the recorder activity it was built with whenever its view is tapped;
 * the tapped view is ignored.
 */
package recorder.listeners;

import android.view.View;

import com.elderex.cleaner.timer.recorder.recorderActivity;

public final class RecorderCloseListener implements View.OnClickListener {
    public final recorderActivity activity;

    public RecorderCloseListener(recorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
