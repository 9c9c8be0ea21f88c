/*
 * Moves the single selection in a TypeAdapter to the clicked type and then reports the clicked
 * position to the adapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.elderex.cleaner.timer.typeBrowse.type;

public final class TypeItemClickListener implements View.OnClickListener {
    public final TypeAdapter adapter;
    public final int position;
    public final type type;

    public TypeItemClickListener(TypeAdapter adapter, type selectedType, int position) {
        this.adapter = adapter;
        this.type = selectedType;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TypeAdapter typeAdapter = this.adapter;
        type selectedType = this.type;
        int itemPosition = this.position;
        // Clearing every type before checking the clicked one leaves exactly one checked.
        for (type item : typeAdapter.types) {
            item.setCheck(false);
        }
        selectedType.setCheck(true);
        // All rows are rebound because the previously checked row is not tracked.
        typeAdapter.notifyDataSetChanged();
        // Called after the rebind is requested; the adapter's listener must not be null.
        typeAdapter.listener.onItemClick(itemPosition);
    }
}
