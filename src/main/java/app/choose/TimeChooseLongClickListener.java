/*
 * Long-press handler that makes the pressed time row the only selected one. It clears any earlier
 * selection and rebinds those rows, then marks this item and rebinds its row. Rows with count 0
 * are never selected.
 */
package app.choose;

import android.view.View;

import java.util.Iterator;
import java.util.Objects;

public final class TimeChooseLongClickListener implements View.OnLongClickListener {
    public final TimeChooseAdapter adapter;
    public final ChooseItem item;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        TimeChooseAdapter timeChooseAdapter = this.adapter;
        ChooseItem chooseItem = this.item;
        int position = this.position;
        Objects.requireNonNull(timeChooseAdapter);
        // A long press on a count-0 row, which shows the function icon, changes nothing but still
        // consumes the event.
        if (chooseItem.count != 0) {
            int index = 0;
            Iterator<ChooseItem> it = timeChooseAdapter.items.iterator();
            while (it.hasNext()) {
                ChooseItem next = it.next();
                if (next.selected) {
                    next.selected = false;
                    timeChooseAdapter.notifyItemChanged(index);
                }
                index++;
            }
            chooseItem.selected = true;
            timeChooseAdapter.notifyItemRangeChanged(position, 1, null);
        }
        // Returning true consumes the long press, so the regular click listener, which clears the
        // selection, does not also fire.
        return true;
    }

    public TimeChooseLongClickListener(TimeChooseAdapter timeChooseAdapter, ChooseItem chooseItem, int position) {
        this.adapter = timeChooseAdapter;
        this.item = chooseItem;
        this.position = position;
    }
}
