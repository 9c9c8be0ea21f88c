/*
 * Shows each group as a card with a title, a progress line and a nested list of its sub-tasks.
 * Every bind builds a fresh TargetAdapter over the group's own sub-task list. That adapter gets a
 * TargetCallbackImpl carrying this adapter, the group and its position, so a sub-task tap can
 * rebind the card. A done group gets a bold title in the primary colour and a coloured border;
 * other groups get normal weight and the title colour.
 */
package target.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.NoScrollRecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TargetGroupAdapter extends RecyclerView.Adapter {
    public ArrayList<TargetGroup> groups;
    public TypedValue typedValue = new TypedValue();
    public Context context;

    public TargetGroupAdapter(Context context, ArrayList<TargetGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        TargetGroup group = groups.get(position);
        // A new layout manager is made on each bind; it blocks vertical scrolling inside the
        // nested list.
        NonScrollableLinearLayoutManager linearLayoutManager = new NonScrollableLinearLayoutManager(this, context, RecyclerView.VERTICAL, false);
        String progress = "0";
        if (group.done) {
            groupHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            groupHolder.title.setTextColor(typedValue.data);
            groupHolder.itemLayout.setBackgroundResource(R.drawable.bg_hobby_with_stroke_colorful);
        } else {
            groupHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            context.getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
            groupHolder.title.setTextColor(typedValue.data);
            groupHolder.itemLayout.setBackgroundResource(R.drawable.bg_hobby_with_stroke);
        }
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        groupHolder.recyclerView.setLayoutManager(linearLayoutManager);
        // The nested adapter works on group.subTasks itself, so toggles and removals in it change
        // this group's data.
        TargetAdapter targetAdapter = new TargetAdapter(context, group.subTasks, new TargetCallbackImpl(this, group, position));
        groupHolder.recyclerView.setAdapter(targetAdapter);
        groupHolder.title.setText(group.title);
        // While doneCount is 0 the division is skipped and the text stays "0".
        if (group.doneCount != 0) {
            // The percentage is rounded to two places with a dot separator (Locale.ROOT), so
            // parseFloat can read it back, then printed as a float. Example: 1 of 3 gives 33.333,
            // then "33.33", then "33.33"; 1 of 2 gives "50.00", then "50.0".
            progress = String.valueOf(Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format((float) group.doneCount / group.total * 100.0f)));
        }
        // Three string resources are joined with the percentage and the remaining count total -
        // doneCount; with 1 of 3 done, 33.33 and 2 go between them.
        groupHolder.time.setText(context.getString(R.string.has_pass_x) + progress + context.getString(R.string.has_progress) + (group.total - group.doneCount) + context.getString(R.string.day_ddl));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_target_list, viewGroup, false));
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public NoScrollRecyclerView recyclerView;
        public ConstraintLayout itemLayout;

        public GroupViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.textView_time);
            recyclerView = view.findViewById(R.id.recyclerView);
            itemLayout = view.findViewById(R.id.item_important);
        }
    }
}
