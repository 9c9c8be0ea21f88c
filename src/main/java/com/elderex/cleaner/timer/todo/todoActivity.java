/*
 * Shows one filtered list of tasks split into two groups, a side list of menu functions, and a
 * bottom dialog for adding a task. The task list and the function menu are each loaded by a
 * started thread that is paired with a handler bound to this activity. newTask pre-fills the new
 * item from the active filter held in filterColumn and selectedValue. When the user returns from a
 * task's details, onResume reloads that task from LitePal, then moves it between the groups or
 * drops it, refreshes the adapter and calls saveTasks. Globals.detailsOpened, openedGroup and
 * openedRow carry the opened row into onResume.
 */
package com.elderex.cleaner.timer.todo;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;

import app.util.AppPrefs;
import com.lxj.xpopup.core.PopupInfo;

import app.globals.CountdownItem;
import app.globals.Globals;
import app.home.menu.MenuAdapter;
import app.todo.listeners.ActivityCloseListener;
import app.todo.listeners.ActivityFinishListener;
import app.todo.listeners.AddTaskCallback;
import app.todo.listeners.DateListMenuListener;
import app.todo.listeners.FabScrollListener;
import app.todo.listeners.TodoAdapterHandler;
import app.todo.listeners.TodoLayoutManager;
import app.todo.listeners.TodoLoadThread;
import app.todo.listeners.TodoMenuLoadThread;
import app.todo.listeners.TodoUiHandler;
import app.todo.list.TaskAdapter;
import app.todo.list.TaskGroup;
import app.ui.dialog.ThemeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class todoActivity extends AppCompatActivity {
    public static final int defaultType = 0;
    public SubtitleCollapsingToolbarLayout collapsingToolbar;
    /**
     * Key under which saveTasks stores reminder times, and compared with todayDate in onResume; it
     * must be set before either runs.
     */
    public String listDate;

    public TaskAdapter expandableAdapter;


    /**
     * Group 0 holds unfinished tasks and group 1 finished ones, as onResume moves items; saveTasks
     * and onResume need both groups to exist.
     */
    public ArrayList<TaskGroup> taskGroups = new ArrayList<>();
    public ArrayList<CountdownItem> pendingTasks = new ArrayList<>();
    public ArrayList<CountdownItem> finishedTasks = new ArrayList<>();
    public ExpandableRecyclerView recyclerView;
    public Intent intent;
    public List<task_db> tasks;

    public String todayDate;
    /**
     * Condition of the current filter, such as "array_day = ?"; while it is empty, newTask opens
     * the dialog with a default item.
     */
    public String filterColumn = "";
    /**
     * Argument for the filter's placeholder: a year-month-day string, a type value or an integer
     * degree, depending on filterColumn.
     */
    public String selectedValue;
    public AddTaskBottomDialog addTaskDialog;
    public View emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_todo);
        // Cleared so onResume does not act on a details flag left set before this activity was
        // created.
        Globals.detailsOpened = false;
        intent = getIntent();


        //初始化界面
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // No zero padding, so month 3 and day 5 end in "-3-5"; onResume compares this string with
        // listDate and createdBy, so their formats must match exactly.
        todayDate = year + "-" + month + "-" + day;


        emptyView = findViewById(R.id.empty);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ActivityCloseListener(this));
        toolbar.setOnMenuItemClickListener(new DateListMenuListener(this));


        AppBarLayout appBarLayout = findViewById(R.id.appbar);


        Toolbar toolbar_Title = findViewById(R.id.toolbar);

        collapsingToolbar = findViewById(R.id.CollapsingToolbarLayout);

        collapsingToolbar.setExpandedTitleMarginStart(AppPrefs.dpToPx(this, 16.0f));
        collapsingToolbar.setExpandedTitleMarginTop(AppPrefs.dpToPx(this, 10.0f));

        String subtitle = getString(R.string.todo_subtitle);

        collapsingToolbar.setSubtitle(subtitle);


        //标题栏收起时不隐藏subtitle字体颜色
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        // With resolveRefs true, data holds the resolved color value of the title_Color attribute.
        final int customColor = typedValue.data;

        collapsingToolbar.setExpandedTitleTextColor(customColor);
        collapsingToolbar.setCollapsedSubtitleTextColor(customColor);


        collapsingToolbar.setExpandedSubtitleTextColor(customColor);
        collapsingToolbar.setCollapsedSubtitleTextColor(customColor);
        collapsingToolbar.setCollapsedTitleTextColor(customColor);

        toolbar_Title.setNavigationOnClickListener(new ActivityFinishListener(this));


        recyclerView = findViewById(R.id.recyclerView);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);


        recyclerView.setLayoutAnimation(controller);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(
                layoutManager

        );

        //异步加载列表
        TodoUiHandler uiHandler = new TodoUiHandler(this);
        // Loading runs on a separate thread, which is given a handler bound to this activity.
        new TodoLoadThread(this, uiHandler).start();


        //滑动事件
        FloatingActionButton fab = findViewById(R.id.fab);

        XiaYiYeNestedScrollView scrollView = findViewById(R.id.scrollview);
        // Scroll changes are passed to a listener that holds the floating action button.
        scrollView.setXiaYiYeOnScrollChanged(new FabScrollListener(fab));


        //加载列表
        //列表内容
        ArrayList list = new ArrayList<>();


        functionsList = findViewById(R.id.recyclerView_functions);
        LinearLayoutManager functionsLayoutManager = new TodoLayoutManager(this, this);
        functionsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        functionsList.setLayoutManager(
                functionsLayoutManager

        );
        TodoAdapterHandler adapterHandler = new TodoAdapterHandler(this, list);
        // The same list instance goes to both the handler and the thread, so they share one
        // backing list for the function menu.
        new TodoMenuLoadThread(this, list, adapterHandler).start();

    }


    //声明列表
    public MenuAdapter functionAdapter;
    public RecyclerView functionsList;

    public void newTask(View view) {
        //新增任务
        CountdownItem countdownItem = new CountdownItem();
        if (!filterColumn.isEmpty()) {
            switch (filterColumn) {
                case "array_day = ?":
                    countdownItem.createdBy = selectedValue;
                    //初始化日历
                    String[] split = selectedValue.split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months count from 0, so month 1 becomes 0; hour, minute and second
                    // keep the current time, so the deadline falls on that day at the current
                    // clock time.
                    calendar.set(year, month - 1, day);
                    long timeInMillis = calendar.getTimeInMillis();
                    countdownItem.coverPath = selectedValue;
                    countdownItem.deadline = timeInMillis;
                    countdownItem.createdBy = selectedValue;
                    break;
                case "type = ?":
                    countdownItem.updatedBy = selectedValue;
                    // For a type filter, the note is the title extra this activity was started
                    // with.
                    countdownItem.extraNote = intent.getStringExtra("title");
                    break;
                case "degree = ?":
                    // Throws NumberFormatException when selectedValue is not an integer.
                    countdownItem.degree = Integer.parseInt(selectedValue);
                    break;
            }
        }


        addTaskDialog = new AddTaskBottomDialog(this, countdownItem);
        PopupInfo builder = new PopupInfo();
        // Back press leaves the dialog open, while a touch outside it closes it.
        builder.isDismissOnBackPressed = Boolean.FALSE;
        builder.isDismissOnTouchOutside = Boolean.TRUE;
        BasePopupView bp = addTaskDialog;

        if (bp instanceof CenterPopupView) {
        } else if (bp instanceof BottomPopupView) {
        } else if (bp instanceof AttachPopupView) {
        } else if (bp instanceof ImageViewerPopupView) {

        } else if (bp instanceof PositionPopupView) {

        }
        // The options object must be set before show() shows the dialog.
        addTaskDialog.popupInfo = builder;
        addTaskDialog.show();
        // Attached after show(); the callback receives this activity and the clicked view.
        addTaskDialog.setOnFinishListener(new AddTaskCallback(this, view));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Handled once per return from details and then cleared.
        if (Globals.detailsOpened) {
            Globals.detailsOpened = false;
            // Globals.openedGroup is the group index and Globals.openedRow is the row index within it;
            // both must still be valid for the current lists.
            task_db task = LitePal.find(task_db.class,taskGroups.get(Globals.openedGroup).tasks.get(Globals.openedRow).id);
            CountdownItem countdownItem = AppPrefs.toCountdownItem(task);
            // When conversion yields null, the row is removed, the adapter refreshed and the list
            // saved, and the method returns early.
            if (countdownItem == null) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
                this.expandableAdapter.notifyDataSetChanged();
                this.expandableAdapter.listener.onStarToggled(taskGroups.get(0).tasks.size() == 0, taskGroups.get(0).tasks.size());
                saveTasks();
                return;
            }
            // The fresh item replaces the stale one first, so each branch below moves or drops the
            // updated version.
            taskGroups.get(Globals.openedGroup).tasks.set(Globals.openedRow, countdownItem);
            // On today's list, a task whose createdBy no longer equals today's date is dropped
            // rather than moved between groups.
            if(listDate.equals(todayDate)&&!countdownItem.createdBy.equals(todayDate)){
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
            }else if (countdownItem.finished && Globals.openedGroup == 0) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
                // A task just marked finished in group 0 goes to index 0 of group 1, so it appears
                // first among finished ones.
                taskGroups.get(1).tasks.add(0, countdownItem);
            }else if (!countdownItem.finished && Globals.openedGroup == 1) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
                taskGroups.get(0).tasks.add(0, countdownItem);
            }
            this.expandableAdapter.notifyDataSetChanged();
            // Passes whether group 0 is now empty and its size, taken after the moves above.
            this.expandableAdapter.listener.onStarToggled(taskGroups.get(0).tasks.size() == 0, taskGroups.get(0).tasks.size());
            saveTasks();
        }
        if (addTaskDialog != null) {
            if (addTaskDialog.typeDialog != null) {
                // Reloads the type picker of the last add-task dialog, when both exist, on every
                // resume.
                addTaskDialog.typeDialog.loadTypes();
            }
        }

    }

    public void saveTasks() {
        // Group 0 with reminder times A and B and group 1 with C gives "-A-B-C"; two empty groups
        // give "".
        String times = "";
        for (CountdownItem item : taskGroups.get(0).tasks) {
            times += "-" + item.reminderTime;
        }
        for (CountdownItem item : taskGroups.get(1).tasks) {
            times += "-" + item.reminderTime;
        }
        // Saved with listDate as the key.
        AppPrefs.save(this, listDate, times);
    }

}
