package app.todo.list;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.snackbar.Snackbar;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;

import java.util.Objects;

import org.litepal.LitePal;

import app.globals.CountdownItem;
import app.util.AppPrefs;

public final class TodoPopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
   public final TaskAdapter adapter;

   public final CountdownItem todo;

   public final int groupIndex;

   public final int childPosition;

   public final View anchorView;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      TaskAdapter adapter = this.adapter;
      CountdownItem todo = this.todo;
      int groupIndex = this.groupIndex;
      int childPosition = this.childPosition;
      View anchorView = this.anchorView;
      Objects.requireNonNull(adapter);
      switch(item.getItemId()) {
      case R.id.delete_todo:
         LitePal.delete(task_db.class, todo.id);
         adapter.groups.get(groupIndex).tasks.remove(childPosition);
         adapter.notifyDataSetChanged();
         adapter.saveTaskOrder();
         adapter.listener.onStarToggled(adapter.groups.get(0).tasks.size() == 0, adapter.groups.get(0).tasks.size());
         if (adapter.groups.get(1).tasks.size() == 0 && adapter.groups.get(0).tasks.size() == 0) {
            adapter.listener.onAllDone();
         }
         break;
      case R.id.to_my_today:
         String value;
         // When createdBy equals the adapter's label, the task is already in today's plan, so this
         // branch removes it by clearing createdBy.
         if (todo.createdBy.equals(adapter.label)) {
            value = "";
            todo.createdBy = "";
            // When prefKey also equals label, the row is dropped from the shown list at once.
            // Otherwise the row stays and a snackbar reports the removal.
            if (adapter.prefKey.equals(adapter.label)) {
               adapter.groups.get(groupIndex).tasks.remove(childPosition);
               adapter.notifyDataSetChanged();
               adapter.saveTaskOrder();
            } else {
               Snackbar.make(anchorView, "已从今天的安排中移除", Snackbar.LENGTH_SHORT).show();
            }
         } else {
            Snackbar.make(anchorView, "已添加至今天的安排", Snackbar.LENGTH_SHORT).show();
            value = adapter.label;
         }

         // Both branches meet here: value is empty after a removal or is the label after an add,
         // and AppPrefs.save stores the change.
         todo.createdBy = value;
         AppPrefs.save(todo);
         break;
      case R.id.tomato:
         adapter.context.startActivity(new Intent(adapter.context, tomatoActivity.class));
         break;
      case R.id.top:
         todo.pinned = !todo.pinned;
         adapter.refreshChild(groupIndex, childPosition, null);
         AppPrefs.save(todo);
         adapter.saveTaskOrder();
      }

      // Ids without a case, such as finish_and_record, fall through and are still reported as
      // handled.
      return true;
   }

   public TodoPopupMenuItemListener(TaskAdapter adapter, CountdownItem todo, int groupIndex, int childPosition, View anchorView) {
      this.adapter = adapter;
      this.todo = todo;
      this.groupIndex = groupIndex;
      this.childPosition = childPosition;
      this.anchorView = anchorView;
   }
}
