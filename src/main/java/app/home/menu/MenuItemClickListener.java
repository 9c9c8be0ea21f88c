package app.home.menu;

import android.view.View;

import java.util.Objects;

/**
 * Moves the single selection in the side menu to the clicked row.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter menuAdapter;

    public final MenuEntry menuItem;

    public final int position;

    public MenuItemClickListener(MenuAdapter menuAdapter, MenuEntry menuItem, int position) {
        this.menuAdapter = menuAdapter;
        this.menuItem = menuItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = this.menuAdapter;
        MenuEntry menuItem = this.menuItem;
        int position = this.position;
        Objects.requireNonNull(menuAdapter);
        // Divider rows (type 1) are never selectable.
        if (menuItem.type != 1) {
            int selected = menuAdapter.selectedIndex;
            // Clicking the row that is already selected leaves the highlight as it is, but the
            // listener is fired again, so a row that opens a screen opens it on every tap.
            if (!menuItem.selected) {
                menuAdapter.items.get(selected).selected = false;
                menuItem.selected = true;
                menuAdapter.notifyItemRangeChanged(position, 1, null);
                // The old index is refreshed before selectedIndex is overwritten; doing it in the
                // other order would redraw only the new row and leave the old highlight in place.
                menuAdapter.notifyItemChanged(menuAdapter.selectedIndex);
                menuAdapter.selectedIndex = position;
            }
            menuAdapter.listener.onSelect(menuItem);

        }
    }
}
