package app.todo.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.todo.todoFragement;
import app.util.AppPrefs;
import app.globals.CountdownItem;

public final class AddTaskFragmentCallback implements AddTaskBottomDialog.OnFinishListener {
    @Override
    public final void onFinish(CountdownItem item) {
        todoFragement owner = this.fragment;
        View anchor = this.anchorView;
        task_db taskDb = AppPrefs.toTaskDb(item);
        owner.recyclerView.setVisibility(View.VISIBLE);
        owner.emptyView.setVisibility(View.INVISIBLE);
        // The filter is checked only while the fragment's isLoaded flag is false; once it is true,
        // every new task is listed.
        if (!owner.isLoaded) {
            String column = owner.filterColumn;
            // a task outside the current filter is saved but not listed
            if (!column.equals("type = ?")
                    ? column.equals("degree = ?") && !String.valueOf(item.degree).equals(owner.selectedValue)
                    : !item.updatedBy.equals(owner.selectedValue)) {
                Snackbar.make(anchor, owner.getString(R.string.has_record_but), -1).show();
            } else {
                owner.pendingTasks.add(0, item);
                owner.expandableAdapter.notifyDataSetChanged();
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
            // id is copied back only when saveThrows returns; on an exception it keeps its old
            // value and the stack trace is printed.
            item.id = taskDb.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public AddTaskFragmentCallback(todoFragement fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    public final todoFragement fragment;
    public final View anchorView;
}
