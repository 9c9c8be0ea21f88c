/*
 * Shows the countdown detail layout and fades the item_important view in when the screen is
 * created. When the back key is released, the view fades out and the activity finishes with its
 * exit transition.
 */
package com.elderex.cleaner.timer.countdown;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elderex.MagicTodoPre.R;

import app.ui.dialog.ThemeUtils;

public class detailActivity extends AppCompatActivity {


    public ConstraintLayout important;

    /**
     * Fades a hidden view up to full opacity over 400 ms. A view that is already visible is not
     * animated, but in either case the view ends up enabled.
     */
    public void fadeIn(View view) {
        if (view.getVisibility() == View.VISIBLE) {

                          /* 0.0表示完全透明，1.0表示完全不透明 */
        } else {
            view.setVisibility(View.VISIBLE);
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(400);
            view.startAnimation(alphaAnimation);
        }
        view.setEnabled(true);
    }

    public void fadeOut(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Disabled first so the view takes no input while it disappears. A view that is not
        // visible returns early above and is left unchanged.
        view.setEnabled(false);

            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(400);
            view.startAnimation(alphaAnimation);

                    /* 0.0表示完全透明，1.0表示完全不透明 */
            view.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_countdown_detail);
        important=findViewById(R.id.item_important);
        fadeIn(important);


    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fadeOut(important);
            // This runs on key release, so the fade-out and the finish both happen on the same
            // back press. The event still reaches super below.
            finishAfterTransition();

        }
        return super.onKeyUp(keyCode, event);
    }

}
