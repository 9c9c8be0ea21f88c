package app.todo.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.todo.todoFragement;

import app.todo.list.TaskAdapter;
import app.util.AppPrefs;

public class TodoFragmentUiHandler extends Handler {
    public final todoFragement fragment;

    public TodoFragmentUiHandler(todoFragement fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.expandableAdapter = new TaskAdapter(fragment.getContext(), fragment.taskGroups, fragment.listDate, fragment.todayDate, new TaskAdapter.TaskActionListener() {
            @Override
            public void onAllDone() {
                fragment.recyclerView.setVisibility(View.INVISIBLE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStarToggled(boolean isTodoEmpty, int todoCount) {
                // The count sets the subtitle: zero shows the all-done text, and otherwise a count
                // of 3 gives text_all + 3 + items_todo.
                if (todoCount == 0) {
                    fragment.collapsingToolbar.setSubtitle(fragment.getString(R.string.has_finish_all_todo));
                } else {
                    fragment.collapsingToolbar.setSubtitle(fragment.getString(R.string.text_all) + todoCount + fragment.getString(R.string.items_todo));
                }
                // With no pending tasks, the empty view shows only while the finished group is
                // collapsed.
                fragment.emptyView.setVisibility(todoCount == 0 ? (fragment.expandableAdapter.isExpand(1) ? View.INVISIBLE : View.VISIBLE) : View.INVISIBLE);
            }

            @Override
            public void onItemSelected(boolean isFinishExpand, boolean isTodoEmpty) {
                fragment.emptyView.setVisibility(isTodoEmpty ? (fragment.expandableAdapter.isExpand(1) ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE);
            }
        });
        // When both groups are empty, the list is hidden behind the empty view and
        // FragmentTouchConsumer is set on the scroll view. Group 0 is still expanded in this case.
        if (fragment.taskGroups.get(0).tasks.size() == 0 && fragment.taskGroups.get(1).tasks.size() == 0) {
            fragment.collapsingToolbar.setSubtitle(fragment.getString(R.string.has_no_todo));
            fragment.emptyView.setVisibility(View.VISIBLE);
            NestedScrollView scrollView = fragment.rootView.findViewById(R.id.scrollview);
            scrollView.setOnTouchListener(FragmentTouchConsumer.instance);
            fragment.expandableAdapter.expandGroup(0, false);
            fragment.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            NestedScrollView scrollView = fragment.rootView.findViewById(R.id.scrollview);
            scrollView.setOnTouchListener(FragmentTouchNoop.instance);
            fragment.expandableAdapter.expandGroup(0, false);
            fragment.emptyView.setVisibility(fragment.pendingTasks.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            // show_finish_todo is false when unset. When true, it opens the finished group at
            // start, and the empty view is then hidden even with no pending tasks.
            boolean SHOW_FINISH_TODO = AppPrefs.getBoolean(fragment.getContext(), "show_finish_todo", false);
            if (SHOW_FINISH_TODO) {
                fragment.expandableAdapter.expandGroup(1, false);
                fragment.emptyView.setVisibility(View.INVISIBLE);
            }
            fragment.recyclerView.setVisibility(View.VISIBLE);
            if (fragment.pendingTasks.size() == 0)
                fragment.collapsingToolbar.setSubtitle(fragment.getString(R.string.has_finish_all_todo));
            else
                fragment.collapsingToolbar.setSubtitle(fragment.getString(R.string.text_all) + fragment.pendingTasks.size() + fragment.getString(R.string.items_todo));
        }
        // The adapter is attached only after its groups are expanded, and loading is cleared after
        // that.
        fragment.recyclerView.setAdapter(fragment.expandableAdapter);
        fragment.expandableAdapter.loading = false;
        fragment.rootView.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
    }
}
