/*
 * Long-pressing a sub-task row opens a popup menu anchored to that row; TargetMenuItemListener
 * handles the choice for the same adapter and position.
 */
package target.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;

public final class TargetLongClickListener implements View.OnLongClickListener {
    public final TargetAdapter adapter;
    public final int position;

    public TargetLongClickListener(TargetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        TargetAdapter targetAdapter = adapter;
        int position = this.position;
        PopupMenu popupMenu = new PopupMenu(targetAdapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_target, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new TargetMenuItemListener(targetAdapter, position));
        popupMenu.show();
        // Returning true marks the long press as handled, so no click follows it.
        return true;
    }
}
