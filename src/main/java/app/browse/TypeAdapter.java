/*
 * RecyclerView adapter that shows one row per category with its title and a task-count label, and
 * wires two click handlers to each row. The more icon opens a popup menu, and the row body opens
 * the task list for that category. The handlers read adapter.types and adapter.context directly,
 * and the delete action casts the listener back to reach the activity.
 */
package app.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.List;

import app.text.util.StringHelper;

public class TypeAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by reference in the constructor, so removing an entry in the menu handler changes
     * this adapter's contents directly.
     */
    public List<type> types;
    public Context context;
    public TypeAdapterListener listener;


    /**
     * Empty marker interface. The delete handler casts it to TypeHandlerCallback to reach the
     * activity.
     */
    public interface TypeAdapterListener {
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        type type = types.get(position);


        typeViewHolder.titleView.setText(type.getTitle());
        // A count of 0 or -1 shows the no-items string; any other value, for example 5, shows 共5项.
        if (type.getCount() == 0 || type.getCount() == -1) {
            typeViewHolder.timeView.setText(R.string.no_fairs);
        } else {
            typeViewHolder.timeView.setText(StringHelper.newBuilder("共").append(type.count).append("项").toString());
        }


        // Listeners are rebuilt on every bind so they capture this row's current position and
        // category object.
        typeViewHolder.moreIcon.setOnClickListener(new TypeMenuClickListener(this, position, type));
        typeViewHolder.importantLayout.setOnClickListener(new TypeOpenListener(this, type));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new TypeViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_type_browse, parent, false));


    }

    @Override
    public int getItemCount() {
        return types.size();
    }


    /**
     * Caches the four child views once per inflated row, so binding does not repeat findViewById.
     */
    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public ConstraintLayout importantLayout;
        public ImageView moreIcon;


        public TypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            timeView = (itemView.findViewById(R.id.textView_time));
            importantLayout = (itemView.findViewById(R.id.item_important));
            moreIcon = itemView.findViewById(R.id.icon_more);
        }
    }


    public TypeAdapter(Context context, List<type> types, TypeAdapterListener listener) {

        this.listener = listener;
        this.context = context;
        this.types = types;
    }
}
