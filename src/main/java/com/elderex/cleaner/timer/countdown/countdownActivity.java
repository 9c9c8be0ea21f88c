/*
 * Builds a screen of countdown entries. It applies the theme, sets up two tabs whose selection
 * goes to a listener holding the four title views and a layout, and fills a vertical RecyclerView
 * with six hard-coded CountdownItem entries through a CountdownAdapter. Scroll changes of the
 * XiaYiYeNestedScrollView go to a listener holding the floating action button. sort opens a popup
 * menu and writes the picked entry's title onto the sort button.
 */
package com.elderex.cleaner.timer.countdown;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;
import app.ui.listener.ScrollFabListener;
import app.ui.listener.TabSelectListener;
import app.countdown.ui.CountdownAdapter;
import app.globals.CountdownItem;
import app.ui.dialog.ThemeUtils;
import app.text.util.StringHelper;

import java.util.ArrayList;

public class countdownActivity extends AppCompatActivity {


    /**
     * Assigned in onCreate and null before it runs.
     */
    public RecyclerView recyclerView;


    public CountdownAdapter adapter;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Placeholder view that onCreate makes invisible, because the list it builds always holds six
     * entries.
     */
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so any theme it sets is already in force when the layout
        // is inflated.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_countdown);
        TextView title_bottom = findViewById(R.id.title_bottom);
        TextView title_top = findViewById(R.id.title_top);
        TextView title_bottom2 = findViewById(R.id.title_bottom2);
        TextView title_top2 = findViewById(R.id.title_top2);
        LinearLayout linearLayout = findViewById(R.id.linearlayout);
        ArrayList<String> tabTitles = new ArrayList<>();
        emptyView = findViewById(R.id.empty);

        TabLayout tabLayout = this.findViewById(R.id.TabLayout);
        // The second argument selects a tab only while no tab exists yet. Here a count of 0 gives
        // true for the first tab, and a count of 1 gives false for the second. The listener is
        // added after both tabs, so this first selection never reaches it.
        tabLayout.addTab(tabLayout.newTab().setText("我的日子"), tabLayout.getTabCount() == 0);
        tabLayout.addTab(tabLayout.newTab().setText("流逝"), tabLayout.getTabCount() == 0);
        tabTitles.add("我的日子");
        tabTitles.add("流逝");
        TabSelectListener tabListener = new TabSelectListener(this, title_bottom, title_top, title_bottom2, title_top2, linearLayout);
        tabLayout.addOnTabSelectedListener(tabListener);


        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<CountdownItem> list = new ArrayList<>();

        // Nested scrolling is off for the list. Scroll changes are watched on the
        // XiaYiYeNestedScrollView set up at the end of onCreate instead.
        recyclerView.setNestedScrollingEnabled(false);

        // each helper call adds the filled item to the list and returns a fresh one
        CountdownItem app1 = new CountdownItem();
        app1.title = "2020年到来";
        app1.isPassed = 1;
        // 385 days, written as 365 plus 20.
        app1.dayCount = 365 + 20;
        CountdownItem app2 = StringHelper.addAndCreateItem(list, app1);

        app2.title = "林悦小姐的生日";
        app2.dayCount = 13;
        app2.timestamp = 100;
        app2.style = 0;
        CountdownItem app3 = StringHelper.addAndCreateItem(list, app2);

        app3.dayCount = 1562;
        app3.isPassed = 1;
        app3.title = "第一次拍拖";
        CountdownItem app4 = StringHelper.addAndCreateItem(list, app3);

        app4.title = "安卓清理君出世";
        app4.highlighted = true;
        // 367 days, written as 365 plus 2.
        app4.dayCount = 365 + 2;
        app4.style = 2;
        CountdownItem app5 = StringHelper.addAndCreateItem(list, app4);

        app5.style = 0;
        app5.title = "寒假结束返校";
        app5.dayCount = 31;
        app5.highlighted = true;
        CountdownItem app6 = StringHelper.addAndCreateItem(list, app5);

        app6.dayCount = 21;
        app6.title = "我的生日";
        // The last entry is added directly because no further item is needed. The list now holds
        // six entries in the order they were filled.
        list.add(app6);
        adapter = new CountdownAdapter(this, list);

        recyclerView.setAdapter(adapter);

        // The list is shown and the placeholder hidden unconditionally, since the list is never
        // empty at this point.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);

        FloatingActionButton fab = findViewById(R.id.fab);

        XiaYiYeNestedScrollView scrollView = findViewById(R.id.scrollview);
        scrollView.setXiaYiYeOnScrollChanged(new ScrollFabListener(fab));

    }


    /**
     * The popup is anchored to the view passed in, while the label goes onto the button found by
     * id. These two need not be the same view.
     */
    public void sort(View view) {
        MaterialButton button = findViewById(R.id.button_sort);

        PopupMenu popup = new PopupMenu(this, view);

        popup.getMenuInflater().inflate(R.menu.popup_menu_today_sort, popup.getMenu());

        PopupMenu.OnMenuItemClickListener listener_popup = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Copies the picked menu entry's title onto the sort button.
                button.setText(item.getTitle());
                return false;
            }
        };
        popup.setOnMenuItemClickListener(listener_popup);


        popup.show();
    }

}
