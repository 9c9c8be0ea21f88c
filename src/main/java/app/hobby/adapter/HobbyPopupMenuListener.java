package app.hobby.adapter;

import android.view.View;

import c.b.i.m0;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;

/**
 * 爱好弹出菜单监听器
 */
public final class HobbyPopupMenuListener implements View.OnClickListener {
    public final HobbyAdapter adapter;
    public final hobby hobby;
    public final int position;

    public HobbyPopupMenuListener(HobbyAdapter adapter, hobby hobby, int position) {
        this.adapter = adapter;
        this.hobby = hobby;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        m0 popupMenu = new m0(adapter.context, view);
        popupMenu.a().inflate(R.menu.popup_menu_hobby, popupMenu.b);
        // For finished hobbies both labels switch to their undo wording.
        if (hobby.getIsFinish() == 1) {
            popupMenu.b.findItem(R.id.tomato).setTitle(R.string.record_this_fair);
            popupMenu.b.findItem(R.id.finish).setTitle(R.string.cancel_hobby);
        }
        popupMenu.d = new HobbyMenuItemListener(adapter, position, hobby);
        popupMenu.b();
    }
}
