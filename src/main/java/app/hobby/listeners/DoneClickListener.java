/*
 * Toggles today's finished state for one hobby from its list row. It then updates the status label
 * and colour, saves the hobby and asks the adapter to redraw that row.
 */
package app.hobby.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;

import app.hobby.adapter.HobbyDialogCallback;
import app.ui.dialog.SoundPlayer;

public final class DoneClickListener implements View.OnClickListener {
    public final hobby item;
    public final TextView statusView;
    public final Context context;
    public final DialogHolder.DialogCallback dialogCallback;

    public DoneClickListener(hobby item, TextView statusView, Context context, DialogHolder.DialogCallback dialogCallback) {
        this.item = item;
        this.statusView = statusView;
        this.context = context;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        // Only 1 counts as finished, so any other stored value becomes 1 on a click.
        if (this.item.getIsFinish() == 1) {
            this.item.setIsFinish(0);
        } else {
            this.item.setIsFinish(1);
        }
        // The label offers the opposite action. Once finished, it shows cancel_today_record on
        // important_color and plays sound 0; otherwise it shows finish_today_record on low_color.
        if (this.item.getIsFinish() == 1) {
            SoundPlayer.playSound(0);
            this.statusView.setText(R.string.cancel_today_record);
            this.statusView.setBackgroundColor(this.context.getResources().getColor(R.color.important_color));
        } else {
            this.statusView.setBackgroundColor(this.context.getResources().getColor(R.color.low_color));
            this.statusView.setText(R.string.finish_today_record);
        }
        // The hobby is saved on every click, in both directions.
        this.item.save();

        // dialogCallback has to be a HobbyDialogCallback or this cast throws.
        HobbyDialogCallback callback = (HobbyDialogCallback) this.dialogCallback;
        callback.adapter.notifyItemChanged(callback.position);
    }
}
