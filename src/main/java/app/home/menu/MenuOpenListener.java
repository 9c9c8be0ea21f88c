package app.home.menu;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.countdown.countdownActivity;
import com.elderex.cleaner.timer.hobby.hobbyActivity;
import com.elderex.cleaner.timer.hobby.hobbyDetailsActivity;
import com.elderex.cleaner.timer.lifeClock.lifeClockActivity;
import com.elderex.cleaner.timer.main.MainFragment;
import com.elderex.cleaner.timer.recorder.recorderActivity;
import com.elderex.cleaner.timer.target.targetListActivity;
import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

import app.browse.TypeAdapter;
import app.browse.TypeOpenListener;
import app.timer.ui.FragmentItemsHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * Opens what a side-menu row names. A row titled like a home card takes that card's route
 * (CardClickListener) when the home fragment is shown, and the drawer closes; elsewhere the card's
 * screen is started as an activity. The home row brings the home fragment back. A type row opens
 * the task list of that type as TypeOpenListener does. Other rows only move the highlight.
 */
public final class MenuOpenListener implements MenuAdapter.MenuSelectListener {
    public final AppCompatActivity activity;

    public MenuOpenListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(MenuEntry menuItem) {
        // Type rows match by title. The first type with that title opens, and a title with no
        // match does nothing.
        if (menuItem.type == 2) {
            for (type category : LitePal.where("title = ?", menuItem.title).find(type.class)) {
                // The adapter only carries the activity; both of its lists and the clicked view
                // are passed as null.
                new TypeOpenListener(new TypeAdapter(activity, null, null), category).onClick(null);
                return;
            }
            return;
        }
        // The analysis row always starts the details screen, whether or not the home fragment is
        // shown.
        if (menuItem.title.equals(activity.getString(R.string.title_analysis))) {
            activity.startActivity(new Intent(activity, hobbyDetailsActivity.class));
            return;
        }
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Without a nav host the home row falls through, and since it is not a card title it does
        // nothing. Passing false to popBackStack keeps mainFragment itself on the stack.
        if (host != null && menuItem.title.equals("首页")) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack(R.id.mainFragment, false);
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
            return;
        }
        // The index of a title here is the card type code that CardClickListener dispatches on.
        List<String> cardTitles = Arrays.asList(activity.getString(R.string.today_todo), activity.getString(R.string.title_todo),
                activity.getString(R.string.title_hobby), activity.getString(R.string.title_tomato), activity.getString(R.string.title_countdown),
                activity.getString(R.string.title_timeliness), null, null, activity.getString(R.string.my_target), activity.getString(R.string.title_type));
        // Slots 6 and 7 are null so the later titles keep their card codes. If two titles were
        // equal, indexOf would return the first one.
        int cardType = cardTitles.indexOf(menuItem.title);
        if (cardType < 0) {
            return;
        }
        // The card route runs in place only when the home fragment is the primary navigation
        // fragment.
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (shown instanceof MainFragment) {
            CardItem card = new CardItem();
            card.type = cardType;
            CardGroup group = new CardGroup();
            group.items = new ArrayList<>(Arrays.asList(card));
            ArrayList<CardGroup> groups = new ArrayList<>(Arrays.asList(group));
            // The single group holds only this card, so the two zero indices select it.
            new CardClickListener(new MainCardAdapter(activity, groups, false, new FragmentItemsHolder((MainFragment) shown, groups)), 0, 0).onClick(null);
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
            return;
        }
        // This array must stay index-aligned with cardTitles. A slot whose title is null is never
        // selected.
        Class<?>[] screens = {todoActivity.class, todoActivity.class, hobbyActivity.class, tomatoActivity.class, countdownActivity.class,
                lifeClockActivity.class, null, recorderActivity.class, targetListActivity.class, typeBrowsectivity.class};
        Intent intent = new Intent(activity, screens[cardType]);
        if (cardType == 0) {
            // Today's list is the task list filtered by today's date, as the home card filters it.
            Calendar calendar = Calendar.getInstance();
            // MONTH is 0-based, hence the +1. Fields are not zero-padded, so March 5 gives
            // "year-3-5".
            String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            intent.putExtra("isDefault", false);
            intent.putExtra("title", menuItem.title);
            intent.putExtra("sort", today);
            // The date string is bound to the ? in this condition; it is also sent as the sort
            // extra.
            intent.putExtra("condition", "array_day = ?");
            intent.putExtra("content", today);
        }
        activity.startActivity(intent);
    }
}
