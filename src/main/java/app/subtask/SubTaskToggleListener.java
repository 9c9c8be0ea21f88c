/*
 * Flips a sub-task's finished flag when its left icon is tapped, saves through onSubTasksChanged,
 * plays SoundPlayer sound 0 only when the task becomes finished, and rebinds that one row so it
 * shows the struck-through or plain style.
 */
package app.subtask;

import android.view.View;

import app.ui.dialog.SoundPlayer;
import app.globals.CountdownItem;

import java.util.Objects;

public final class SubTaskToggleListener implements View.OnClickListener {
    public final SubTaskAdapter adapter;
    public final CountdownItem item;
    public final int position;

    @Override
    public final void onClick(View view) {
        SubTaskAdapter adapter = this.adapter;
        CountdownItem item = this.item;
        int position = this.position;
        Objects.requireNonNull(adapter);
        item.finished = !item.finished;

        adapter.listener.onSubTasksChanged();

        if (item.finished) {
            SoundPlayer.playSound(0);
        }
        adapter.notifyItemRangeChanged(position, 1, null);
    }

    public SubTaskToggleListener(SubTaskAdapter adapter, CountdownItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
