/*
 * Shows one task, received as the Serializable extra "task", and lets the user edit it in place.
 * onCreate binds the views, attaches listener objects that get this activity, and fills each row
 * (title, today, deadline, repeat, alarm, category, note, creation time) from fields of task. Each
 * click handler changes one or two task fields, writes them with AppPrefs.save(task) and repaints
 * the matching row. All theme colour lookups share the one typedValue scratch object. Sub-tasks
 * are loaded by SubTaskLoadThread into itemList, and message 0 on messageHandler then builds the
 * list view over it. GotoMark sets needsReload so that onResume re-reads the task from the
 * database.
 */
package com.elderex.cleaner.timer.taskDetails;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupStatus;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.myViews.NoScrollRecyclerView;
import com.elderex.cleaner.timer.typeBrowse.type;

import app.timer.dialog.RepeatDialog;
import task.listeners.TaskDateSetListener;
import task.listeners.TaskAlarmMenuListener;
import task.listeners.TaskSaveClickListener;
import task.listeners.TaskEditorActionListener;
import task.listeners.TaskToolbarMenuListener;
import task.listeners.TaskFocusListener;
import app.timer.core.base.details.TaskTextWatcher;
import task.listeners.TaskTypeSelectListener;
import task.listeners.SubTaskSaveThread;
import task.listeners.SubTaskLoadThread;
import app.subtask.SubTaskAdapter;
import app.ui.dialog.SoundPlayer;
import app.ui.dialog.ThemeUtils;
import app.ui.dialog.DateFormatter;
import app.globals.CountdownItem;

