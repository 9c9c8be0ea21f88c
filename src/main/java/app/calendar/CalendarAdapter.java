package app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.globals.Globals;
import app.text.util.StringHelper;
import app.util.AppPrefs;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.NoScrollRecyclerView;

import java.util.ArrayList;

public class CalendarAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CalendarDay> items;
    /**
     * Click owner; when null, onBindViewHolder attaches no click listener, and DateClickListener
     * expects it to be a CalendarOwnerRef.
     */
    public CalendarOwner holder;
    /**
     * Scratch value reused by every bind to resolve theme colour attributes.
     */
    public TypedValue typedValue=new TypedValue();
    public int itemHeight;
    /**
     * Caches the views of one item_calendar cell so binds skip repeated lookups.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout itemLayout;
        public ImageView icon;
        public TextView title;
        public NoScrollRecyclerView recyclerView;
        public DayViewHolder(View rootView) {
            super(rootView);
            itemLayout=rootView.findViewById(R.id.item_important);
            icon=rootView.findViewById(R.id.icon_current);
            title=rootView.findViewById(R.id.title);
            recyclerView=rootView.findViewById(R.id.recyclerView);
        }
    }
    public interface CalendarOwner {
    }
    public CalendarAdapter(Context context, ArrayList<CalendarDay> items){
        this.context=context;
        this.items=items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_calendar, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder viewHolder=(DayViewHolder) holder;
        CalendarDay item=items.get(position);
        // Cell height comes from Globals.calendarHeight, re-read on every bind so it tracks the latest
        // value.
        itemHeight= Globals.calendarHeight;
        // The listener keeps this adapter and the bound day, so a tap reports the day this cell
        // showed at bind time.
        if(this.holder != null) {
            viewHolder.itemView.setOnClickListener(new DateClickListener(this, item));
        }
        viewHolder.title.setText(String.valueOf(item.day));
        // Only a today cell inside the displayed month shows the icon with white bold text; a
        // today flag on an other-month cell is styled like any other-month day.
        if(item.isToday && item.isCurrentMonth){
//            今天且在当前月份
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.title.setTextColor(Color.WHITE);
            viewHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        }else {
            if(!item.isCurrentMonth){//其他月
                context.getTheme().resolveAttribute(R.attr.hide_color,typedValue,true);
                viewHolder.title.setTextColor(typedValue.data);
            }else {//正常
                context.getTheme().resolveAttribute(R.attr.title_Color,typedValue,true);
                viewHolder.title.setTextColor(typedValue.data);
            }
            // INVISIBLE rather than GONE keeps the icon's layout space.
            viewHolder.icon.setVisibility(View.INVISIBLE);
        }
        // A 42-cell month needs six rows, so each row gets a sixth of the height; any other size
        // is split into its own number of rows, four for 28 cells and five for 35.
        if(this.items.size()==42) {
            ((GridLayoutManager.LayoutParams) viewHolder.itemLayout.getLayoutParams())
                    .height = itemHeight / 6;
            // The params are set back so the changed height takes effect on the next layout.
            viewHolder.itemLayout.setLayoutParams((GridLayoutManager.LayoutParams) viewHolder.itemLayout.getLayoutParams());
        }else {
            ((GridLayoutManager.LayoutParams) viewHolder.itemLayout.getLayoutParams())
                    .height = itemHeight / (this.items.size() / 7);
            viewHolder.itemLayout.setLayoutParams((GridLayoutManager.LayoutParams) viewHolder.itemLayout.getLayoutParams());
        }
        if (item.todos != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // 1 is LinearLayoutManager.VERTICAL.
            layoutManager.setOrientation(1);
            int item_height= AppPrefs.dpToPx(context,15);
            ArrayList<TodoItem> items=item.todos;
            // Reads the height set just above, so this must follow the row-height step; e.g. a 90
            // px cell with 30 px rows gives max_Todo 3.
            int max_Todo=((GridLayoutManager.LayoutParams) viewHolder.itemLayout.getLayoutParams()).height/item_height;
            // When the list overflows, keep max_Todo-2 entries and add one "+N" summary row, with
            // N the number of entries left out; with max_Todo below 2 no entries are kept.
            if(max_Todo<items.size()){
                ArrayList<TodoItem> new_items=new ArrayList<>();
                for (int i = 0; i < max_Todo-2; i++) {
                    new_items.add(items.get(i));
                }
                TodoItem todoItem=new TodoItem();    ;
                todoItem.type=1;
                todoItem.title=StringHelper.newBuilder("+").append(items.size()-new_items.size()).toString();
                new_items.add(todoItem);
                items=new_items;
            }
            // A new adapter and layout manager are made on every bind, so nothing from the
            // previous day's list carries over.
            TodoAdapter adapter=new TodoAdapter(items,context);
            viewHolder.recyclerView.setAdapter(adapter);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
        } else {
            // A recycled cell drops the list of the day it showed before.
            viewHolder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
