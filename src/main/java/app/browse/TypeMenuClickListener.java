/*
 * Click handler for a row's more icon. It shows the category popup menu anchored to the clicked
 * view and passes the row's adapter, position and category to the item listener that acts on the
 * chosen entry.
 */
package app.browse;

import android.view.View;
import android.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.Objects;

public final class TypeMenuClickListener implements View.OnClickListener {
    public final TypeAdapter adapter;
    public final int position;
    public final type type;

    @Override
    public final void onClick(View view) {
        TypeAdapter typeAdapter = this.adapter;
        int position = this.position;
        type clickedType = this.type;
        // Fails with NullPointerException at once if the adapter is null, before its context is
        // used for the popup.
        Objects.requireNonNull(typeAdapter);
        PopupMenu popupMenu = new PopupMenu(typeAdapter.context, view);
        popupMenu.inflate(R.menu.menu_popup_type);
        popupMenu.setOnMenuItemClickListener(new TypeMenuItemListener(typeAdapter, position, clickedType));
        popupMenu.show();
    }

    public TypeMenuClickListener(TypeAdapter typeAdapter, int position, type type) {
        this.adapter = typeAdapter;
        this.position = position;
        this.type = type;
    }
}
