package app.ui.dialog;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 声音播放器
 * <p>
 * 管理应用中的音效播放
 */
public class SoundPlayer {
    /**
     * 声音开关状态
     */
    public static boolean soundEnabled;
    /**
     * 声音池
     */
    public static final SoundPool soundPool;
    /**
     * 声音ID映射表
     */
    public static HashMap<Integer, Integer> soundIds = new HashMap<>();

    static {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // Up to 16 sounds can play at once; beyond that, SoundPool stops lower-priority streams.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(16) // 设置最大并发流数量
                .setAudioAttributes(attributes)
                .build();
    }

    /**
     * 播放指定键的音效（0 完成音，1 删除音）
     *
     * @param soundKey soundIds 中的键
     */
    public static void playSound(int soundKey) {
        if (!soundEnabled) return;

        // Auto-unboxing throws NullPointerException if soundKey was never put into soundIds.
        int soundId = soundIds.get(soundKey);

        // 播放声音
        soundPool.play(soundId, 1, 1, 1, 0, 1);
    }
}