import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class taskDetailsActivity extends AppCompatActivity {

    public static final int initialValue = 0;
    public ImageView functionIcon;
    public EditText titleEdit;
    public ImageView changeTitleButton;
    public Toolbar toolBar;
    public CountdownItem task;
    /**
     * Scratch holder shared by every resolveAttribute call here; each call overwrites it, so
     * typedValue.data must be read right after the lookup it belongs to.
     */
    public TypedValue typedValue = new TypedValue();
    public ImageView cancelTodayIcon, todayIcon;
    public ImageView classicIcon;
    public ImageView dateIcon;
    public ImageView alarmIcon;
    public ImageView repeatIcon;


    public TextView todayText;
    public TextView classicText;
    public TextView repeatText;
    public TextView alarmText;
    public TextView dateText;
    /**
     * Sub-task rows; created after the task block in onCreate and before SubTaskLoadThread starts,
     * and the adapter built in messageHandler wraps this same list.
     */
    public ArrayList<CountdownItem> itemList;

    /**
     * Today as year-month-day with a 1-based, unpadded month and day, so month 3 and day 7 end the
     * string in "-3-7"; createdBy is compared against exactly this form.
     */
    public String todayDate;

    public NoScrollRecyclerView taskRecycler;
    public SubTaskAdapter adapter;
    /**
     * Set only by setType; onResume also needs popupView before it touches the dialog.
     */
    public setTypeBottomDialog typeDialog;

    public BasePopupView popupView;
    public ImageView cancelAlarmIcon;
    public ImageView cancelRepeatIcon;
    public ImageView cancelDateIcon;
    /**
     * Set by GotoMark before the mark editor starts and cleared on the next onResume, so the
     * database is read only once per visit.
     */
    public boolean needsReload = false;

    @Override
    public void onResume() {
        super.onResume();
        
        // 检查子标记的变化并更新子标记显示
        if (needsReload) {
            needsReload = false;
            // Reloads the row keyed by task.id, since the mark editor may have changed it; a
            // null result from AppPrefs.toCountdownItem keeps the old task in place.
            task_db record = LitePal.find(task_db.class, task.id);
            CountdownItem currentTask = AppPrefs.toCountdownItem(record);
            if (currentTask != null) {
                task = currentTask;
                refreshDescription();
            }
        }
        
        // If the type popup is still open when the activity returns, its type list is reloaded
        // from storage; a dismissed popup is left alone.
        if (typeDialog != null && popupView != null) {
            boolean isDismiss = popupView.popupStatus == PopupStatus.Dismiss;
            if (!isDismiss) {
                typeDialog.loadTypes();
    
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applied before setContentView, so the inflated views resolve attributes such as
        // title_Color against the chosen theme.
        ThemeUtils.applyTheme(this);


        setContentView(R.layout.activity_task_details);
        //添加功能按钮
        functionIcon = findViewById(R.id.icon_functions);
        // 3 dp converted to pixels for the current screen density, used as padding on all four
        // sides.
        int padding = AppPrefs.dpToPx(taskDetailsActivity.this, 3);//单位是dp
        functionIcon.setPadding(padding, padding, padding, padding);

        //初始化控件
        changeTitleButton = findViewById(R.id.button_change_title);
        titleEdit = findViewById(R.id.title);
      
        alarmIcon = findViewById(R.id.imageView_alarm);
        dateIcon = findViewById(R.id.imageView_date);

        toolBar = findViewById(R.id.tool_bar);

        classicIcon = findViewById(R.id.imageView_classic);
        todayIcon = findViewById(R.id.imageView_today);
        repeatIcon = findViewById(R.id.imageView_repeat);
        alarmText = findViewById(R.id.textView_alarm);
        classicText = findViewById(R.id.textView_classic);
        todayText = findViewById(R.id.textView_today);
        repeatText = findViewById(R.id.textView_repeat);
        dateText = findViewById(R.id.textView_date);

        cancelAlarmIcon = findViewById(R.id.cancel_alarm);
        cancelRepeatIcon = findViewById(R.id.cancel_repeat);
        cancelTodayIcon = findViewById(R.id.cancel_today);
        cancelDateIcon = findViewById(R.id.cancel_date);


        //监听事件
        titleEdit.setOnFocusChangeListener(new TaskFocusListener(this));
        changeTitleButton.setOnClickListener(new TaskSaveClickListener(this));
        titleEdit.setOnEditorActionListener(new TaskEditorActionListener(this));
        titleEdit.addTextChangedListener(new TaskTextWatcher(this));
       

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        todayDate = year + "-" + month + "-" + day;
        //当前的年月日
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        //接收传送的任务
        Intent intent = getIntent();
        // When no task arrives, the whole display block is skipped: the views keep their layout
        // defaults and the toolbar menu listener is not attached, though the sub-task load still
        // starts.
        task = (CountdownItem) intent.getSerializableExtra("task");
        if (task != null) {
            titleEdit.setText(task.title);


            refreshTodayState();

            refreshTitleStyle();



            //显示日期
            if (task.coverPath.equals("NULL") || task.coverPath.isEmpty()) {
                getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
               
                cancelDateIcon.setVisibility(View.INVISIBLE);
                dateText.setTextColor(typedValue.data);
                dateIcon.setImageResource(R.drawable.ic_alarm);
                dateText.setText(getString(R.string.add_ddl));
            } else {
                // Only parts 1 and 2, month and day, are shown; the clock time comes from the
                // deadline millis through DateFormatter.
                String dateString[] = task.coverPath.split("-");
                dateText.setText(dateString[1] + getString(R.string.title_month) + dateString[2] + getString(R.string.calendar_day) + " " + DateFormatter.formatTime(task.deadline));
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
               
                dateText.setTextColor(typedValue.data);
                dateIcon.setImageResource(R.drawable.ic_alarm_selected);
                
                cancelDateIcon.setVisibility(View.VISIBLE);
            }

            //显示重复显示
            if (task.repeatType != -1 && task.repeatType != -2) {
                //显示
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                
                repeatText.setTextColor(typedValue.data);
                //日常图标
                repeatIcon.setImageResource(R.drawable.ic_bottom_repeat_selected);
                cancelRepeatIcon.setVisibility(View.VISIBLE);
                switch (task.repeatType) {
                    case 0:
                        repeatText.setText(getString(R.string.repeat_day));
                        break;
                    case 1:
                        repeatText.setText(getString(R.string.repeat_week));
                        break;
                    case 2:
                        repeatText.setText(getString(R.string.repeat_month));
                        break;
                }
            }
            //显示时间点
            if (task.colorTag.isEmpty() || task.colorTag.equals("NULL")) {
                //关闭
                getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
               
                cancelAlarmIcon.setVisibility(View.INVISIBLE);
                alarmText.setTextColor(typedValue.data);
                alarmIcon.setImageResource(R.drawable.ic_bottom_clock);
                alarmText.setText(getString(R.string.alarm_me));
            } else {

                String[] strings = task.colorTag.split("-");
                int hour, minute;
                // When sortIndex is 0, hour and minute are parts 0 and 1 of colorTag; otherwise
                // they are parts 3 and 4, so colorTag must then hold at least five parts. Minutes
                // are zero-padded, so 9:05 shows as 9:05.
                if (task.sortIndex == 0) {
                    hour = Integer.parseInt(strings[0]);
                    minute = Integer.parseInt(strings[1]);
                    
                    alarmText.setText(getString(R.string.at) + hour + ":" + (minute < 10 ? "0" : "") + minute + getString(R.string.alarm_me_time));
                } else {
                    hour = Integer.parseInt(strings[3]);
                    minute = Integer.parseInt(strings[4]);
                    alarmText.setText(getString(R.string.at) + hour + ":" + (minute < 10 ? "0" : "") + minute + getString(R.string.alarm_me_time));
                }

                alarmIcon.setImageResource(R.drawable.ic_bottom_clock_selected);
                cancelAlarmIcon.setVisibility(View.VISIBLE);

                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                alarmText.setTextColor(typedValue.data);
            }

//收藏
            refreshCollectIcon();

            //显示详细描述
            refreshDescription();
            //显示创建时间
            TextView bottomText = findViewById(R.id.bottom_text);
            // reminderTime is read as the creation instant in epoch millis; the month is shifted
            // from 0-based to 1-based for display.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(task.reminderTime);
            int createdYear = calendar.get(Calendar.YEAR);
            int createdMonth = calendar.get(Calendar.MONTH) + 1;
            int createdDay = calendar.get(Calendar.DATE);
            bottomText.setText(getString(R.string.create_in_while) + createdMonth + getString(R.string.title_month) + createdDay + getString(R.string.calendar_day) + " " + DateFormatter.formatTime(task.reminderTime));

            refreshCategory();

            toolBar.setOnMenuItemClickListener(new TaskToolbarMenuListener(this));

        }


        itemList = new ArrayList<>();

        // Runs off the UI thread; the recycler is not set up here but in messageHandler's case 0.
        new SubTaskLoadThread(this).start();


    }

    /**
     * Toggles today membership: only a createdBy equal to todayDate counts as added. A date left
     * from an earlier day counts as not added, so a click sets it to today rather than clearing
     * it.
     */
    public void add_to_today(View view) {
        if (task.createdBy.equals(todayDate)) {
            task.createdBy = "";
        } else {
            task.createdBy = todayDate;
        }
        AppPrefs.save(task);
        refreshTodayState();
    }

    /**
     * Flips the finished state, restyles the title and saves; the sound plays only when the task
     * becomes finished, not when it is reopened.
     */
    public void changeFinish(View view) {
        //更改显示
        task.finished = !task.finished;
        refreshTitleStyle();
        AppPrefs.save(task);
        if (task.finished) {
            SoundPlayer.playSound(0);
        }
    }

    /**
     * Unlike add_to_today this always clears the mark, whatever createdBy held.
     */
    public void closeToday(View view) {
        task.createdBy = "";
        refreshTodayState();
        AppPrefs.save(task);
    }


    /**
     * needsReload is set before startActivity, so the next onResume reloads the task from the
     * database.
     */
    public void GotoMark(View view) {
        //前往标记页面
        Intent intent = new Intent(taskDetailsActivity.this, markEditActivity.class);
        intent.putExtra("task", task);
        needsReload = true;
        startActivity(intent);

    }


    /**
     * The picker opens on today unless a deadline is stored. DatePickerDialog months are 0-based
     * while coverPath months are 1-based, so a stored month 3 opens the picker at 2.
     */
    public void setDate(View view) {
        DatePickerDialog dialog;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        String dateString[] = null;
        boolean noDate = task.coverPath.equals("NULL") || task.coverPath.isEmpty();
        if (!noDate) {
            dateString = task.coverPath.split("-");
            year = Integer.parseInt(dateString[0]);
            month = Integer.parseInt(dateString[1]) - 1;
            day = Integer.parseInt(dateString[2]);
        }


        // TaskDateSetListener receives the chosen date and is in charge of storing it and updating
        // the row.
        dialog = new DatePickerDialog(taskDetailsActivity.this, new TaskDateSetListener(this), year, month, day);


        dialog.show();

    }

    /**
     * Opens RepeatDialog on the current repeat type and day string; the callback repaints the row
     * and stores the result.
     */
    public void set_repeat(View view) {
        //选择重复时间段
        // 打开重复设置对话框
        new RepeatDialog().show(this, task.repeatType, task.iconName,
            (repeatType, selectedDays, repeatDescription) -> {
                repeatText.setText(repeatDescription);
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                
                repeatText.setTextColor(typedValue.data);
                
                //日常图标
                repeatIcon.setImageResource(R.drawable.ic_bottom_repeat_selected);
                //关闭
                cancelRepeatIcon.setVisibility(View.VISIBLE);
                //更新数据库内容
                // On the UI thread, as the task's other edits, so no edit is lost between them.
                String repeatInfo = "";
                // Day string gets a leading dash per day, so selected days 1 and 3 give "-1-3"; a
                // null selection stores "".
                if (selectedDays != null) {
                    for (Integer day : selectedDays) {
                        repeatInfo = repeatInfo + "-" + day;
                    }
                }
                task.repeatType = repeatType;
                task.iconName = repeatInfo;
                AppPrefs.save(task);
            });
    }

    //设置分类
    public void setType(View view) {

        // The current degree and type key are passed in as the starting selection; the result
        // comes back through TaskTypeSelectListener.
        typeDialog = new setTypeBottomDialog(this, task.degree, task.updatedBy, new TaskTypeSelectListener(this));
        BasePopupView popup = typeDialog;
        PopupInfo config = new PopupInfo();
        // Builds the popup config by hand, then assigns it before show() is called so the popup
        // shows with these settings.
        config.isDismissOnBackPressed = false;
        config.isDismissOnTouchOutside = true;
        popup.popupInfo = config;
        popup.show();
        // Kept so onResume can tell whether this popup is still showing.
        popupView = popup;

    }

    @SuppressLint("SetTextI18n")
    public void alarm_me(View view) {
        // Menu is anchored to the tapped view; item choices are handled by TaskAlarmMenuListener.
        PopupMenu popupMenu = new PopupMenu(taskDetailsActivity.this, view);
        popupMenu.inflate(R.menu.popup_menu_alarm);
        popupMenu.setOnMenuItemClickListener(new TaskAlarmMenuListener(this));
        popupMenu.show();
    }

    /**
     * Clears the deadline: deadline 0 and an empty coverPath, which the no-date checks in onCreate
     * and setDate read as no deadline.
     */
    public void close_date(View view) {
        getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        
        cancelDateIcon.setVisibility(View.INVISIBLE);
        dateText.setTextColor(typedValue.data);
        dateIcon.setImageResource(R.drawable.ic_alarm);
        dateText.setText(getString(R.string.add_ddl));
        task.deadline = 0;
        task.coverPath = "";
        AppPrefs.save(task);


    }

    /**
     * Clears the alarm: empty colorTag means no alarm on the next load, and sortIndex -1 also
     * leaves the value 0 that selects the short alarm format.
     */
    public void close_alarm(View view) {
        getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        
        cancelAlarmIcon.setVisibility(View.INVISIBLE);
        alarmText.setTextColor(typedValue.data);
        task.colorTag = "";
        task.sortIndex = -1;
        AppPrefs.save(task);
        alarmIcon.setImageResource(R.drawable.ic_bottom_clock);
        alarmText.setText(getString(R.string.alarm_me));
    }

    /**
     * repeatType -1 is one of the two values onCreate reads as no repeat; the day string is
     * emptied with it.
     */
    public void close_repeat(View view) {
        getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        
        cancelRepeatIcon.setVisibility(View.INVISIBLE);
        repeatText.setTextColor(typedValue.data);
        //日常图标
        repeatIcon.setImageResource(R.drawable.ic_bottom_repeat);
        task.repeatType = -1;
        task.iconName = "";
        AppPrefs.save(task);
        repeatText.setText(getString(R.string.set_repeat));
    }

    /**
     * Shows the details menu only; no item listener is attached here.
     */
    public void more(View view) {
        PopupMenu popupMenu = new PopupMenu(taskDetailsActivity.this, view);
        popupMenu.inflate(R.menu.popup_menu_task_details);
        
        popupMenu.show();
    }

    /**
     * Created with the activity on the main thread, so messages are handled there and views can be
     * touched; what values other than 0 are ignored.
     */
    public Handler messageHandler=new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    //初始化recyclerview
                    taskRecycler = findViewById(R.id.recyclerView);
                    LinearLayoutManager llm = new LinearLayoutManager(taskDetailsActivity.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    
                    taskRecycler.setLayoutManager(llm);
                    //接口回调
                    adapter = new SubTaskAdapter(itemList, taskDetailsActivity.this, () -> new SubTaskSaveThread(taskDetailsActivity.this).start());
                  
                    taskRecycler.setAdapter(adapter);

                    break;

            }
        }
    };

    /**
     * Repaints the title from finished and pinned. The finished branch adds strike-through and
     * leaves the typeface as it was, while the unfinished branches set the typeface and remove
     * strike-through with AND-NOT on the paint flags.
     */
    public final void refreshTitleStyle() {
        if (task.finished) {
            getTheme().resolveAttribute(R.attr.sub_text_Color, typedValue, true);
            titleEdit.setTextColor(typedValue.data);
           
            titleEdit.setPaintFlags(titleEdit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            functionIcon.setImageResource(R.drawable.ic_button_selected);
        } else {
            // pinned marks an unfinished task as starred: its title is bold and in the
            // primary colour, and the toolbar collect icon is switched to match.
            if (task.pinned) {
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                titleEdit.setTextColor(typedValue.data);
                titleEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                functionIcon.setImageResource(R.drawable.ic_button_unselected_colorful);
            } else {
                getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
                titleEdit.setTextColor(typedValue.data);
                titleEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                functionIcon.setImageResource(R.drawable.ic_button_unselected);
            }
            titleEdit.setPaintFlags(titleEdit.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * Today row is highlighted only when createdBy equals todayDate, the same test add_to_today
     * uses.
     */
    public final void refreshTodayState() {
        if (task.createdBy.equals(todayDate)) {
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            todayText.setTextColor(typedValue.data);
            todayText.setText("已添加至\"今日安排\"");
            cancelTodayIcon.setVisibility(View.VISIBLE);
            todayIcon.setImageResource(R.drawable.ic_function_today_details_selected);

        } else {
            getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
            todayText.setTextColor(typedValue.data);
            todayText.setText("添加至\"今日安排\"");
            cancelTodayIcon.setVisibility(View.INVISIBLE);
            todayIcon.setImageResource(R.drawable.ic_function_today_details);
        }
    }

    /**
     * Toolbar icon follows pinned: top icon when set, collect icon otherwise.
     */
    public final void refreshCollectIcon() {
        if (task.pinned) {
            toolBar.getMenu().findItem(R.id.collect).setIcon(R.drawable.ic_toolbar_top);
        } else {
            toolBar.getMenu().findItem(R.id.collect).setIcon(R.drawable.ic_toolbar_collect);
        }
    }

    /**
     * category holds the task's note text; "NULL" or empty shows the add-note prompt instead.
     */
    public final void refreshDescription() {
        //显示详细描述
        if (!task.category.equals("NULL") && !task.category.isEmpty()) {
            TextView descriptionText = findViewById(R.id.text);
            descriptionText.setText(task.category);
        } else {
            ((TextView) findViewById(R.id.text)).setText("添加备注");
        }

    }

    /**
     * Builds the category row label from degree and the type key in updatedBy.
     */
    @SuppressLint("SetTextI18n")
    public void refreshCategory() {

        //更新分级和分类显示的文字

        boolean haveDegree = !(task.degree == -1 || task.degree == -2);
        boolean haveType = !(task.updatedBy.equals("NULL") || task.updatedBy.equals(""));
        // updatedBy is matched against the type table's createtime column and the first match's
        // title is used; with no match the name falls back to "未归类". The query runs even when
        // haveType is false.
        List<type> results = LitePal.where("createtime = ?", task.updatedBy).find(type.class);
        String typeName;
        if (results.isEmpty()) {
            typeName = "未归类";
        } else {
            typeName = results.get(0).getTitle();
        }


        String degreeName;
        // Degree 0, 1 and 2 map to low, middle and high; any other value, such as -1, uses the
        // none label.
        switch (task.degree) {
            case 0:
                degreeName = getString(R.string.degree_low);
                break;
            case 1:
                degreeName = getString(R.string.degree_middle);
                break;
            case 2:
                degreeName = getString(R.string.degree_high);
                break;
            default:
                degreeName = getString(R.string.degree_null);
                break;
        }


        // The row is highlighted once either part is set, e.g. degree 1 with no type shows the
        // middle label followed by ",未归类".
        if (!haveDegree && !haveType) {
            getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
            classicText.setTextColor(typedValue.data);
            classicText.setText("选择事项分类");
            classicIcon.setImageResource(R.drawable.ic_classic);

        } else {
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            classicText.setTextColor(typedValue.data);
            classicIcon.setImageResource(R.drawable.ic_classic_check);
            classicText.setText(degreeName + "," + typeName);
        }
    }

}
