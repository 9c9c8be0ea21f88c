/*
 * Copies the switch_voice preference, true when unset, into SoundPlayer.soundEnabled and queues
 * two raw clips on the shared SoundPool, keeping their IDs under keys 0 and 1.
 */
package app.timer.ui;

import android.content.Context;
import android.media.SoundPool;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.main.MainActivity;

import app.ui.dialog.SoundPlayer;

public final class SoundLoader implements Runnable {
    public final MainActivity activity;

    public SoundLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Read the voice switch and preload the sound effects
        SoundPlayer.soundEnabled = activity.getSharedPreferences("com.elderex.cleaner.timer_preferences", Context.MODE_PRIVATE)
                .getBoolean("switch_voice", true);
        SoundPool soundPool = SoundPlayer.soundPool;
        // load returns an ID at once while decoding goes on, so playing right away may find the
        // clip not yet ready.
        SoundPlayer.soundIds.put(0, soundPool.load(activity, R.raw.wl_completion_sound, 1));
        SoundPlayer.soundIds.put(1, soundPool.load(activity, R.raw.delete_todo, 1));
    }
}
