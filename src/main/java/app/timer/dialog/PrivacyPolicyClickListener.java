/*
 * Opens urlBrowseActivity from the stored context on each click. It passes a "title" extra with
 * the privacy policy heading and a "url" extra holding the policy page address.
 */
package app.timer.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.main.urlBrowseActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Context context;

    public PrivacyPolicyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(context, urlBrowseActivity.class);
        intent.putExtra("title", "隐私条约");
        intent.putExtra("url", "http://www.vendor.example/privacy.html");
        context.startActivity(intent);
    }
}
