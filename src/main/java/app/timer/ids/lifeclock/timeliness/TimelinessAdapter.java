/*
 * Fills each timeline row with a TimelinessItem's text, year, month and age. Every field is set on
 * each bind, so recycled holders show nothing left over from an earlier item. year and month are
 * Strings, so setText shows them as given rather than looking them up as resource IDs.
 */
package app.timer.ids.lifeclock.timeliness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class TimelinessAdapter extends RecyclerView.Adapter {
  public Context context;
  public ArrayList<TimelinessItem> items;

  public TimelinessAdapter(ArrayList<TimelinessItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  public static class TimelinessViewHolder extends RecyclerView.ViewHolder {
    public TextView yearText,ageText,monthText,eventText;

    public TimelinessViewHolder(View itemView) {
      super(itemView);
      ageText = itemView.findViewById(R.id.old);
      yearText = itemView.findViewById(R.id.title_year);
      monthText = itemView.findViewById(R.id.title_month);
      eventText = itemView.findViewById(R.id.text);

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = new TimelinessViewHolder(LayoutInflater.from(context).inflate(R.layout.item_timeliness, parent, false));
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TimelinessViewHolder itemHolder = (TimelinessViewHolder) holder;
    var data = items.get(position);
    itemHolder.eventText.setText(data.text);
    itemHolder.yearText.setText(data.year);
    // The age sits above a "岁" label on a second line; a null age is shown as the text null.
    itemHolder.ageText.setText(data.age+"\n岁");
    itemHolder.monthText.setText(data.month);

  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
