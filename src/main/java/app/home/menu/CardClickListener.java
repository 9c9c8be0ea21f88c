/*
 * Opens the screen behind a tapped home card. The adapter creates one listener per bound card and
 * fixes its group and child positions. On click, the listener looks those positions up in the item
 * list held by the adapter's host. It then switches on the card's type to either navigate within
 * the navigation graph or start an activity. The today case also writes its filter into shared
 * global fields before navigating.
 */
package app.home.menu;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.countdown.countdownActivity;
import com.elderex.cleaner.timer.lifeClock.lifeClockActivity;
import com.elderex.cleaner.timer.main.MainFragment;
import com.elderex.cleaner.timer.recorder.recorderActivity;
import com.elderex.cleaner.timer.target.targetListActivity;
import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

import app.globals.Globals;
import app.timer.ui.FragmentItemsHolder;
import androidx.navigation.Navigation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public final class CardClickListener implements View.OnClickListener {
    public final MainCardAdapter adapter;

    /**
     * Positions are captured at bind time, so a list change without a rebind can make them point
     * at another card or past the end.
     */
    public final int groupPosition;

    public final int childPosition;

    public CardClickListener(MainCardAdapter mainCardAdapter, int groupPosition, int childPosition) {
        this.adapter = mainCardAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        final MainCardAdapter adapter = this.adapter;
        int groupPosition = this.groupPosition;
        int childPosition = this.childPosition;
        // The cast assumes the adapter's host is a FragmentItemsHolder, and any other MainHost
        // throws ClassCastException. The card is looked up in the holder's items, not the
        // adapter's groups, so both lists must share positions.
        FragmentItemsHolder fragmentItemsHolder = (FragmentItemsHolder) adapter.listener;
        MainFragment mainFragment = fragmentItemsHolder.fragment;
        ArrayList<CardGroup> lastShowCardGroup = fragmentItemsHolder.items;
        // Throws a NullPointerException when the holder has no fragment, before any context or
        // view is used.
        Objects.requireNonNull(mainFragment);
        Intent intent;
        switch (lastShowCardGroup.get(groupPosition).items.get(childPosition).type) {
            case 0:
                // 今日待办：按当天日期筛选
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1. No zero padding is added, so month
                // index 8 and day 5 give year-9-5.
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                String str = year + "-" + month + "-" + day;
                Globals.lastQuery = mainFragment.getString(R.string.today_todo);
                Globals.lastFilter = str;
                // The selection has one ? placeholder, and the same date string is stored as both
                // filter and source.
                Globals.lastTag = "array_day = ?";
                Globals.lastSource = str;
                Globals.isFirstLaunch = false;
                // The fragment's view must be attached inside a navigation host, or
                // findNavController throws.
                NavController controller = Navigation.findNavController(mainFragment.getView());
                controller.navigate(R.id.action_mainFragment_to_todoFragement);
                return;
            case 1:
                intent = new Intent(mainFragment.getContext(), todoActivity.class);
                mainFragment.startActivity(intent);
                return;
            case 2:
                Navigation.findNavController(mainFragment.getView()).navigate(R.id.action_mainFragment_to_hobbyFragment);
                return;
            case 3:
                Navigation.findNavController(mainFragment.getView()).navigate(R.id.action_mainFragment_to_tomatoFragment);
                return;
            case 4:
                intent = new Intent(mainFragment.getContext(), countdownActivity.class);
                mainFragment.startActivity(intent);
                return;
            case 5:
                intent = new Intent(mainFragment.getContext(), lifeClockActivity.class);
                mainFragment.startActivity(intent);
                return;
            case 7:
                intent = new Intent(mainFragment.getContext(), recorderActivity.class);
                mainFragment.startActivity(intent);
                return;
            case 8:
                intent = new Intent(mainFragment.getContext(), targetListActivity.class);
                mainFragment.startActivity(intent);
                return;
            case 9:
                intent = new Intent(mainFragment.getContext(), typeBrowsectivity.class);
                mainFragment.startActivity(intent);
                return;
            // Type 6 and any unknown type land here, and the tap does nothing.
            default:
                return;
        }
    }
}
