package app.hobby.listeners;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.timer.dialog.AlphaDialogHolder;

// 爱好活动Ref监听器
public class HobbyActivityRefListener implements AlphaDialogHolder.AlphaCallback {
    /**
     * Holds the activity for the alpha dialog callback. It has no methods of its own.
     */
    public final addHobbyActivity activity;
    
    public HobbyActivityRefListener(addHobbyActivity activity) {
        this.activity = activity;
    }
}
