/*
 * Tap handler for time rows that clears the selected flag on every item and rebinds only the rows
 * that changed, so no delete icon stays visible.
 */
package app.choose;

import android.view.View;

import java.util.Iterator;

public class TimeChooseClickListener implements View.OnClickListener {
    public final TimeChooseAdapter adapter;

    public TimeChooseClickListener(TimeChooseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The index i advances with the iterator so each notifyItemChanged call targets the right
        // row.
        int i = 0;
        Iterator<ChooseItem> it = adapter.items.iterator();
        while (true) {

            if (it.hasNext()) {
                ChooseItem chooseTime = it.next();
                if (chooseTime.selected) {
                    chooseTime.selected = false;
                    adapter.notifyItemChanged(i);
                }
                i++;
            } else {
                return;
            }
        }
    }
}
