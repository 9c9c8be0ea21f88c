package app.todo.list;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.elderex.MagicTodoPre.R;

import app.globals.CountdownItem;

public final class TodoPopupMenuListener implements View.OnClickListener {
   public final TaskAdapter adapter;

   public final CountdownItem todo;

   public final int groupIndex;

   public final int childPosition;

   @Override
   public final void onClick(View view) {
      TaskAdapter adapter = this.adapter;
      CountdownItem todo = this.todo;
      int groupIndex = this.groupIndex;
      int childPosition = this.childPosition;
      PopupMenu popupMenu = new PopupMenu(adapter.context, view);
      popupMenu.getMenuInflater().inflate(R.menu.popup_menu_todo, popupMenu.getMenu());
      // A pinned task's "top" item turns into "cancel top".
      if (todo.pinned) {
         popupMenu.getMenu().findItem(R.id.top).setTitle(R.string.cancel_top);
      }

      // Group 1 holds finished tasks, so pinning and the tomato timer are hidden there and the
      // finish item gets the record title.
      if (groupIndex == 1) {
         popupMenu.getMenu().findItem(R.id.top).setVisible(false);
         popupMenu.getMenu().findItem(R.id.tomato).setVisible(false);
         popupMenu.getMenu().findItem(R.id.finish_and_record).setTitle(R.string.record_this_fair);
      }

      // This title uses the same createdBy-equals-label test as the item listener, so the text
      // matches what a click on it will do.
      if (todo.createdBy.equals(adapter.label)) {
         popupMenu.getMenu().findItem(R.id.to_my_today).setTitle("从今天安排中移除");
      } else {
         popupMenu.getMenu().findItem(R.id.to_my_today).setTitle("添加到今天的安排");
      }

      popupMenu.setOnMenuItemClickListener(new TodoPopupMenuItemListener(adapter, todo, groupIndex, childPosition, view));
      popupMenu.show();
   }

   public TodoPopupMenuListener(TaskAdapter adapter, CountdownItem todo, int groupIndex, int childPosition) {
      this.adapter = adapter;
      this.todo = todo;
      this.groupIndex = groupIndex;
      this.childPosition = childPosition;
   }
}
