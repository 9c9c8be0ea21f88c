/*
 * Removes the sub-task at the captured position from the adapter's list, whichever popup item is
 * picked.
 */
package target.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.globals.CountdownItem;

import java.util.ArrayList;

public final class TargetMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TargetAdapter adapter;
    public final int position;

    public TargetMenuItemListener(TargetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TargetAdapter targetAdapter = adapter;
        int position = this.position;
        ArrayList<CountdownItem> itemList = targetAdapter.items;
        itemList.remove(position);
        // A full rebind is used so every row's listeners pick up the shifted positions of the
        // items after the removed one.
        targetAdapter.notifyDataSetChanged();
        return false;
    }
}
