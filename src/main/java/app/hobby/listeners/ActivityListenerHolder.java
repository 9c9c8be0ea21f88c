package app.hobby.listeners;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

/**
 * 活动监听器持有者
 */
public final class ActivityListenerHolder {
    /**
     * Wraps one activity listener so it can be handed around as an object.
     */
    public final addHobbyActivity.Listener listener;

    public ActivityListenerHolder(addHobbyActivity.Listener listener) {
        this.listener = listener;
    }
}
