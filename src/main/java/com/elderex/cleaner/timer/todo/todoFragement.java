package com.elderex.cleaner.timer.todo;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import app.todo.listeners.AddTaskFragmentCallback;
import app.todo.listeners.FragmentBackClickListener;
import app.todo.listeners.FragmentDateListMenuListener;
import app.todo.listeners.FragmentFabScrollListener;
import app.todo.listeners.FragmentNavClickListener;
import app.todo.listeners.TodoLoader;
import app.todo.listeners.TodoFragmentUiHandler;
import app.todo.list.TaskAdapter;
import app.todo.list.TaskGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class todoFragement extends Fragment {
    public static final int defaultType = 0;
    public SubtitleCollapsingToolbarLayout collapsingToolbar;
    /**
     * Key for saveTasks and the value compared with todayDate in onResume; it must be set before
     * either runs.
     */
    public String listDate;

    public TaskAdapter expandableAdapter;


    /**
     * Index 0 is the unfinished group and index 1 the finished group; onResume and saveTasks read
     * both.
     */
    public ArrayList<TaskGroup> taskGroups = new ArrayList<>();
    public ArrayList<CountdownItem> pendingTasks = new ArrayList<>();
    public ArrayList<CountdownItem> finishedTasks = new ArrayList<>();
    public ExpandableRecyclerView recyclerView;
    public List<task_db> tasks;

    public String todayDate;
    /**
     * Empty until a filter is chosen; while empty, newTask leaves the new item unfilled.
     */
    public String filterColumn = "";
    /**
     * Placeholder argument matching filterColumn: a year-month-day string, a type value or an
     * integer degree.
     */
    public String selectedValue;
    public AddTaskBottomDialog addTaskDialog;
    public View emptyView;

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_todo, container, false);
        // Reset each time the view is created so a stale details flag is not acted on.
        Globals.detailsOpened = false;

        //初始化界面
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Built without zero padding to match listDate and createdBy exactly in onResume.
        todayDate = year + "-" + month + "-" + day;


        emptyView = rootView.findViewById(R.id.empty);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // A shared static listener instance, not one created per fragment.
        toolbar.setNavigationOnClickListener(FragmentBackClickListener.instance);
        toolbar.setOnMenuItemClickListener(new FragmentDateListMenuListener(this));

        FloatingActionButton fab = rootView.findViewById(R.id.fab);

        // Tapping the button calls newTask with the button as the view.
        fab.setOnClickListener(this::newTask);

        AppBarLayout appBarLayout = rootView.findViewById(R.id.appbar);


        Toolbar toolbar_Title = rootView.findViewById(R.id.toolbar);

        collapsingToolbar = rootView.findViewById(R.id.CollapsingToolbarLayout);

        collapsingToolbar.setExpandedTitleMarginStart(AppPrefs.dpToPx(getActivity(), 16.0f));
        collapsingToolbar.setExpandedTitleMarginTop(AppPrefs.dpToPx(getActivity(), 10.0f));

        String subtitle = getString(R.string.todo_subtitle);

        collapsingToolbar.setSubtitle(subtitle);


        //标题栏收起时不隐藏subtitle字体颜色
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        // The color resolved from title_Color, applied to both title and subtitle in expanded and
        // collapsed states.
        final int customColor = typedValue.data;

        collapsingToolbar.setExpandedTitleTextColor(customColor);
        collapsingToolbar.setCollapsedSubtitleTextColor(customColor);


        collapsingToolbar.setExpandedSubtitleTextColor(customColor);
        collapsingToolbar.setCollapsedSubtitleTextColor(customColor);
        collapsingToolbar.setCollapsedTitleTextColor(customColor);

        toolbar_Title.setNavigationOnClickListener(FragmentNavClickListener.instance);


        recyclerView = rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(
                layoutManager

        );

        //异步加载列表
        TodoFragmentUiHandler uiHandler = new TodoFragmentUiHandler(this);
        // Tasks are loaded on a started thread, which is given a handler bound to this fragment.
        new TodoLoader(this, uiHandler).start();


        //滑动事件

        XiaYiYeNestedScrollView scrollView = rootView.findViewById(R.id.scrollview);
        // Scroll changes reach a listener that holds the floating action button.
        scrollView.setXiaYiYeOnScrollChanged(new FragmentFabScrollListener(fab));


        return rootView;
    }

    public boolean isLoaded = false;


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
                    // Month is shifted down by one because Calendar months start at 0; the time of
                    // day stays at the current moment.
                    calendar.set(year, month - 1, day);
                    long timeInMillis = calendar.getTimeInMillis();
                    countdownItem.coverPath = selectedValue;
                    countdownItem.deadline = timeInMillis;
                    countdownItem.createdBy = selectedValue;
                    break;
                case "type = ?":
                    countdownItem.updatedBy = selectedValue;
                    // The note comes from the last query kept in Globals rather than from a start
                    // intent.
                    countdownItem.extraNote = Globals.lastQuery;
                    break;
                case "degree = ?":
                    // Needs an integer string; anything else throws NumberFormatException.
                    countdownItem.degree = Integer.parseInt(selectedValue);
                    break;
            }
        }


        addTaskDialog = new AddTaskBottomDialog(getActivity(), countdownItem);
        getActivity();
        PopupInfo builder = new PopupInfo();
        // The dialog ignores back presses but closes on a touch outside it.
        builder.isDismissOnBackPressed = Boolean.FALSE;
        builder.isDismissOnTouchOutside = Boolean.TRUE;
        BasePopupView bp = addTaskDialog;

        if (bp instanceof CenterPopupView) {
        } else if (bp instanceof BottomPopupView) {
        } else if (bp instanceof AttachPopupView) {
        } else if (bp instanceof ImageViewerPopupView) {

        } else if (bp instanceof PositionPopupView) {

        }
        // The options must be set before show() shows the dialog.
        addTaskDialog.popupInfo = builder;
        addTaskDialog.show();
        // Set after show(); the callback receives this fragment and the tapped view.
        addTaskDialog.setOnFinishListener(new AddTaskFragmentCallback(this, view));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Globals.detailsOpened) {
            Globals.detailsOpened = false;
            // The stored id of the opened row is used to read the current database record.
            task_db task = LitePal.find(task_db.class, taskGroups.get(Globals.openedGroup).tasks.get(Globals.openedRow).id);
            CountdownItem countdownItem = AppPrefs.toCountdownItem(task);
            // A null item means the row is removed and the list saved without any of the group
            // moves below.
            if (countdownItem == null) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
                this.expandableAdapter.notifyDataSetChanged();
                this.expandableAdapter.listener.onStarToggled(taskGroups.get(0).tasks.size() == 0, taskGroups.get(0).tasks.size());
                saveTasks();
                return;
            }
            // Replacing first means any move below carries the updated item, not the stale one.
            taskGroups.get(Globals.openedGroup).tasks.set(Globals.openedRow, countdownItem);
            // Today's list keeps only items whose createdBy equals today's date; others are
            // removed here.
            if (listDate.equals(todayDate) && !countdownItem.createdBy.equals(todayDate)) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
            } else if (countdownItem.finished && Globals.openedGroup == 0) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
                // A newly finished item moves to the top of the finished group.
                taskGroups.get(1).tasks.add(0, countdownItem);
            } else if (!countdownItem.finished && Globals.openedGroup == 1) {
                taskGroups.get(Globals.openedGroup).tasks.remove(Globals.openedRow);
                // An item no longer finished moves back to the top of the unfinished group.
                taskGroups.get(0).tasks.add(0, countdownItem);
            }
            this.expandableAdapter.notifyDataSetChanged();
            // The flag and count describe group 0 after the changes above.
            this.expandableAdapter.listener.onStarToggled(taskGroups.get(0).tasks.size() == 0, taskGroups.get(0).tasks.size());
            saveTasks();
        }
        if (addTaskDialog != null) {
            if (addTaskDialog.typeDialog != null) {
                // Refreshes the types in the open add-task dialog's picker, when both exist.
                addTaskDialog.typeDialog.loadTypes();
            }
        }

    }

    public void saveTasks() {
        // Each reminder time is prefixed with "-", group 0 first, so times A then B give "-A-B".
        String times = "";
        for (CountdownItem item : taskGroups.get(0).tasks) {
            times += "-" + item.reminderTime;
        }
        for (CountdownItem item : taskGroups.get(1).tasks) {
            times += "-" + item.reminderTime;
        }
        AppPrefs.save(getActivity(), listDate, times);
    }
}
