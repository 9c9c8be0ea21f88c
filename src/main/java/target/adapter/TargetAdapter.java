/*
 * Binds one group's sub-tasks into rows and adds one extra trailing row built from a separate
 * layout. Item rows show a checked or unchecked icon with a theme colour. Each item row gets a
 * click listener that toggles the item and a long-click listener that offers removal. The adapter
 * keeps the caller's ArrayList reference, so toggles and removals made by those listeners change
 * the caller's data directly.
 */
package target.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.globals.CountdownItem;

import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class TargetAdapter extends RecyclerView.Adapter {
    public ArrayList<CountdownItem> items;
    /**
     * A scratch value reused for every theme attribute lookup; it is read right after each
     * resolve.
     */
    public TypedValue typedValue = new TypedValue();
    public TargetAdapterCallback callback;
    public Context context;

    public TargetAdapter(Context context, ArrayList<CountdownItem> items, TargetAdapterCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // One row more than there are items: the last position holds the extra row, which has no
        // item behind it.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks only the trailing row and type 0 marks every item row; with 3 items,
        // positions 0 to 2 are type 0 and position 3 is type 1.
        return position == this.items.size() ? 1 : 0;
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TargetViewHolder itemHolder = (TargetViewHolder) holder;
        // The trailing row is never bound, so it shows only what its own layout holds.
        if (position != items.size()) {
            CountdownItem task = items.get(position);
            itemHolder.title.setText(task.title);
            int paintFlags = itemHolder.title.getPaintFlags();
            if (task.finished) {
                // A checked item uses the subdued colour and a strike-through.
                context.getTheme().resolveAttribute(R.attr.sub_text_Color, typedValue, true);
                itemHolder.icon.setImageResource(R.drawable.ic_button_selected);
                itemHolder.title.setTextColor(typedValue.data);
                itemHolder.title.setPaintFlags(paintFlags | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemHolder.icon.setImageResource(R.drawable.ic_button_unselected);
                context.getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
                itemHolder.title.setTextColor(typedValue.data);
                // Clears the strike-through while keeping the other paint flags.
                itemHolder.title.setPaintFlags(paintFlags & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Both listeners capture the position at bind time; after a removal the whole list is
            // rebound, so each row gets its new index.
            itemHolder.itemLayout.setOnClickListener(new TargetCheckClickListener(this, task, position));
            itemHolder.itemLayout.setOnLongClickListener(new TargetLongClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type picks the layout, and both layouts go into the same holder type; any id a
        // layout lacks leaves that holder field null.
        return viewType == 0 ?
                new TargetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_target, viewGroup, false))
                :
                new TargetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_target_add, viewGroup, false));
    }

    /**
     * It declares no methods; TargetCheckClickListener casts it to TargetCallbackImpl, so the
     * callback passed in must be that class.
     */
    public interface TargetAdapterCallback {
    }

    public static class TargetViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ConstraintLayout itemLayout;
        public ImageView icon;

        public TargetViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            itemLayout = view.findViewById(R.id.item_important);
            icon = view.findViewById(R.id.icon_functions);
        }
    }
}
