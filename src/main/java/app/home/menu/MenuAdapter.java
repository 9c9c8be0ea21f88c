/*
 * Binds MenuEntry rows into a RecyclerView and uses each entry's type as the view type. Type 1
 * gets a divider layout and is left unbound. Other types get a menu row whose highlight, icon and
 * title color follow the selected flag. Tapping a row goes through MenuItemClickListener, which
 * moves the selection using selectedIndex and then calls the MenuSelectListener.
 */
package app.home.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.RadiusCardView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One scratch TypedValue shared by every bind. Each resolveAttribute overwrites it, so its
     * data must be read right after the matching resolve.
     */
    public TypedValue typedValue = new TypedValue();
    /**
     * Position of the currently selected entry, given by the caller and updated by
     * MenuItemClickListener on each new selection.
     */
    public int selectedIndex = 0;
    public Context context;
    public MenuSelectListener listener;
    public ArrayList<MenuEntry> items;

    public MenuAdapter(Context context, ArrayList<MenuEntry> arrayList, int selectedIndex, MenuSelectListener menuSelectListener) {
        this.context = context;
        this.items = arrayList;
        this.selectedIndex = selectedIndex;
        this.listener = menuSelectListener;
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        MenuEntry menuItem = this.items.get(i);
        // “添加”类条目统一使用添加图标
        boolean isAddItem = menuItem.title.equals(this.context.getString(R.string.title_add_list)) || menuItem.title.equals(this.context.getString(R.string.add_type));
        if (menuItem.type != 1) {
            menuViewHolder.title.setText(menuItem.title);
            if (menuItem.selected) {
                menuViewHolder.background.setVisibility(View.VISIBLE);
                // This resolve supplies the icon tint. It is overwritten below before the title
                // color is read, so the two steps cannot be reordered.
                this.context.getTheme().resolveAttribute(R.attr.colorPrimary, this.typedValue, true);
            } else {
                menuViewHolder.background.setVisibility(View.INVISIBLE);
                this.context.getTheme().resolveAttribute(R.attr.toolbar_icon_color, this.typedValue, true);
            }
            int type = menuItem.type;
            if (type == 0) {
                // Type 0 uses the entry's own drawable tinted with the color just resolved, while
                // type 2 swaps between two fixed drawables.
                Drawable drawable = DrawableCompat.wrap(menuItem.icon);
                drawable.setTint(this.typedValue.data);
                menuViewHolder.icon.setImageDrawable(drawable);
            } else if (type == 2) {
                if (menuItem.selected) {
                    menuViewHolder.icon.setImageResource(R.drawable.ic_menu_type_selected);
                } else {
                    menuViewHolder.icon.setImageResource(R.drawable.ic_menu_type_unselected);
                }
            }
            // Applied last so add entries show the add icon whatever their type or selection.
            if (isAddItem) {
                menuViewHolder.icon.setImageResource(R.drawable.ic_time_add);
            }
            if (menuItem.selected) {
                this.context.getTheme().resolveAttribute(R.attr.colorPrimary, this.typedValue, true);
            } else {
                this.context.getTheme().resolveAttribute(R.attr.title_Color, this.typedValue, true);
            }
            menuViewHolder.title.setTextColor(this.typedValue.data);
            // The listener captures the bind position, which becomes the new selectedIndex when
            // tapped.
            menuViewHolder.card.setOnClickListener(new MenuItemClickListener(this, menuItem, i));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The entry type is reused as the view type, so onCreateViewHolder picks the divider
        // layout for 1.
        return this.items.get(i).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new MenuViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_menu_line, viewGroup, false));
        }
        return new MenuViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_menu, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface MenuSelectListener {
        void onSelect(MenuEntry menuEntry);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public View background;
        public RadiusCardView card;
        public ImageView icon;
        public TextView title;

        public MenuViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.card = view.findViewById(R.id.layout);
            this.icon = view.findViewById(R.id.icon_functions);
            this.background = view.findViewById(R.id.background);
        }
    }
}
