/*
 * Switches a countdown screen between two views when a tab is selected. Tab 0 shows the first
 * label and value pair together with the activity's recycler view; any other tab shows the second
 * pair together with the linear list layout. The hidden side is made INVISIBLE, so both sides keep
 * their place in the layout. Unselect and reselect events do nothing.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elderex.cleaner.timer.countdown.countdownActivity;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    /**
     * Only its recyclerView field is used, and it is toggled opposite to the list layout.
     */
    public final countdownActivity activity;
    public final LinearLayout listLayout;
    public final TextView firstLabel;
    public final TextView firstValue;
    public final TextView secondLabel;
    public final TextView secondValue;

    public TabSelectListener(countdownActivity activity, TextView firstLabel, TextView firstValue, TextView secondLabel, TextView secondValue, LinearLayout listLayout) {
        this.activity = activity;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.listLayout = listLayout;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 is handled as the second tab.
        if (tab.getPosition() == 0) {
            firstLabel.setVisibility(View.VISIBLE);
            firstValue.setVisibility(View.VISIBLE);
            secondLabel.setVisibility(View.INVISIBLE);
            secondValue.setVisibility(View.INVISIBLE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.INVISIBLE);
            return;
        }
        secondLabel.setVisibility(View.VISIBLE);
        secondValue.setVisibility(View.VISIBLE);
        firstLabel.setVisibility(View.INVISIBLE);
        firstValue.setVisibility(View.INVISIBLE);
        activity.recyclerView.setVisibility(View.INVISIBLE);
        listLayout.setVisibility(View.VISIBLE);
        // Replays the list layout's layout animation on its next layout pass, so the list animates
        // in each time its tab is chosen.
        listLayout.scheduleLayoutAnimation();
    }

    /**
     * Nothing needs undoing here because onTabSelected sets the visibility of every view for the
     * new tab.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
