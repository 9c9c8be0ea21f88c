package com.elderex.cleaner.timer.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import c.s.g_2;
import c.s.i;

import app.ui.dialog.ThemeUtils;
import setting.listeners.SettingCloseListener;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.main.urlBrowseActivity;

/**
 * Settings screen. gotoP and gotoU open the privacy and user agreement pages in urlBrowseActivity.
 */
public class SettingActivity extends AppCompatActivity {

    public void gotoP(View view) {
        Intent intent = new Intent(SettingActivity.this, urlBrowseActivity.class);
        intent.putExtra("title", "隐私条约");
        intent.putExtra("url", "http://www.app-site.example/private.html");
        startActivity(intent);
    }

    public void gotoU(View view) {
        Intent intent = new Intent(SettingActivity.this, urlBrowseActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "http://www.app-site.example/user.html");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_setting);
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        //一个设置返回键的方法
        toolbar.setNavigationOnClickListener(new SettingCloseListener(this));

    }

    /**
     * Fragment that inflates R.xml.setting into the preference hierarchy held by V.
     */
    public static class SettingFragment extends g_2 {
        @Override
        public void v0(Bundle savedInstanceState, String rootKey) {
            c.s.j v = V;
            if (v == null) {
                // V exists only after the base onCreate has run, so calling earlier is rejected.
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            PreferenceGroup p;
            Preference preference;
            Context context = Z;
            PreferenceScreen preferenceScreen = v.g;
            // The e flag is set only while the XML is being inflated and cleared once pending
            // edits are applied.
            v.e = true;
            i iVar = new i(context, v);
            XmlResourceParser xml = context.getResources().getXml(R.xml.setting);
            try {
                preference = iVar.c(xml, preferenceScreen);
            } finally {
                xml.close();
            }
            // The cast fails if the root element of R.xml.setting is not a PreferenceScreen.
            PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
            preferenceScreen2.p(v);
            SharedPreferences.Editor editor = v.d;
            if (editor != null) {
                editor.apply();
            }
            v.e = false;

            v = V;
            p = v.g;
            // A differing screen replaces the old one, whose t() is called first. The same screen
            // leaves p null, so nothing is posted.
            if (preferenceScreen2 != p) {
                if (p != null) {
                    p.t();
                }
                v.g = preferenceScreen2;
                p = preferenceScreen2;
            } else {
                p = null;
            }
            if (p != null) {
                this.X = true;
                // Message 1 is posted only when Y is set and none is already queued, so repeated
                // calls do not stack messages.
                if (this.Y && !this.c0.hasMessages(1)) {
                    this.c0.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}
