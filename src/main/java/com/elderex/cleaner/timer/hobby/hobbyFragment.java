/*
 * A fragment that lists hobbies under a collapsing toolbar showing today's date, with two tabs, a
 * sort popup and an add button. onCreateView sets up the views and then starts
 * HobbyFragmentLoadThread, which reports back through a HobbyFragmentHandler bound to this
 * fragment. The public fields, such as the list, empty view, progress bar and adapter, are there
 * for those helpers to reach. The same load starts again when a returning activity sets the result
 * extra to true.
 */
package com.elderex.cleaner.timer.hobby;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

import app.hobby.listeners.AddHobbyClickListener;
import app.hobby.listeners.NavigateUpClickListener;
import app.hobby.listeners.FragmentFabScrollListener;
import app.hobby.listeners.HobbyFragmentHandler;
import app.hobby.listeners.HobbyFragmentLoadThread;
import app.hobby.adapter.HobbyAdapter;
import app.todo.core.base.util.WeekdayUtils;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class hobbyFragment extends Fragment {


    public RecyclerView recyclerView;
    public View emptyView;
    public HobbyAdapter dataAdapter;
    public ArrayList<hobby> hobbies;
    /**
     * Serves as both the expected request code and the expected result code in onActivityResult,
     * so a reload happens only when both are 0.
     */
    public static final int DEFAULT_CODE = 0;
    public View rootView;
    public SubtitleCollapsingToolbarLayout collapsingToolbar;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_hobby, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        emptyView = rootView.findViewById(R.id.empty);
        AppBarLayout appbar = rootView.findViewById(R.id.appbar);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        collapsingToolbar = rootView.findViewById(R.id.CollapsingToolbarLayout);
        // Margins are 16dp and 10dp converted to pixels.
        collapsingToolbar.setExpandedTitleMarginStart(AppPrefs.dpToPx(getContext(), 16));
        collapsingToolbar.setExpandedTitleMarginTop(AppPrefs.dpToPx(getContext(), 10));

        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, a reference is followed to its final value, so
        // typedValue.data holds the colour that is set on the collapsed title below.
        getContext().getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);

        // 获取当前日期信息
        Calendar calendar = Calendar.getInstance();
        // Example, for 5 March: "3", the month suffix, "5", the day suffix, a space and the
        // weekday text.
        collapsingToolbar.setSubtitle((calendar.get(Calendar.MONTH) + 1) + getString(R.string.title_month) + calendar.get(Calendar.DAY_OF_MONTH) + getString(R.string.calendar_day) + " " + WeekdayUtils.getWeekday());

        TabLayout tabLayout = rootView.findViewById(R.id.TabLayout);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("打卡进行中");
        // The second argument selects the tab only when none exist yet, so the first tab starts
        // selected. At the second addTab the count is 1, so that tab is added unselected.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("数据分析");
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);

        List<String> tabItemList = new ArrayList<>();
        tabItemList.add("打卡进行中");
        tabItemList.add("数据分析");
        collapsingToolbar.setCollapsedTitleTextColor(typedValue.data);
        toolbar.setNavigationOnClickListener(NavigateUpClickListener.instance);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // The list sits inside the page's nested scroll view. With nested scrolling off, its drags
        // are not passed on to nested-scroll parents.
        recyclerView.setNestedScrollingEnabled(false);


        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        XiaYiYeNestedScrollView scrollView = rootView.findViewById(R.id.scrollview);
        // Scroll changes of the outer view are forwarded to a listener that holds the FAB.
        scrollView.setXiaYiYeOnScrollChanged(new FragmentFabScrollListener(fab));

        rootView.findViewById(R.id.fab).setOnClickListener(new AddHobbyClickListener(this));
        rootView.findViewById(R.id.button_sort).setOnClickListener(this::sort);
        // Each load gets a new handler bound to this fragment; the thread passes its results
        // through it.
        HobbyFragmentHandler handler = new HobbyFragmentHandler(this);
        new HobbyFragmentLoadThread(this, handler).start();
        return rootView;

    }

    public void sort(View v) {
        // v is the clicked sort button itself, and a view's findViewById returns that view when
        // the id matches, so button_sort and v are the same button.
        MaterialButton button_sort = v.findViewById(R.id.button_sort);
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(R.menu.popup_menu_today_sort, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                button_sort.setText(item.getTitle());
                // Only the button text changes. Returning false marks the click as unhandled, so
                // the chosen item has no other effect here.
                return false;
            }
        });
        popup.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The non-short-circuit & evaluates both comparisons, but for two booleans the result is
        // the same as &&.
        if (requestCode == DEFAULT_CODE & resultCode == DEFAULT_CODE) {
            if (data == null) return;
            // A missing extra defaults to false, so no reload happens unless the result explicitly
            // reports true.
            if (data.getBooleanExtra("result", false)) {
                HobbyFragmentHandler handler = new HobbyFragmentHandler(this);
                new HobbyFragmentLoadThread(this, handler).start();
            }

        }
    }


}
