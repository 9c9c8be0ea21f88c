/*
 * Shows one row per HobbyTopItem with its title and a percentage of done over total. A ratio above
 * 49% switches the row to white text and a selected circle image.
 */
package app.hobby.listeners.top;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class HobbyTopAdapter extends RecyclerView.Adapter {
  public Context context;
  public ArrayList<HobbyTopItem> items;

  public HobbyTopAdapter(ArrayList<HobbyTopItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  public class HobbyTopViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText,progressText;
    public ImageView progressIcon;

    public HobbyTopViewHolder(View itemView) {
      super(itemView);
      progressIcon = itemView.findViewById(R.id.progressBar);
      titleText = itemView.findViewById(R.id.title);
      progressText = itemView.findViewById(R.id.progress_text);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Holders are never recycled, so the selected styling, which is only ever switched on, cannot
    // leak into another item's row.
    RecyclerView.ViewHolder holder = new HobbyTopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_hobby_top, parent, false));
    holder.setIsRecyclable(false);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HobbyTopViewHolder topHolder = (HobbyTopViewHolder) holder;
    var data = items.get(position);
    topHolder.titleText.setText(data.title);
    // The percentage is cut to a whole number: done 3 of total 8 gives 37.5, shown as 37%. When
    // done is 0 the text is 0% even if total is 0.
    topHolder.progressText.setText(data.done==0? "0%":(int) (((float)data.done/data.total)*100)+"%");
    // 完成度超过一半时改用选中样式
    if ((int) (((float)data.done/data.total)*100)>49){
      topHolder.progressText.setTextColor(Color.WHITE);
      topHolder.titleText.setTextColor(Color.WHITE);
      topHolder.progressIcon.setImageResource(R.drawable.bg_circle_hobby_top_selected);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
