/*
 * Builds four menu entry lists on a background thread, then signals the given handler with an
 * empty message whose what is 0. Entries are chained through StringHelper.addAndCreateModel, so
 * each finished entry lands in whichever list the next call names. The first three lists end with
 * three, ten and two entries. The last list gets one entry per stored type row plus a closing
 * add-type entry. Titles and drawables come from the activity's resources, and the type rows come
 * from LitePal.
 */
package app.timer.ui;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.main.MainActivity;
import com.elderex.cleaner.timer.typeBrowse.type;

import app.home.menu.MenuEntry;
import app.text.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MenuLoaderThread extends Thread {
    public final MainActivity activity;
    public final ArrayList mainMenuItems;
    public final ArrayList todoMenuItems;
    public final ArrayList addMenuItems;
    public final ArrayList typeMenuItems;
    public final Handler handler;

    public MenuLoaderThread(MainActivity activity, ArrayList mainMenuItems, ArrayList todoMenuItems, ArrayList addMenuItems, ArrayList typeMenuItems, Handler handler) {
        super();
        this.activity = activity;
        this.mainMenuItems = mainMenuItems;
        this.todoMenuItems = todoMenuItems;
        this.addMenuItems = addMenuItems;
        this.typeMenuItems = typeMenuItems;
        this.handler = handler;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void run() {
        // With no Runnable given to the constructor, Thread.run() does nothing, so the work is
        // only the code below.
        super.run();

        // Each addAndCreateModel call adds the finished item to the list and returns a fresh one
        MenuEntry menuItem = new MenuEntry();
        menuItem.title = "首页";
        menuItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_main);
        menuItem.selected = true;

        // The list argument receives the entry built just before this call, not the one returned,
        // so moving a call to another list moves the previous entry.
        MenuEntry boxMenuItem = StringHelper.addAndCreateModel(mainMenuItems, menuItem);
        boxMenuItem.title = "已归档";
        boxMenuItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_box);

        MenuEntry mainDivider = StringHelper.addAndCreateModel(mainMenuItems, boxMenuItem);
        mainDivider.title = "分割线";
        mainDivider.type = 1;

        MenuEntry todayItem = StringHelper.addAndCreateModel(mainMenuItems, mainDivider);
        todayItem.title = activity.getString(R.string.today_todo);
        todayItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_today);

        MenuEntry todoItem = StringHelper.addAndCreateModel(todoMenuItems, todayItem);
        todoItem.title = activity.getString(R.string.title_todo);
        todoItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_todo);

        MenuEntry hobbyItem = StringHelper.addAndCreateModel(todoMenuItems, todoItem);
        hobbyItem.title = activity.getString(R.string.title_hobby);
        hobbyItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_hobby);

        MenuEntry tomatoItem = StringHelper.addAndCreateModel(todoMenuItems, hobbyItem);
        tomatoItem.title = activity.getString(R.string.title_tomato);
        tomatoItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_tomato);

        MenuEntry mainAnalysisItem = StringHelper.addAndCreateModel(todoMenuItems, tomatoItem);
        mainAnalysisItem.title = activity.getString(R.string.title_analysis);
        mainAnalysisItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_analysis);

        MenuEntry countdownItem = StringHelper.addAndCreateModel(todoMenuItems, mainAnalysisItem);
        countdownItem.title = activity.getString(R.string.title_countdown);
        countdownItem.icon = activity.getResources().getDrawable(R.drawable.ic_menu_countdown);

        MenuEntry myTarget = StringHelper.addAndCreateModel(todoMenuItems, countdownItem);
        myTarget.title = activity.getString(R.string.my_target);
        myTarget.icon = activity.getResources().getDrawable(R.drawable.ic_menu_flag);

        MenuEntry typeManager = StringHelper.addAndCreateModel(todoMenuItems, myTarget);
        typeManager.title = activity.getString(R.string.title_type);
        typeManager.icon = activity.getResources().getDrawable(R.drawable.ic_menu_type);

        MenuEntry timelessManager = StringHelper.addAndCreateModel(todoMenuItems, typeManager);
        timelessManager.title = activity.getString(R.string.title_timeliness);
        timelessManager.icon = activity.getResources().getDrawable(R.drawable.ic_menu_timeliness);

        MenuEntry todoDivider = StringHelper.addAndCreateModel(todoMenuItems, timelessManager);
        todoDivider.title = "分割线";
        todoDivider.type = 1;

        MenuEntry addMenuItem = StringHelper.addAndCreateModel(todoMenuItems, todoDivider);
        addMenuItem.title = activity.getString(R.string.title_add_list);
        addMenuItem.icon = activity.getResources().getDrawable(R.drawable.ic_time_add);

        // This call places addMenuItem in addMenuItems; the helper does not add the entry it
        // returns, hence the explicit add below.
        MenuEntry addListDivider = StringHelper.addAndCreateModel(addMenuItems, addMenuItem);
        addListDivider.title = "分割线";
        addListDivider.type = 1;
        addMenuItems.add(addListDivider);

        // findAll reads every row of the type table; with none, typeMenuItems holds only the
        // add-type entry.
        List<type> types = LitePal.findAll(type.class);
        for (type type : types) {
            MenuEntry item = new MenuEntry();
            item.icon = activity.getResources().getDrawable(R.drawable.ic_menu_type);
            item.title = type.getTitle();
            // Stored types get type 2, unlike the type-1 entries above; the add-type entry keeps
            // whatever type a new MenuEntry starts with.
            item.type = 2;
            typeMenuItems.add(item);
        }

        MenuEntry addTypeItem = new MenuEntry();
        addTypeItem.title = activity.getString(R.string.add_type);
        addTypeItem.icon = activity.getResources().getDrawable(R.drawable.ic_time_add);
        typeMenuItems.add(addTypeItem);

        // Sent only after all four lists are complete, since the handler reads them on its own
        // thread; an exception above ends the thread before this message.
        handler.sendEmptyMessage(0);
    }
}
