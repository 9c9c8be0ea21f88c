/*
 * Shows one day's entries as single-line rows: ordinary entries (type 0) get a background colour
 * chosen by priority, while any other type, such as the +N summary row CalendarAdapter appends,
 * takes its text colour from the theme's title_Color attribute. The item type doubles as the view
 * type, though every type inflates the same row layout.
 */
package app.calendar;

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

public class TodoAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<TodoItem> todos;
    /**
     * Shared scratch value for resolving theme attributes during binds.
     */
    public TypedValue typedValue=new TypedValue();
    public static class TodoViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout itemLayout;
        public TextView title;
        public TodoViewHolder(View rootView) {
            super(rootView);
            itemLayout=rootView.findViewById(R.id.item_important);
            title=rootView.findViewById(R.id.title);
        }
    }
    public TodoAdapter(ArrayList<TodoItem> todos,Context context){
        this.todos=todos;
        this.context=context;
    }
    @Override
    public int getItemViewType(int position) {
        // Using type as the view type keeps summary rows and ordinary rows in separate recycled
        // pools.
        return todos.get(position).type;
    }

    @Override
    public int getItemCount() {
        return todos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_todo, parent, false);
            return new TodoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_todo, parent, false);
            return new TodoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TodoViewHolder viewHolder=(TodoViewHolder)holder;
        TodoItem todo=todos.get(position);
        viewHolder.title.setText(todo.title);
        // Priority 0, and any value other than 1 or 2 through the default label, gets the low
        // colour; 1 gets middle and 2 important.
        if(todo.type==0){
            switch (todo.priority){
                default:
                case 0:
                    viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.low_color2));break;
                case 1:
                    viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.middle_color2));break;
                case 2:
                    viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.important_color2));break;
            }
        }else {
            context.getTheme().resolveAttribute(R.attr.title_Color,typedValue,true);
            viewHolder.title.setTextColor(typedValue.data);
        }
    }
}
