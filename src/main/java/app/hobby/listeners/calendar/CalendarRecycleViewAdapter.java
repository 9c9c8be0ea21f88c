/*
 * Binds the model's day cells to grid item views. The constructor stores the given list itself
 * rather than a copy, so a rebuild in CalendarModel changes what getItemCount and onBindViewHolder
 * see once the adapter is notified. Each bind sets the day number, then styles the cell: holidays
 * show the icon in white bold text, and other cells take a theme color by whether the cell is
 * today, outside the month, or a plain day. A click listener is attached only after setHost has
 * been called with a host.
 */
package app.hobby.listeners.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.NoScrollRecyclerView;

import java.util.ArrayList;

public class CalendarRecycleViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<CalendarDay> days; //所有的天


    /**
     * An empty marker type; the click listener needs the concrete CalendarViewHostImpl to reach
     * the calendar view.
     */
    public CalendarHost host;


    public CalendarRecycleViewAdapter(Context context, ArrayList days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * One TypedValue is shared by every bind; each resolveAttribute call overwrites it before its
     * color is read.
     */
    public TypedValue typedValue = new TypedValue();

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=  LayoutInflater.from(context)
                .inflate(R.layout.item_calendar_hobby,parent,false);
       return new CalendarDayViewHolder(view);
    }

    public static class CalendarDayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public ImageView icon;

        public CalendarDayViewHolder(View itemView) {
            super(itemView);

            var layout=  (ConstraintLayout) itemView.findViewById(R.id.item_important);
            icon = itemView.findViewById(R.id.icon_current);
            dayText = itemView.findViewById(R.id.title);
            var recyclerView=(NoScrollRecyclerView) itemView.findViewById(R.id.recyclerView);

        }
    }


    /**
     * 将每日数据与视图绑定
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        CalendarDayViewHolder h=(CalendarDayViewHolder)holder;

        CalendarDay day = days.get(position);

        //如果有数据监听，初始化 onClick 事件
        if (host != null) {
            // A new listener is made for each bind so that the click carries the day now shown in
            // this recycled holder.
            h.itemView.setOnClickListener(new CalendarDayClickListener(this, day));
        }
        //显示日
        h.dayText.setText(String.valueOf(day.day));



        Log.d("CalendarRecycleViewAdap","记录"+day.isHoliday);

        if (day.isHoliday) {
            h.icon.setVisibility(View.VISIBLE);
            h.dayText.setTextColor(Color.WHITE);
            h.dayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            //如果是当天
            if (day.isToday && day.inCurrentMonth) {
                // Today is labelled with a single character instead of its number, but only when
                // the cell belongs to the built month.
                h.dayText.setText("今");
                context.getTheme().resolveAttribute(R.attr.title_Color,typedValue,true);
            }
            //设置视图
            else if (!day.inCurrentMonth) {
                context.getTheme().resolveAttribute(R.attr.hide_color,typedValue,true);
            } else {
                context.getTheme().resolveAttribute(R.attr.title_Color,typedValue,true);
            }
            // The non-holiday branch resets the color, typeface and icon every time, because a
            // recycled holder may still carry an earlier holiday's white bold style and visible
            // icon.
            h.dayText.setTextColor(typedValue.data);
            h.dayText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            h.icon.setVisibility(View.INVISIBLE);
        }


    }

    public void setHost(CalendarHost host) {
        this.host = host;
    }

    public interface CalendarHost {

    }
}
