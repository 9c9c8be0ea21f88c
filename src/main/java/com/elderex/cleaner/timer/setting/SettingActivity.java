/*
 * Settings screen that applies a theme, inflates its layout and makes the toolbar's navigation
 * button run a close listener built with this activity. gotoP and gotoU each open
 * urlBrowseActivity, passing a title and an address as string extras under the keys title and url.
 * The nested fragment builds its preference list from an XML resource.
 */
package com.elderex.cleaner.timer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

import app.ui.dialog.ThemeUtils;
import setting.listeners.SettingCloseListener;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.main.urlBrowseActivity;

public class SettingActivity extends AppCompatActivity {

    /**
     * Public, void and taking one View, which is the signature a layout onClick handler needs; the
     * view itself is not used.
     */
    public void gotoP(View view) {
        Intent intent = new Intent(SettingActivity.this, urlBrowseActivity.class);
        intent.putExtra("title", "隐私条约");
        intent.putExtra("url", "http://www.app-site.example/private.html");
        startActivity(intent);
    }

    /**
     * Built like gotoP; only the title and the address differ.
     */
    public void gotoU(View view) {
        Intent intent = new Intent(SettingActivity.this, urlBrowseActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "http://www.app-site.example/user.html");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout inflates under whatever theme it sets.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_setting);
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        //一个设置返回键的方法
        toolbar.setNavigationOnClickListener(new SettingCloseListener(this));

    }

    /**
     * Fragment that inflates R.xml.setting into its preference hierarchy.
     */
    public static class SettingFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey comes from the framework; when it is null the whole hierarchy is shown,
            // otherwise only the screen under that key.
            setPreferencesFromResource(R.xml.setting, rootKey);
        }
    }
}
