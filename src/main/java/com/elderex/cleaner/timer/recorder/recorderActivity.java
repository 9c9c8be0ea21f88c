/*
 * Screen that applies a theme, inflates the list layout and makes the toolbar's navigation button
 * run a close listener built with this activity.
 */
package com.elderex.cleaner.timer.recorder;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ThemeUtils;
import recorder.listeners.RecorderCloseListener;

import com.elderex.MagicTodoPre.R;

public class recorderActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it sets on the activity's theme is in place when
        // the layout inflates.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_targetlist);
        findViewById(R.id.empty);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        TypedValue themeColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.title_Color, themeColor, true);
        //一个设置返回键的方法
        toolbar.setNavigationOnClickListener(new RecorderCloseListener(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

    }
}
