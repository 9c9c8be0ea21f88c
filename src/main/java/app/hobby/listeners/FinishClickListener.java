/*
 * Closes the hobby editor on click without saving the hobby or setting a result, unlike
 * SaveClickListener, which saves first.
 */
package app.hobby.listeners;

import android.view.View;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

/**
 * 完成按钮点击监听器
 */
public final class FinishClickListener implements View.OnClickListener {
    public final addHobbyActivity activity;

    public FinishClickListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
