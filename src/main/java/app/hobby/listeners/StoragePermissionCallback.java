package app.hobby.listeners;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import java.util.List;

import app.permission.request.chain.RequestCallback;

/**
 * 存储权限请求回调
 */
public final class StoragePermissionCallback implements RequestCallback {
    /**
     * The screen that asked for the storage permissions.
     */
    public final addHobbyActivity activity;

    /**
     * Kept so the permission result can call back into the screen.
     */
    public StoragePermissionCallback(addHobbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Once both storage permissions are granted the gallery opens; a refusal leaves the screen as it is.
     */
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Only allGranted is read. A partial grant counts as a refusal, and both lists are
        // ignored.
        if (allGranted) {
            activity.requestStoragePermission();
        }
    }
}
