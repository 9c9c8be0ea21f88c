package app.todo.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.todo.todoActivity;
import app.util.AppPrefs;
import app.globals.CountdownItem;

public final class AddTaskCallback implements AddTaskBottomDialog.OnFinishListener {
    @Override
    public final void onFinish(CountdownItem item) {
        todoActivity owner = this.activity;
        View anchor = this.anchorView;
        task_db taskDb = AppPrefs.toTaskDb(item);
        owner.recyclerView.setVisibility(View.VISIBLE);
        owner.emptyView.setVisibility(View.INVISIBLE);
        // A false isDefault extra marks a filtered list; when the extra is missing, every new task
        // is listed.
        if (!owner.intent.getBooleanExtra("isDefault", true)) {
            // Only the type and degree columns can exclude a task, and for type = ? the item's
            // updatedBy is what gets compared. Example: with column degree = ?, selected value 2
            // and item degree 3, the check compares 3 with 2, so only the snackbar shows.
            String column = owner.filterColumn;
            // a task outside the current filter is saved but not listed
            if (!column.equals("type = ?")
                    ? column.equals("degree = ?") && !String.valueOf(item.degree).equals(owner.selectedValue)
                    : !item.updatedBy.equals(owner.selectedValue)) {
                Snackbar.make(anchor, owner.getString(R.string.has_record_but), -1).show();
            } else {
                owner.pendingTasks.add(0, item);
                owner.expandableAdapter.notifyDataSetChanged();
                // The add leaves at least one item in the list, so the first argument is false
                // here.
                owner.expandableAdapter.listener.onStarToggled(owner.pendingTasks.size() == 0, owner.pendingTasks.size());
            }
        } else {
            owner.pendingTasks.add(0, item);
            owner.expandableAdapter.notifyDataSetChanged();
            owner.expandableAdapter.listener.onStarToggled(owner.pendingTasks.size() == 0, owner.pendingTasks.size());
        }

        owner.saveTasks();

        try {
            taskDb.saveThrows();
            // The row id is copied back only after a successful save. If the save throws, id
            // is left unchanged and the error is only printed.
            item.id = taskDb.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public AddTaskCallback(todoActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    public final todoActivity activity;
    public final View anchorView;
}
