/*
 * Shows a list of selectable labels and styles each row as selected or not from its checked flag.
 * Each bind attaches a click listener that holds the item and its bound position, so a click
 * toggles that item and rebinds just that row.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class RepeatAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<RepeatItem> items;
    /**
     * This scratch holder is reused by every bind to resolve the theme's text color, and it is
     * read right after being filled.
     */
    public TypedValue typedValue = new TypedValue();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public RepeatAdapter(ArrayList<RepeatItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepeatViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_repeat, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepeatViewHolder repeatViewHolder = (RepeatViewHolder) holder;
        RepeatItem repeatItem = this.items.get(position);
        repeatViewHolder.title.setText(repeatItem.title);
        // Checked rows get white text on the selected background; other rows take the theme's
        // sub_text_Color attribute.
        if (repeatItem.checked) {
            repeatViewHolder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            repeatViewHolder.container.setBackgroundResource(R.drawable.bg_repeat_selected);
        } else {
            // Resolving with references followed leaves the final color value in typedValue.data.
            this.context.getTheme().resolveAttribute(R.attr.sub_text_Color, this.typedValue, true);
            repeatViewHolder.title.setTextColor(this.typedValue.data);
            repeatViewHolder.container.setBackgroundResource(R.drawable.bg_repeat);
        }
        // A new listener on each bind replaces any earlier one on this recycled view.
        repeatViewHolder.container.setOnClickListener(new RepeatItemClickListener(this, repeatItem, position));
    }

    public class RepeatViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView title;

        public RepeatViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.container = (ConstraintLayout) view.findViewById(R.id.item_important);
        }
    }
}
