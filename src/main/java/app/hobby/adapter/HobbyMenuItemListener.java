/*
 * Acts on the choice made in a hobby row's popup menu: edit, start the pomodoro, delete after
 * confirmation, or toggle today's check-in. It works on the hobby and position captured when the
 * row was bound and reports changes through the shared adapter.
 */
package app.hobby.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

import app.ui.dialog.DialogHelper;
import app.ui.dialog.SoundPlayer;

/**
 * 爱好菜单项点击监听器
 */
public final class HobbyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final HobbyAdapter adapter;
    public final int position;
    public final hobby hobby;

    public HobbyMenuItemListener(HobbyAdapter adapter, int position, hobby hobby) {
        this.adapter = adapter;
        this.position = position;
        this.hobby = hobby;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the editor with the hobby in the extras.
            case R.id.change: {
                // The editor starts through startEditor, so its result returns with request code 0
                // to the fragment when one is set.
                Intent intent = new Intent(adapter.context, addHobbyActivity.class);
                intent.putExtra("hobby", hobby);
                adapter.startEditor(intent);
                break;
            }
            // Starts the pomodoro; for a checked-in hobby the item reads "记录此事项" and does nothing.
            case R.id.tomato: {
                if (hobby.getIsFinish() != 1) {
                    // The pomodoro screen is started without any hobby data in the intent.
                    adapter.context.startActivity(new Intent(adapter.context, tomatoActivity.class));
                }
                break;
            }
            case R.id.delete: {
                // The same DialogHelper is handed to the confirm listener so either answer can
                // dismiss its currentDialog.
                DialogHelper dialog = new DialogHelper();
                dialog.showConfirmDialog(adapter.context, adapter.context.getString(R.string.tips), adapter.context.getString(R.string.if_delete_hobby), adapter.context.getString(R.string.delete), adapter.context.getString(R.string.text_cancel), new HobbyDeleteConfirmListener(adapter, dialog, position, hobby));
                break;
            }
            case R.id.finish: {
                // Same toggle as tapping the row's icon, but here the hobby is saved before the
                // row is notified.
                if (hobby.getIsFinish() == 1) {
                    hobby.setIsFinish(0);
                } else {
                    SoundPlayer.playSound(0);
                    hobby.setIsFinish(1);
                }
                hobby.save();
                // A null payload makes the RecyclerView fully rebind just this one row.
                adapter.notifyItemRangeChanged(position, 1, null);
                break;
            }
        }
        // Every menu id, including an unmatched one, is reported as handled.
        return true;
    }
}
