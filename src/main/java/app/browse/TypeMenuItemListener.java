/*
 * Acts on the popup entry chosen for one category row. The delete entry removes the row from the
 * adapter list, animates its removal, deletes the database record and shows the empty-state text
 * once nothing is left. Any other entry opens a rename dialog filled with the current title and
 * the existing titles, and hands the result to a rename callback.
 */
package app.browse;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.Objects;

import app.text.util.StringHelper;
import app.ui.dialog.DialogHelper;

public final class TypeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TypeAdapter adapter;
    public final int position;
    public final type type;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TypeAdapter typeAdapter = this.adapter;
        int position = this.position;
        type clickedType = this.type;
        Objects.requireNonNull(typeAdapter);
        if (menuItem.getItemId() == R.id.delete) {
            // The list must shrink before the notify calls, because RecyclerView reads the new
            // item count after them.
            typeAdapter.types.remove(position);
            typeAdapter.notifyItemRangeRemoved(position, 1);
            // Rows after the removed one move up by one. Rebinding from this position on rebuilds
            // their listeners, so the positions they capture match the new layout.
            typeAdapter.notifyItemRangeChanged(position, typeAdapter.types.size(), null);
            clickedType.delete();
            // The listener must be a TypeHandlerCallback; any other listener type fails this cast.
            if (typeAdapter.types.isEmpty()) {
                ((TypeHandlerCallback) typeAdapter.listener).handler.activity.diyText.setText(R.string.has_no_diy);
            }
        } else {
            DialogHelper dialogHelper = new DialogHelper();
            String str = "";
            // Builds a dash-joined string of every category title, which is then split on dashes
            // to pass the existing titles to the dialog.
            for (type each : typeAdapter.types) {
                str = StringHelper.concat2(str, "-").append(each.title).toString();
            }
            dialogHelper.showInputDialog(typeAdapter.context, "修改分类名字", clickedType.getTitle(), typeAdapter.context.getString(R.string.please_input_type_name), typeAdapter.context.getString(R.string.title_confirm), typeAdapter.context.getString(R.string.title_cancel), str.split("-"), new TypeRenameCallback(typeAdapter, clickedType, position, dialogHelper));
        }
        // Returning false reports the menu click as not consumed.
        return false;
    }

    public TypeMenuItemListener(TypeAdapter typeAdapter, int position, type type) {
        this.adapter = typeAdapter;
        this.position = position;
        this.type = type;
    }
}
