/*
 * Binds a list of CountdownItem objects to RecyclerView rows inflated from the item_countdown
 * layout. CountdownViewHolder looks up the row's views once, and onBindViewHolder then fills them
 * from the item at that position. Each bind also attaches a click listener that opens the detail
 * screen. The list is held by reference, so code that changes it must notify the adapter itself.
 */
package app.countdown.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;

import app.globals.CountdownItem;

import java.util.ArrayList;

public class CountdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * CountdownItemClickListener casts this to an Activity to start its transition, so it has to
     * be an Activity.
     */
    public Context context;
    public ArrayList<CountdownItem> items;

    public CountdownAdapter(Context context, ArrayList<CountdownItem> items) {
        new TypedValue();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CountdownViewHolder.
        CountdownViewHolder holder = (CountdownViewHolder) viewHolder;
        CountdownItem item = items.get(position);

        holder.dayCountText.setText(String.valueOf(item.dayCount));
        holder.titleText.setText(item.title);
        // An isPassed of 0 picks the has_day text and hides the tips row, and any other value
        // picks has_pass_day and shows the tips row. Both views are set on every bind, so a
        // recycled row keeps nothing from its previous item.
        if (item.isPassed == 0) {
            holder.hasDayText.setText(context.getString(R.string.has_day));
        } else {
            holder.hasDayText.setText(context.getString(R.string.has_pass_day));
        }

        if (item.isPassed == 0) {
            holder.tipsLayout.setVisibility(View.GONE);
        } else {
            holder.tipsLayout.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind. It knows the adapter but not the item, so every row
        // opens the same detail screen.
        holder.itemCard.setOnClickListener(new CountdownItemClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountdownViewHolder(LayoutInflater.from(context).inflate(R.layout.item_countdown, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Rows split into type 0 (isPassed 0) and type 1 (any other value). RecyclerView pools
        // recycled holders by type, even though both types inflate the same layout.
        return items.get(position).isPassed == 0 ? 0 : 1;
    }

    public static class CountdownViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemCard;

        public TextView titleText;
        public TextView hasDayText;
        public TextView dayCountText;

        public LinearLayout tipsLayout;

        public CountdownViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(R.id.title);
            this.hasDayText = itemView.findViewById(R.id.textView_has);
            this.itemCard = itemView.findViewById(R.id.item_important);
            this.dayCountText = itemView.findViewById(R.id.day_current);
            this.tipsLayout = itemView.findViewById(R.id.layout_tips);
            TextView textView5 = itemView.findViewById(R.id.textView5);
        }
    }
}
