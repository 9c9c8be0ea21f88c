package app.todo.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.todo.todoActivity;
import app.todo.list.TaskAdapter;
import app.util.AppPrefs;

public class TodoUiHandler extends Handler {
    @Override
    @SuppressLint({"HandlerLeak"})
    public void handleMessage(Message message) {
        super.handleMessage(message);
        todoActivity owner = this.activity;
        owner.expandableAdapter = new TaskAdapter(owner, owner.taskGroups, owner.listDate, owner.todayDate,
                new TaskAdapter.TaskActionListener() {
                    @Override
                    public void onAllDone() {
                        // Setting 4 is View.INVISIBLE and 0 is View.VISIBLE; these run when the
                        // adapter reports that every task is done.
                        TodoUiHandler.this.activity.recyclerView.setVisibility(4);
                        TodoUiHandler.this.activity.emptyView.setVisibility(0);
                    }

                    @Override
                    public void onStarToggled(boolean isTodoEmpty, int count) {
                        todoActivity current = TodoUiHandler.this.activity;
                        if (count == 0) {
                            current.collapsingToolbar.setSubtitle(current.getString(R.string.has_finish_all_todo));
                        } else {
                            current.collapsingToolbar.setSubtitle(TodoUiHandler.this.activity.getString(R.string.text_all) + count
                                    + TodoUiHandler.this.activity.getString(R.string.items_todo));
                        }
                        // With no pending tasks, the empty view shows only while group 1, the
                        // finished group, is collapsed.
                        if (count == 0) {
                            todoActivity target = TodoUiHandler.this.activity;
                            target.emptyView.setVisibility(!target.expandableAdapter.isExpand(1) ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            TodoUiHandler.this.activity.emptyView.setVisibility(4);
                        }
                    }

                    @Override
                    public void onItemSelected(boolean wasExpanded, boolean isTodoEmpty) {
                        // Here the empty view shows when group 1 reports expanded; wasExpanded is
                        // not read.
                        if (isTodoEmpty) {
                            todoActivity target = TodoUiHandler.this.activity;
                            target.emptyView.setVisibility(target.expandableAdapter.isExpand(1) ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            TodoUiHandler.this.activity.emptyView.setVisibility(4);
                        }
                    }
                });
        // When both groups are empty, the no-tasks subtitle and the empty view show, the scroll
        // view swallows touches and the recycler is hidden.
        if (this.activity.taskGroups.get(0).tasks.size() == 0 && this.activity.taskGroups.get(1).tasks.size() == 0) {
            owner = this.activity;
            owner.collapsingToolbar.setSubtitle(owner.getString(R.string.has_no_todo));
            this.activity.emptyView.setVisibility(0);
            ((NestedScrollView) this.activity.findViewById(R.id.scrollview)).setOnTouchListener(EmptyTouchListener.instance);
            this.activity.expandableAdapter.expandGroup(0, false);
            this.activity.recyclerView.setVisibility(4);
        } else {
            ((NestedScrollView) this.activity.findViewById(R.id.scrollview)).setOnTouchListener(NonEmptyTouchListener.instance);
            this.activity.expandableAdapter.expandGroup(0, false);
            owner = this.activity;
            // Example: 0 pending with 2 finished shows the empty view, unless the show_finish_todo
            // preference then expands group 1 and hides it.
            owner.emptyView.setVisibility(owner.pendingTasks.size() == 0 ? 0 : 4);
            if (AppPrefs.getBoolean(this.activity, "show_finish_todo", false)) {
                this.activity.expandableAdapter.expandGroup(1, false);
                this.activity.emptyView.setVisibility(4);
            }

            this.activity.recyclerView.setVisibility(0);
            if (this.activity.pendingTasks.size() == 0) {
                owner = this.activity;
                owner.collapsingToolbar.setSubtitle(owner.getString(R.string.has_finish_all_todo));
            } else {
                owner = this.activity;
                // Example: 3 pending gives text_all, then 3, then items_todo as one subtitle.
                owner.collapsingToolbar.setSubtitle(owner.getString(R.string.text_all) + owner.pendingTasks.size()
                        + owner.getString(R.string.items_todo));
            }
        }

        owner = this.activity;
        owner.recyclerView.setAdapter(owner.expandableAdapter);
        owner = this.activity;
        // loading is cleared only after the adapter is attached, and the progress bar is hidden
        // last.
        owner.expandableAdapter.loading = false;
        owner.findViewById(R.id.progressBar).setVisibility(4);
    }

    public TodoUiHandler(todoActivity activity) {
        // The no-argument Handler constructor binds to the constructing thread's looper, where
        // handleMessage then runs.
        super();
        this.activity = activity;
    }

    public final todoActivity activity;
}
