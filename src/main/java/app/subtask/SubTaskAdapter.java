/*
 * Shows CountdownItem sub-tasks in a RecyclerView, each row an editable title with a toggle icon
 * on the left and an action icon on the right. A row whose title equals the add_sub_task string is
 * the entry row for typing a new sub-task. Each bind styles the row from the item and attaches
 * fresh listeners that capture the item, holder and position. Those listeners edit the shared
 * items list, notify this adapter and call SubTaskActionListener.onSubTasksChanged. Theme colours
 * are resolved into one shared TypedValue, which the focus listener reuses too.
 */
package app.subtask;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;

import app.util.AppPrefs;
import app.globals.CountdownItem;

import java.util.ArrayList;

public class SubTaskAdapter extends RecyclerView.Adapter<SubTaskAdapter.SubTaskViewHolder> {
    public Context context;
    public SubTaskActionListener listener;
    /**
     * Held by reference, not copied, so the row listeners insert into and remove from the caller's
     * list directly; list order is display order.
     */
    public ArrayList<CountdownItem> items;
    /**
     * Scratch value overwritten by every resolveAttribute call, so its data must be read straight
     * after each lookup.
     */
    public TypedValue typedValue = new TypedValue();

    /**
     * Caches the views of one item_sub_task row; the title is an EditText, so rows are edited in
     * place.
     */
    public static class SubTaskViewHolder extends RecyclerView.ViewHolder {

        public EditText titleView;
        public ImageView functionIcon;
        public ImageView moreIcon;
        public View divider;

        public SubTaskViewHolder(View view) {
            super(view);
            this.titleView = (EditText) view.findViewById(R.id.title);
            this.functionIcon = (ImageView) view.findViewById(R.id.icon_functions);
            this.moreIcon = (ImageView) view.findViewById(R.id.icon_more);
            this.divider = view.findViewById(R.id.divider);
        }
    }

    /**
     * Called by the row listeners after inserts, removals, toggles and title edits, and also on
     * every focus change of a title field.
     */
    public interface SubTaskActionListener {
        void onSubTasksChanged();
    }

    /**
     * The context is cast to Activity by the click, editor and focus listeners, so it must be an
     * Activity.
     */
    public SubTaskAdapter(ArrayList<CountdownItem> arrayList, Context context, SubTaskActionListener subTaskActionListener) {
        this.items = arrayList;
        this.context = context;
        this.listener = subTaskActionListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SubTaskViewHolder viewHolder, int i) {
        SubTaskViewHolder holder = viewHolder;
        CountdownItem item = this.items.get(i);
        holder.titleView.setText(item.title);

        // Clears focus left on a recycled field; this runs before the listeners below are
        // replaced, so the focus listener from the previous bind is the one told.
        holder.titleView.clearFocus();

        // The placeholder row used to add a new sub task
        boolean equals = item.title.equals(this.context.getString(R.string.add_sub_task));
        if (equals) {
            this.context.getTheme().resolveAttribute(R.attr.colorPrimary, this.typedValue, true);
            holder.titleView.setTextColor(this.typedValue.data);
            holder.functionIcon.setImageResource(R.drawable.ic_add_sub);
            holder.moreIcon.setImageResource(R.drawable.ic_button_done);
            // Hidden until the field gains focus; SubTaskFocusListener makes it visible.
            holder.moreIcon.setVisibility(View.INVISIBLE);
            // A recycled holder may have shown a finished sub-task: no strike-through, the
            // unchecked icon's padding.
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            int padding = AppPrefs.dpToPx(this.context, 4.0f);
            holder.functionIcon.setPadding(padding, padding, padding, padding);
        } else {
            holder.moreIcon.setVisibility(View.VISIBLE);
            // Set after setText above, so it overrides whatever image SubTaskTextWatcher chose
            // when the text was filled in.
            holder.moreIcon.setImageResource(R.drawable.ic_delete_sub);
            if (item.finished) {
                this.context.getTheme().resolveAttribute(R.attr.sub_text_Color, this.typedValue, true);
                holder.titleView.setTextColor(this.typedValue.data);
                holder.functionIcon.setImageResource(R.drawable.ic_button_selected);
                holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.functionIcon.setImageResource(R.drawable.ic_button_unselected);
                this.context.getTheme().resolveAttribute(R.attr.title_Color, this.typedValue, true);
                holder.titleView.setTextColor(this.typedValue.data);
                // Style 0 is Typeface.NORMAL.
                holder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }

        // Only the last row hides its divider; the else branch restores it on holders recycled
        // from a last row.
        if (i == this.items.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Listeners capture position i at bind time, so after an insert or removal the click
        // listeners rebind the shifted rows to refresh those positions.
        holder.moreIcon.setOnClickListener(new SubTaskClickListener(this,item, holder,i));

        // Sets padding too: 5 dp around the done icon, 4 dp around the unchecked one;
        // AppPrefs.dpToPx converts the dp values.
        if (!equals) {
            if (item.finished) {
                this.context.getTheme().resolveAttribute(R.attr.sub_text_Color, this.typedValue, true);
                holder.titleView.setTextColor(this.typedValue.data);
                int padding = AppPrefs.dpToPx(this.context, 5.0f);
                holder.functionIcon.setPadding(padding, padding, padding, padding);
                holder.functionIcon.setImageResource(R.drawable.ic_button_selected);
                holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                int padding = AppPrefs.dpToPx(this.context, 4.0f);
                holder.functionIcon.setPadding(padding, padding, padding, padding);
                holder.functionIcon.setImageResource(R.drawable.ic_button_unselected);
                this.context.getTheme().resolveAttribute(R.attr.title_Color, this.typedValue, true);
                holder.titleView.setTextColor(this.typedValue.data);
                holder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }

        holder.functionIcon.setOnClickListener(new SubTaskToggleListener(this,item, i));

        holder.titleView.setOnFocusChangeListener(new SubTaskFocusListener(this,holder, item));
        holder.titleView.setOnEditorActionListener(new SubTaskEditorActionListener(this,item, holder, i));
    }

    @Override
    public SubTaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        SubTaskViewHolder holder = new SubTaskViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_sub_task, viewGroup, false));
        // One watcher per holder: it reads only the holder's own views, so it serves every bind.
        holder.titleView.addTextChangedListener(new SubTaskTextWatcher(this, holder));
        return holder;
    }
}
