/*
 * Updates setTypeBottomDialog's selected type when a row of the type list is tapped. Position 0
 * clears the id and name to empty strings. Any other position takes that type's creation time as
 * the id and its title as the name. It then recomputes whether the add button is enabled.
 */
package app.timer.dialog;

import app.ui.adapter.TypeAdapter;

import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;

public final class TypeChangeListener implements TypeAdapter.TypeSelectListener {
    public final setTypeBottomDialog listener;

    public TypeChangeListener(setTypeBottomDialog listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClick(int position) {
        setTypeBottomDialog dialog = listener;
        // Row positions index types directly, so row 0 is treated as no type instead of being read
        // from the list.
        if (position == 0) {
            dialog.selectedTypeId = "";
            dialog.selectedTypeName = "";
        } else {
            dialog.selectedTypeId = dialog.types.get(position).getCreateTime();
            dialog.selectedTypeName = dialog.types.get(position).getTitle();
        }
        // Confirm is only enabled when type or priority differs from the original
        boolean unchanged = dialog.originalTypeId.equals(dialog.selectedTypeId) && dialog.originalPriority == dialog.selectedPriority;
        dialog.addButton.setEnabled(!unchanged);
    }
}
