/*
 * Back-button listener that finishes the hobby activity on click; it saves nothing and sets no
 * result for the caller.
 */
package app.hobby.listeners;

import android.view.View;

import com.elderex.cleaner.timer.hobby.hobbyActivity;

/**
 * 返回按钮点击监听器
 */
public final class BackClickListener implements View.OnClickListener {
    public final hobbyActivity activity;

    public BackClickListener(hobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
