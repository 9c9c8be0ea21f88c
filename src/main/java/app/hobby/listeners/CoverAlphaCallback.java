/*
 * Holds the add-hobby activity that the cover alpha dialog reports to.
 */
package app.hobby.listeners;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.timer.dialog.AlphaDialogHolder;

// 封面透明度回调
public class CoverAlphaCallback implements AlphaDialogHolder.AlphaCallback {
    public final addHobbyActivity activity;
    
    public CoverAlphaCallback(addHobbyActivity activity) {
        this.activity = activity;
    }
}
