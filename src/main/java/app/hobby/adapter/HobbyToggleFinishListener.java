/*
 * Flips a hobby's check-in flag when its row icon is tapped, rebinds that row, plays a sound only
 * when the hobby becomes finished, then saves it.
 */
package app.hobby.adapter;

import android.view.View;

import com.elderex.cleaner.timer.database.hobby;

import app.ui.dialog.SoundPlayer;

/**
 * 爱好切换完成状态监听器
 */
public final class HobbyToggleFinishListener implements View.OnClickListener {
    public final HobbyAdapter adapter;
    public final hobby hobby;
    public final int position;

    public HobbyToggleFinishListener(HobbyAdapter adapter, hobby hobby, int position) {
        this.adapter = adapter;
        this.hobby = hobby;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (hobby.getIsFinish() == 1) {
            hobby.setIsFinish(0);
        } else {
            hobby.setIsFinish(1);
        }
        // The rebind reads the in-memory hobby, so the icon and colours update before the save
        // below runs.
        adapter.notifyItemRangeChanged(position, 1, null);
        if (hobby.getIsFinish() == 1) {
            SoundPlayer.playSound(0);
        }
        hobby.save();
    }
}
