/*
 * Toggles one group of the home card list and records the resulting state in private preferences
 * under isShowMainList.
 */
package app.home.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class GroupToggleListener implements View.OnClickListener {
    public final MainCardAdapter adapter;

    public final int groupPosition;

    public GroupToggleListener(MainCardAdapter mainCardAdapter, int groupPosition) {
        this.adapter = mainCardAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onClick(View view) {
        MainCardAdapter adapter = this.adapter;
        int groupPosition = this.groupPosition;
        Context context = adapter.context;
        // This is read before the toggle, so it holds the state the group will have afterwards.
        // The key is shared by every group, so the last tapped group decides it.
        boolean isShowMainList = !adapter.isExpand(groupPosition);
        Context context2 = context;
        SharedPreferences.Editor edit = context2.getSharedPreferences("com.elderex.cleaner.timer_preferences", 0).edit();
        edit.putBoolean("isShowMainList", isShowMainList);
        // apply writes asynchronously and reports no failure.
        edit.apply();
        if (adapter.isExpand(groupPosition)) {
            adapter.collapseGroup(groupPosition, true);
        } else {
            adapter.expandGroup(groupPosition, true);
        }
    }
}
