/*
 * Moves a task between the pending and finished groups when its finish control is clicked. It
 * saves the flipped flag first, then updates both lists, redraws and reports the new pending
 * count.
 */
package app.todo.list;

import android.view.View;

import java.util.Objects;

import app.globals.CountdownItem;
import app.ui.dialog.SoundPlayer;
import app.util.AppPrefs;

public final class TodoToggleFinishListener implements View.OnClickListener {
   public final TaskAdapter adapter;

   public final CountdownItem todo;

   public final int position;

   @Override
   public final void onClick(View view) {
      TaskAdapter adapter = this.adapter;
      CountdownItem todo = this.todo;
      int position = this.position;
      Objects.requireNonNull(adapter);
      todo.finished = !todo.finished;
      AppPrefs.save(todo);
      if (todo.finished) {
         // Finishing puts the task at the head of group 1 and removes index position from group 0.
         // For example, finishing B at position 1 in [A, B, C] leaves [A, C] pending and [B, ...]
         // finished.
         adapter.groups.get(1).tasks.add(0, todo);
         adapter.groups.get(0).tasks.remove(position);
         SoundPlayer.playSound(0);
      } else {
         // Unfinishing appends the task to the end of group 0 and removes index position from
         // group 1.
         adapter.groups.get(0).tasks.add(adapter.groups.get(0).tasks.size(), todo);
         adapter.groups.get(1).tasks.remove(position);
      }

      adapter.notifyDataSetChanged();
      adapter.listener.onStarToggled(adapter.groups.get(0).tasks.size() == 0, adapter.groups.get(0).tasks.size());
   }

   public TodoToggleFinishListener(TaskAdapter adapter, CountdownItem todo, int position) {
      this.adapter = adapter;
      this.todo = todo;
      this.position = position;
   }
}
