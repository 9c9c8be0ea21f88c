package app.todo.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.today.dateListActivity;
import com.elderex.cleaner.timer.todo.todoFragement;

/**
 * Fragment version of the toolbar menu listener. It builds the intent from the context that
 * getActivity() returns.
 */
public final class FragmentDateListMenuListener implements Toolbar.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        todoFragement owner = this.fragment;
        if (item.getItemId() == R.id.date) {
            owner.startActivity(new Intent(owner.getActivity(), dateListActivity.class));
        }
        // Reports the click as unhandled for every item, as DateListMenuListener does.
        return false;
    }

    public FragmentDateListMenuListener(todoFragement fragment) {
        this.fragment = fragment;
    }

    public final todoFragement fragment;
}
