/*
 * Shows the hobby list screen: a collapsing toolbar with today's date, two tabs, a horizontal
 * strip of this week's days, and a vertical list of hobbies. onCreate starts
 * HobbyActivityLoadThread, which reports through HobbyActivityHandler. The same thread and handler
 * pair is started again when the add screen returns with a true "result". The floating button
 * opens addHobbyActivity using DEFAULT_CODE as the request code.
 */
package com.elderex.cleaner.timer.hobby;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

import app.common.utils.AppUtils;
import app.hobby.listeners.BackClickListener;
import app.hobby.listeners.HobbyActivityLoadThread;
import app.hobby.listeners.HobbyActivityHandler;
import app.hobby.listeners.FabScrollListener;
import app.hobby.adapter.HobbyAdapter;
import app.hobby.listeners.top.HobbyTopAdapter;
import app.hobby.listeners.top.HobbyTopItem;
import app.todo.core.base.util.WeekdayUtils;
import app.ui.dialog.ThemeUtils;
import app.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class hobbyActivity extends AppCompatActivity {
    public SubtitleCollapsingToolbarLayout collapsingToolbar;
    /**
     * Used both as the request code for addHobbyActivity and as the result code that triggers a
     * reload.
     */
    public static final int DEFAULT_CODE = 0;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ArrayList<hobby> hobbyList;
    public View emptyView;
    public HobbyAdapter listAdapter;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 0; in Android, result code 0 equals RESULT_CANCELED, so the reload
        // depends on the "result" extra rather than on a RESULT_OK code.
        if (requestCode == DEFAULT_CODE & resultCode == DEFAULT_CODE) {
            if (data == null) return;
            // A missing or false "result" extra skips the reload; a true one starts a new load
            // thread with a new handler.
            if (data.getBooleanExtra("result", false)) {
                HobbyActivityHandler uiHandler = new HobbyActivityHandler(hobbyActivity.this);
                HobbyActivityLoadThread hobbyThread = new HobbyActivityLoadThread(hobbyActivity.this, uiHandler);
                hobbyThread.start();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(hobbyActivity.this);
        setContentView(R.layout.activity_hobby);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.empty);

        AppBarLayout page_down_appBarLayout = findViewById(R.id.appbar);//APP页面顶部
        final Toolbar toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.CollapsingToolbarLayout);

        // The expanded title margins are given in dp and converted to pixels for the current
        // screen.
        collapsingToolbar.setExpandedTitleMarginStart(AppPrefs.dpToPx(this, 16));
        collapsingToolbar.setExpandedTitleMarginTop(AppPrefs.dpToPx(this, 10));
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // Resolves the theme's title_Color attribute; typedValue.data is used later as the
        // collapsed title colour.
        theme.resolveAttribute(R.attr.title_Color, typedValue, true);
        //获取设置的颜色
        Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: on 5 March the subtitle starts with "3", the
        // month string, "5", the day string, then the weekday.
        collapsingToolbar.setSubtitle((mCalendar.get(Calendar.MONTH) + 1) + getString(R.string.title_month) + mCalendar.get(Calendar.DAY_OF_MONTH) + getString(R.string.calendar_day) + " " + WeekdayUtils.getWeekday());
        TabLayout tabLayout = findViewById(R.id.TabLayout);
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("打卡进行中");
        // A tab is selected only if the layout has no tabs yet, so the first tab starts selected
        // and the second does not.
        tabLayout.addTab(tab1, tabLayout.getTabCount() == 0);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("数据分析");
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("打卡进行中");
        tabs.add("数据分析");
        collapsingToolbar.setCollapsedTitleTextColor(typedValue.data);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so the list scrolls as part of the outer nested scroll
        // view.
        recyclerView.setNestedScrollingEnabled(false);
        FloatingActionButton fab = findViewById(R.id.fab);

        XiaYiYeNestedScrollView nestedScrollView = findViewById(R.id.scrollview);
        // FabScrollListener receives the scroll changes of the outer view, together with the
        // floating button.
        nestedScrollView.setXiaYiYeOnScrollChanged(new FabScrollListener(fab));
        //开始后台线程加载数据
        HobbyActivityHandler uiHandler = new HobbyActivityHandler(hobbyActivity.this);
        HobbyActivityLoadThread hobbyThread = new HobbyActivityLoadThread(hobbyActivity.this, uiHandler);
        hobbyThread.start();

        RecyclerView topRecyclerView = findViewById(R.id.recyclerView_top);
        ArrayList<HobbyTopItem> topItemList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Stepping back that many days and then
        // forward one day per item gives Sunday through Saturday: on a Wednesday (4) the code goes
        // back 4 days to Saturday, then adds 7 days.
        for (int i = 0; i < dayOfWeek; i++) {
            calendar.add(Calendar.DATE, -1);
        }
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, +1);
            // Only the day whose DAY_OF_WEEK equals today's gets true as its third argument.
            HobbyTopItem item = new HobbyTopItem(simpleDateFormat.format(calendar.getTime()), AppUtils.getDayLabel(calendar.get(Calendar.DAY_OF_WEEK), dayOfWeek), calendar.get(Calendar.DAY_OF_WEEK) == dayOfWeek);
            // Items whose label matches one of these cases get fixed total and done counts; other
            // labels keep whatever HobbyTopItem sets.
            switch (AppUtils.getDayLabel(calendar.get(Calendar.DAY_OF_WEEK), dayOfWeek)) {
                case "三":
                    item.total = 100;
                    item.done = 100;
                    break;
                case "二":
                    item.total = 10;
                    item.done = 5;
                    break;
                case "今":
                    item.total = 10;
                    item.done = 8;
                    break;
                case "四":
                    item.total = 100;
                    item.done = 5;
                    break;
                case "日":
                    item.total = 8;
                    item.done = 5;
                    break;
            }
            topItemList.add(item);
        }

        HobbyTopAdapter hobbyTopAdapter = new HobbyTopAdapter(topItemList, this);
        LinearLayoutManager topLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The manager is built vertical but set to horizontal here, so the week strip scrolls
        // sideways.
        topLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayout);
        topRecyclerView.setAdapter(hobbyTopAdapter);


    }


    public void sort(View view) {

        final MaterialButton sortButton = findViewById(R.id.button_sort);
        PopupMenu sortMenu = new PopupMenu(this, view);
        sortMenu.getMenuInflater().inflate(R.menu.popup_menu_today_sort, sortMenu.getMenu());
        sortMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Picking a sort option only changes the button's label to the item's title; the
                // list itself is not reordered here.
                sortButton.setText(item.getTitle());

                return false;
            }
        });
        sortMenu.show();
    }


    public void startOtherActivity(View view) {
        Intent intent = new Intent(this, addHobbyActivity.class);
        // The result returns to onActivityResult under DEFAULT_CODE.
        startActivityForResult(intent, DEFAULT_CODE);
    }


}
