/*
 * Shows the user details layout under a day or night theme, with a transparent status bar and
 * content laid out behind it, and then applies the matching day or night style.
 */
package com.elderex.cleaner.timer.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elderex.MagicTodoPre.R;

import app.ui.dialog.ThemeUtils;

import app.util.AppPrefs;

public class userDetailsActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(ThemeUtils.isNightMode(this) ? R.style.NightTheme : R.style.DayTheme);
        setContentView(R.layout.fragment_user_details);


        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This flag must be set for the setStatusBarColor call below to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);

        if (ThemeUtils.isNightMode(this)) {
            AppPrefs.applyNightStyle(this);
        } else {
            AppPrefs.applyDayStyle(this);
        }

    }

    public void close(View view) {
        // Runs the return transition before the activity finishes.
        finishAfterTransition();
    }
}
