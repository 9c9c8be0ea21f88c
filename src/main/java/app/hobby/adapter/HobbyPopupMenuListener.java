/*
 * Opens a hobby row's popup menu, anchored to whichever view was tapped. For a hobby already
 * checked in today, the pomodoro and finish items are retitled before the menu shows.
 */
package app.hobby.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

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
        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_hobby, popupMenu.getMenu());
        if (hobby.getIsFinish() == 1) {
            popupMenu.getMenu().findItem(R.id.tomato).setTitle(R.string.record_this_fair);
            popupMenu.getMenu().findItem(R.id.finish).setTitle(R.string.cancel_hobby);
        }
        // The item listener gets the same hobby and bind position, so menu actions apply to the
        // row that opened the menu.
        popupMenu.setOnMenuItemClickListener(new HobbyMenuItemListener(adapter, position, hobby));
        popupMenu.show();
    }
}
