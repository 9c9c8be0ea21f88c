/*
 * Toggles a repeat item's checked flag on click while keeping at least one item in the adapter
 * checked, then refreshes that one row.
 */
package app.ui.adapter;

import android.view.View;

public final class RepeatItemClickListener implements View.OnClickListener {
    public final RepeatAdapter adapter;
    public final RepeatItem item;
    public final int position;

    public RepeatItemClickListener(RepeatAdapter adapter, RepeatItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RepeatAdapter repeatAdapter = this.adapter;
        RepeatItem repeatItem = this.item;
        int itemPosition = this.position;
        // Counts checked items across the whole list, including the clicked one.
        int checkedCount = 0;
        for (RepeatItem other : repeatAdapter.items) {
            if (other.checked) {
                checkedCount++;
            }
        }
        // the only checked item cannot be unchecked
        if (checkedCount != 1 || !repeatItem.checked) {
            // Example: with two checked items, clicking either one unchecks it; with one checked,
            // clicking it does nothing, but clicking an unchecked item still checks it.
            boolean toggled = !repeatItem.checked;
            repeatItem.checked = toggled;
            // Only the stored row is rebound, so it picks up its new style.
            repeatAdapter.notifyItemRangeChanged(itemPosition, 1, null);
        }
    }
}
