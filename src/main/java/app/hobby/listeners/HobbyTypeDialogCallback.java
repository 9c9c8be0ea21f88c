/*
 * Holds the hobby editor screen for the single-type selection dialog; the class adds nothing
 * beyond the stored activity.
 */
package app.hobby.listeners;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

/**
 * 类型选择对话框回调
 */
public final class HobbyTypeDialogCallback implements setTypeBottomDialog_only.OnTypeOnlySelectedListener {
    public final addHobbyActivity activity;

    public HobbyTypeDialogCallback(addHobbyActivity activity) {
        this.activity = activity;
    }
}
