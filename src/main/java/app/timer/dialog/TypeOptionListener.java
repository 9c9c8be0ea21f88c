/*
 * Records a pick from the type list on the dialog reached through the handler. The confirm button
 * is enabled only when the pick differs from originalTypeId.
 */
package app.timer.dialog;

import app.ui.adapter.TypeAdapter;

public final class TypeOptionListener implements TypeAdapter.TypeSelectListener {
    public final TypeLoadHandler handler;

    public TypeOptionListener(TypeLoadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(int position) {
        // Position 0 means no type and stores empty strings. Any other position reads the item's
        // create time as the id.
        if (position == 0) {
            handler.dialog.selectedTypeId = "";
            handler.dialog.selectedTypeName = "";
        } else {
            handler.dialog.selectedTypeId = handler.dialog.types.get(position).getCreateTime();
            handler.dialog.selectedTypeName = handler.dialog.types.get(position).getTitle();
        }
        // Picking the type the dialog opened with disables the button again, so confirming
        // requires a real change.
        if (!handler.dialog.originalTypeId.equals(handler.dialog.selectedTypeId)) {
            handler.dialog.addButton.setEnabled(true);
        } else {
            handler.dialog.addButton.setEnabled(false);
        }
    }
}
