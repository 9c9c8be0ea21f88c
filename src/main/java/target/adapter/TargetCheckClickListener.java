/*
 * Handles a tap on a sub-task row: it flips the finished flag, rebinds that row, then checks
 * whether every sub-task in the group is now finished. The group's done flag and its row in the
 * outer list are updated through the callback, which must be a TargetCallbackImpl. A sound plays
 * only when the tap marks the item finished.
 */
package target.adapter;

import android.view.View;

import app.globals.CountdownItem;
import app.ui.dialog.SoundPlayer;

import java.util.Iterator;
import java.util.Objects;

public final class TargetCheckClickListener implements View.OnClickListener {
    public final TargetAdapter adapter;
    public final CountdownItem item;
    public final int position;

    public TargetCheckClickListener(TargetAdapter adapter, CountdownItem countdownItem, int position) {
        this.adapter = adapter;
        this.item = countdownItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TargetAdapter targetAdapter = adapter;
        CountdownItem clickedItem = item;
        int position = this.position;
        Objects.requireNonNull(targetAdapter);
        clickedItem.finished ^= true;
        targetAdapter.notifyItemRangeChanged(position, 1, null);
        boolean allDone = false;
        Iterator<CountdownItem> it = targetAdapter.items.iterator();
        // allDone ends up true only if no unfinished item is found; an empty list counts as all
        // done.
        while (true) {
            if (!it.hasNext()) {
                allDone = true;
                break;
            } else if (!it.next().finished) {
                break;
            }
        }
        TargetCallbackImpl callbackImpl = (TargetCallbackImpl) targetAdapter.callback;
        targetAdapter.items.size();
        TargetGroup targetGroup = callbackImpl.group;
        // The group row is rebound when all items are done or the group was done before, which
        // covers both becoming done and losing done; otherwise nothing outside this row changes.
        if (allDone || targetGroup.done) {
            targetGroup.done = allDone;
            callbackImpl.adapter.notifyItemChanged(callbackImpl.position);
        }
        if (clickedItem.finished) {
            SoundPlayer.playSound(0);
        }
    }
}
