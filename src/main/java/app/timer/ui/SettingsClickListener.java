package app.timer.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elderex.cleaner.timer.main.MainFragment;
import com.elderex.cleaner.timer.setting.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SettingsClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getContext() provides the context for the intent, so the fragment must be attached when
        // it is clicked.
        Fragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), SettingActivity.class);
        fragment.startActivity(intent);
    }
}
