package app.todo.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;
import app.home.menu.MenuEntry;
import app.text.util.StringHelper;

import java.util.ArrayList;

import org.litepal.LitePal;

public class TodoMenuLoadThread extends Thread {
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void run() {
        super.run();
        MenuEntry first = new MenuEntry();
        // The first two titles and the type 1 titles are literal strings; the rest come from
        // string resources and so follow the device locale.
        first.title = "首页";
        // Every icon is loaded through Resources.getDrawable without a theme; the lint warning for
        // this is suppressed on run.
        first.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_main);
        first.selected = true;
        // Each filled entry is handed to StringHelper.addAndCreateModel, and the entry it returns
        // is filled next; the final entry is added with items.add instead.
        MenuEntry item = StringHelper.addAndCreateModel(this.items, first);
        item.title = "已归档";
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_box);
        item = StringHelper.addAndCreateModel(this.items, item);
        // Entries with type 1 share one literal title and are given no icon here; the other fixed
        // entries leave type at its default and get a drawable.
        item.title = "分割线";
        item.type = 1;
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.today_todo);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_today);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_todo);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_todo);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_hobby);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_hobby);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_tomato);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_tomato);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_analysis);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_analysis);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_countdown);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_countdown);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.my_target);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_flag);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_type);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_type);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_timeliness);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_timeliness);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = "分割线";
        item.type = 1;
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = this.activity.getString(R.string.title_add_list);
        item.icon = this.activity.getResources().getDrawable(R.drawable.ic_time_add);
        item = StringHelper.addAndCreateModel(this.items, item);
        item.title = "分割线";
        item.type = 1;
        this.items.add(item);

        // Each stored type row adds a type 2 entry titled with its getTitle value and the shared
        // type icon, in the order findAll returns.
        for (type category : LitePal.findAll(type.class)) {
            MenuEntry typeItem = new MenuEntry();
            typeItem.icon = this.activity.getResources().getDrawable(R.drawable.ic_menu_type);
            typeItem.title = category.getTitle();
            typeItem.type = 2;
            this.items.add(typeItem);
        }

        // Message 0 is sent only after all entries are added, so the receiver gets the complete
        // list.
        this.handler.sendEmptyMessage(0);
    }

    public TodoMenuLoadThread(todoActivity activity, ArrayList items, Handler handler) {
        super();
        this.activity = activity;
        this.items = items;
        this.handler = handler;
    }

    public final todoActivity activity;
    public final ArrayList items;
    public final Handler handler;
}
