/*
 * RecyclerView adapter for a list of time choices. A row with count 0 shows a function icon
 * instead of the number and minute label, while any other row shows the number. The delete icon
 * appears on rows whose selected flag is set. A tap clears every selection and a long press
 * selects that row; both change the shared items and ask the adapter to rebind the changed rows.
 */
package app.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class TimeChooseAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with the click listeners, which flip the selected flags on these same
     * objects.
     */
    public ArrayList<ChooseItem> items;

    public Context context;

    public TimeChooseAdapter(ArrayList<ChooseItem> items, Context context) {
        this.items = items;
        this.context = context;

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeChooseViewHolder myViewHolder = (TimeChooseViewHolder) holder;
        ChooseItem chooseTime = items.get(position);

        // Appending an empty string turns the int into text, because setText(int) would treat it
        // as a resource id.
        myViewHolder.titleView.setText(chooseTime.count + "");
        // Visibility is set in both branches because holders are recycled, so a row that last
        // showed a number must hide it again when reused for a count-0 item.
        if (chooseTime.count == 0) {
            myViewHolder.functionIcon.setVisibility(View.VISIBLE);
            myViewHolder.minView.setVisibility(View.INVISIBLE);
            myViewHolder.titleView.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.minView.setVisibility(View.VISIBLE);
            myViewHolder.titleView.setVisibility(View.VISIBLE);
            myViewHolder.functionIcon.setVisibility(View.INVISIBLE);
        }

        if (chooseTime.selected) {
            myViewHolder.deleteIcon.setVisibility(View.VISIBLE);

        } else {
            myViewHolder.deleteIcon.setVisibility(View.INVISIBLE);

        }


        // Listeners are replaced on each bind so the long press captures this row's item and
        // position.
        myViewHolder.importantView.setOnLongClickListener(new TimeChooseLongClickListener(this, chooseTime, position));
        myViewHolder.importantView.setOnClickListener(new TimeChooseClickListener(this));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeChooseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_time_choose, parent, false));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the row's views once per inflation.
     */
    public static class TimeChooseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, minView;
        public View importantView;
        public ImageView deleteIcon, functionIcon;


        public TimeChooseViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            minView = (itemView.findViewById(R.id.textView_min));



            functionIcon = itemView.findViewById(R.id.icon_functions);
            deleteIcon = itemView.findViewById(R.id.imageView_delete);
            importantView = itemView.findViewById(R.id.item_important);
        }
    }


}
