package app.hobby.listeners;

import app.ui.dialog.DialogHelper;

/**
 * 活动监听器持有者
 */
public final class ActivityListenerHolder {
    /**
     * Wraps one activity listener so it can be handed around as an object.
     */
    public final DialogHelper.ConfirmDialogCallback listener;

    public ActivityListenerHolder(DialogHelper.ConfirmDialogCallback listener) {
        this.listener = listener;
    }
}
