/*
 * RecyclerView adapter for voice choices that shows each item's text in the row's title view.
 * Unlike the time list, it attaches no listeners and does not read the selected or count fields,
 * so these rows only display text.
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

public class VoiceChooseAdapter extends RecyclerView.Adapter {

    public ArrayList<ChooseItem> items;

    public Context context;

    public VoiceChooseAdapter(ArrayList<ChooseItem> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoiceChooseViewHolder myViewHolder = (VoiceChooseViewHolder) holder;
        ChooseItem chooseTime = items.get(position);
        myViewHolder.titleView.setText(chooseTime.text);



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new VoiceChooseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_voice_choose, parent, false));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the title view once per inflated row, so binding only sets its text.
     */
    public static class VoiceChooseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;


        public VoiceChooseViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
        final    ImageView    functionIcon = itemView.findViewById(R.id.icon_functions);
        final    View    importantView = itemView.findViewById(R.id.item_important);
        }
    }


}
