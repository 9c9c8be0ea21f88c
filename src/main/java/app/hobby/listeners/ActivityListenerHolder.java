package app.hobby.listeners;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import java.util.List;

import app.permission.request.chain.RequestCallback;

/**
 * 活动监听器持有者
 */
public final class ActivityListenerHolder implements RequestCallback {
    /**
     * The screen that asked for the storage permissions.
     */
    public final addHobbyActivity activity;

    public ActivityListenerHolder(addHobbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Once both storage permissions are granted the gallery opens; a refusal leaves the screen as it is.
     */
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            activity.requestStoragePermission();
        }
    }
}
