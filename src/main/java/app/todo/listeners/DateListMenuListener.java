package app.todo.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.today.dateListActivity;
import com.elderex.cleaner.timer.todo.todoActivity;

public final class DateListMenuListener implements Toolbar.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        todoActivity owner = this.activity;
        if (item.getItemId() == R.id.date) {
            owner.startActivity(new Intent(owner, dateListActivity.class));
        }
        // False is returned for every item, including R.id.date, so the click is reported as not
        // handled.
        return false;
    }

    public DateListMenuListener(todoActivity activity) {
        this.activity = activity;
    }

    public final todoActivity activity;
}
