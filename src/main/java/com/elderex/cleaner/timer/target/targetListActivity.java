/*
 * Builds a screen that lists goal groups in a two-column staggered grid. onCreate applies the
 * theme, inflates the layout and wires the toolbar's back button. It then builds four TargetGroup
 * objects in place, each with its CountdownItem sub-tasks, and hands them to a TargetGroupAdapter.
 * The list sits inside a XiaYiYeNestedScrollView, whose scroll changes go to a
 * TargetScrollListener that holds the floating action button.
 */
package com.elderex.cleaner.timer.target;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

import app.globals.CountdownItem;
import target.listeners.TargetListCloseListener;
import target.listeners.TargetScrollListener;
import target.adapter.TargetGroup;
import target.adapter.TargetGroupAdapter;
import app.ui.dialog.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**************************************************
 * 功能简介：目标事项显示的页面
 **************************************************/
public class targetListActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;

    /**
     * Set in onCreate to an adapter over the four groups, and null before that.
     */
    public TargetGroupAdapter adapter;
    public View emptyView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that any theme it applies is already in effect when the
        // layout is inflated.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_targetlist);
        emptyView=findViewById(R.id.empty);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TypedValue typedValueTitle = new TypedValue();
        getTheme().resolveAttribute(R.attr.title_Color, typedValueTitle, true);
        // Back navigation is handed to TargetListCloseListener, which receives this activity.
        toolbar.setNavigationOnClickListener(new TargetListCloseListener(this));
        recyclerView = findViewById(R.id.recyclerView);
        //瀑布流布局
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ArrayList<TargetGroup>targetGroups=new ArrayList<>();
        // With nested scrolling off, the enclosing scroll view handles scrolling, and the scroll
        // callbacks wired up at the end of onCreate come from that outer view.
        recyclerView.setNestedScrollingEnabled(false);

        //假数据
        TargetGroup targetGroup1 = new TargetGroup();
        targetGroup1.title = "新的一年";
        // total and doneCount are plain counts given to the adapter; here 25 of 365 are done.
        targetGroup1.total = 365;
        targetGroup1.doneCount = 25;
        // The cast holds because getSubTasks builds and returns an ArrayList, although its
        // declared type is List.
        targetGroup1.subTasks =
                (ArrayList<CountdownItem>) getSubTasks();
        targetGroups.add(targetGroup1);

        TargetGroup targetGroup2 = new TargetGroup();
        targetGroup2.title = "在我30岁之前";
        targetGroup2.total = 10950;
        // This group has 7300 of 10950 done, which is two thirds of its total.
        targetGroup2.doneCount = 7300;
        ArrayList<CountdownItem> subTasks = new ArrayList<>();
        CountdownItem subTask1 = new CountdownItem();
        subTask1.title = "买一套200平米的房子";
        subTasks.add(subTask1);
        CountdownItem subTask2 = new CountdownItem();
        subTask2.title = "娶一个喜欢的老婆";
        subTasks.add(subTask2);
        CountdownItem subTask3 = new CountdownItem();
        subTask3.title = "存款达300万";
        subTasks.add(subTask3);
        CountdownItem subTask4 = new CountdownItem();
        // Only this fourth sub-task is marked finished; the other three leave finished unset.
        subTask4.finished = true;
        subTask4.title = "开一家公司";
        subTasks.add(subTask4);
        targetGroup2.subTasks = subTasks;
        targetGroups.add(targetGroup2);

        TargetGroup targetGroup3 = new TargetGroup();
        targetGroup3.title = "在我的不惑之年";
        targetGroup3.total = 14600;
        targetGroup3.doneCount = 7300;
        ArrayList<CountdownItem> subTasks3= new ArrayList<>();
        CountdownItem subTask2_1 = new CountdownItem();
        subTask2_1.title = "心态保持年轻，就跟小伙子一样";
        subTasks3.add(subTask2_1);
        CountdownItem subTask2_2 = new CountdownItem();
        subTask2_2.title = "对那个她好好的";
        subTasks3.add(subTask2_2);
        targetGroup3.subTasks = subTasks3;
        targetGroups.add(targetGroup3);

        TargetGroup targetGroup4 = new TargetGroup();
        targetGroup4.title = "在我的花甲之年";
        targetGroup3.title = "在我的不惑之年";
        targetGroup4.total = 21900;
        targetGroup4.doneCount = 7300;
        ArrayList<CountdownItem> subTasks4= new ArrayList<>();
        CountdownItem subTask3_1 = new CountdownItem();
        subTask3_1.title = "和她旅行过40+个地方";
        subTasks4.add(subTask3_1);
        CountdownItem subTask3_2 = new CountdownItem();
        subTask3_2.title = "养育一个孩子";
        subTasks4.add(subTask3_2);
        targetGroup4.subTasks = subTasks4;
        targetGroups.add(targetGroup4);
        // The adapter receives the four groups in the order they were added to the list.
        adapter = new TargetGroupAdapter(this,targetGroups);

        //绑定适配器
        recyclerView.setAdapter(adapter);

        recyclerView.setVisibility(View.VISIBLE);
        // The list always holds four groups here, so the list is shown and the empty placeholder
        // hidden; INVISIBLE still keeps the placeholder's layout space.
        emptyView.setVisibility(View.INVISIBLE);

        FloatingActionButton fab = findViewById(R.id.fab);
        XiaYiYeNestedScrollView scrollView=findViewById(R.id.scrollview);
        // The FAB is not changed directly here; TargetScrollListener receives it and reacts to the
        // outer scroll view's changes.
        scrollView.setXiaYiYeOnScrollChanged(new TargetScrollListener(fab));
    }

    //测试数据
    private List<CountdownItem> getSubTasks() {
        // Returns a new list on each call with three items, of which the first and third are
        // marked finished.
        ArrayList<CountdownItem> subTasks = new ArrayList<>();
        CountdownItem subTask1 = new CountdownItem();
        subTask1.title = "变帅，要帅过彭于晏";
        subTask1.finished = true;
        subTasks.add(subTask1);
        CountdownItem subTask2 = new CountdownItem();
        subTask2.title = "瘦到130斤";
        subTasks.add(subTask2);
        CountdownItem subTask3 = new CountdownItem();
        subTask3.title = "绩点达到4.0以上";
        subTask3.finished = true;
        subTasks.add(subTask3);
        return subTasks;
    }
}
