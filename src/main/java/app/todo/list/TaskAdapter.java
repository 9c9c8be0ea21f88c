/*
 * Binds a list of TaskGroup objects to an expandable RecyclerView, with one header row per group
 * and one row per CountdownItem. Several methods read group 0 and group 1 directly, so at least
 * two groups must exist. Each child bind styles the row from the task's finished, pinned and
 * degree values. It then attaches new click listeners that receive this adapter and the row's
 * positions. Expanding or collapsing group 1 is saved to shared preferences, and refreshChild maps
 * a group and child position to a flat adapter position.
 */
package app.todo.list;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder;
import app.globals.CountdownItem;
import app.util.AppPrefs;
import app.text.util.StringHelper;
import app.ui.dialog.DateFormatter;
import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "TaskAdapter" 用于管理分组列表的子项目。
 * */
public class TaskAdapter extends ExpandableAdapter<ViewHolder> {

    /**
     * Preference key under which saveTaskOrder stores the task order.
     */
    public String prefKey;
    /**
     * Read once in the constructor, so a changed setting takes effect only in a new adapter.
     */
    public boolean swipeEnabled;
    /**
     * When a task has a time line, its category is shown only if this is true.
     */
    public boolean showDetailsLine;
    /**
     * Stored by reference, so the caller's changes appear once the adapter is notified.
     */
    public ArrayList<TaskGroup> groups;
    public Context context;

    /**
     * Kept for callers; no method of this class calls it directly.
     */
    public TaskActionListener listener;

    public String label ;

    /**
     * Scratch buffer that every resolveAttribute call in onBindChildViewHolder reuses.
     */
    public TypedValue themeValue = new TypedValue();

    public boolean loading = true;

    public TaskAdapter(Context context, ArrayList<TaskGroup> groups,String prefKey,String label,TaskActionListener listener) {
        this.listener = listener;
        this.label = label;
        this.prefKey = prefKey;
        this.context=context;
        this.groups = groups;
        // Both switches are read only here, from the same preferences file that
        // onGroupViewHolderExpandChange writes to.
        SharedPreferences pref1 = context.getSharedPreferences("com.elderex.cleaner.timer_preferences", Context.MODE_PRIVATE);
        swipeEnabled = pref1.getBoolean("isSwip",false);
        showDetailsLine = pref1.getBoolean("listDetailsLine",false);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).tasks.size();
    }

    /**
     * Group 0 gets type 10 and every other group type 1; onCreateGroupViewHolder picks the header
     * layout from this value.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (groupPosition == 0) {
            return 10;
        } else {
            return 1;
        }
    }

    @Override
    public ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
            return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_task, viewGroup, false));
    }

    @Override
    public ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 10 comes only from group 0, so only the first group's header uses the layout
        // without a title.
        if (viewType == 10) {
            return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_group_main_no_title, viewGroup, false));
        } else {
            return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_group_main, viewGroup, false));
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindChildViewHolder(ViewHolder holder1, int groupPosition, int childPosition, List<?> payloads) {
        CountdownItem task = groups.get(groupPosition).tasks.get(childPosition);
        TaskHolder holder = (TaskHolder) holder1;
        holder.titleText.setText(task.title);
        holder.swipeLayout.setSwipeEnable(swipeEnabled);
//        判断是否是最后一个项目

        if (childPosition == groups.get(groupPosition).tasks.size()-1&&groups.get(1).tasks.size() != 0) {
            // Reached only for the last child of a group while group 1 is not empty. With three
            // children, child 2 hides its divider and children 0 and 1 keep it; if group 1 is
            // empty, every row shows one.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A finished task's row is drawn as finished. The title is struck through
        // and the icon is chosen by degree; values outside -1..2 fall back to the plain
        // selected icon.
        if (task.finished) {
            //标为完成
            holder.starButton.setText(R.string.title_record);
            // themeValue.data holds the color itself only because resolveAttribute is told to
            // follow references.
            context.getTheme().resolveAttribute(R.attr.sub_text_Color, themeValue, true);
            holder.titleText.setTextColor(themeValue.data);
            switch (task.degree) {
                case -1:
                    holder.iconView.setImageResource(R.drawable.ic_button_selected);
                    break;
                case 0:
                    holder.iconView.setImageResource(R.drawable.ic_button_selected_low);
                    break;
                case 1:
                    holder.iconView.setImageResource(R.drawable.ic_button_selected_middle);
                    break;
                case 2:
                    holder.iconView.setImageResource(R.drawable.ic_button_selected_important);
                    break;
                default:
                    holder.iconView.setImageResource(R.drawable.ic_button_selected);
                    break;
            }
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
//            标为未完成
            boolean pinned = task.pinned;
            if (!pinned) {
//        设置为重要
                holder.starButton.setText(context.getString(R.string.set_to_star));
                // Unpinned open rows return to normal weight, undoing bold left by a pinned task
                // that used this holder before.
                context.getTheme().resolveAttribute(R.attr.title_Color, themeValue, true);
                holder.titleText.setTextColor(themeValue.data);
                holder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Same degree-to-icon mapping as the finished case, but with unselected icons; -1
                // and unknown degrees share the plain icon.
                switch (task.degree) {
                    case -1:
                        holder.iconView.setImageResource(R.drawable.ic_button_unselected);
                        break;
                    case 0:
                        holder.iconView.setImageResource(R.drawable.ic_button_low_unselected);
                        break;
                    case 1:
                        holder.iconView.setImageResource(R.drawable.ic_button_middle_unselected);
                        break;
                    case 2:
                        holder.iconView.setImageResource(R.drawable.ic_button_important_unselected);
                        break;
                    default:
                        holder.iconView.setImageResource(R.drawable.ic_button_unselected);
                        break;
                }
            } else {
//        取消重要
                holder.starButton.setText(R.string.cancel_top);
                // Pinned rows ignore degree and always use the colorful icon with bold,
                // primary-colored text.
                context.getTheme().resolveAttribute(R.attr.colorPrimary, themeValue, true);
                holder.titleText.setTextColor(themeValue.data);
                holder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.iconView.setImageResource(R.drawable.ic_button_unselected_colorful);
            }
            // Clearing the flag is needed because a holder last bound to a finished task still has
            // it set.
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }

//        分类和备注
        boolean has_category = !task.category.isEmpty() && !task.category.equals("NULL");
        // Empty values and the literal NULL count as absent. Whether a note exists is judged by
        // updatedBy, while the text shown is extraNote.
        boolean has_extra_note = !task.updatedBy.isEmpty() && !task.updatedBy.equals("NULL");
        // A null category, updatedBy or coverPath throws here, since no null check comes first.
        boolean has_history = !task.coverPath.equals("NULL") && !task.coverPath.isEmpty();

        // The time line shows when there is a history entry, a note or both; otherwise it is
        // removed with GONE.
        if(has_history||has_extra_note) {
            holder.timeText.setVisibility(View.VISIBLE);
            // Split on dashes, with parts 1 and 2 used below. When history is shown, coverPath
            // needs at least three parts; for example, "a-b-c" yields b and c.
            String[] args1 = task.coverPath.split("-");
//            有备注
            if (has_extra_note && !has_history) {
                holder.timeText.setText(task.extraNote);
            } else if (!has_extra_note && has_history) {
//                有完成记录
                holder.timeText.setText(args1[1] + context.getString(R.string.title_month) + args1[2] + context.getString(R.string.calendar_day) + " " + DateFormatter.formatTime(task.deadline));
            } else {
//        有备注也有完成记录
                holder.timeText.setText(args1[1] + context.getString(R.string.title_month) + args1[2] + context.getString(R.string.calendar_day) + " " + DateFormatter.formatTime(task.deadline) +
                        "  " + task.extraNote);
            }

//            检查是否显示分类和备注
            if (has_category&&showDetailsLine) {
                // A category on a row that already has a time line needs showDetailsLine;
                // otherwise it is hidden with GONE.
                holder.markText.setText(task.category);
                holder.markText.setVisibility(View.VISIBLE);
            } else {
                holder.markText.setVisibility(View.GONE);
            }
        }else {
            // With neither history nor note, the category alone decides the second line, and
            // showDetailsLine is not consulted.
            holder.timeText.setVisibility(View.GONE);
//            检查是否显示分类和备注
            if (!has_category) {
                holder.markText.setVisibility(View.GONE);
            } else {
                holder.markText.setText(task.category);
                holder.markText.setVisibility(View.VISIBLE);
            }
        }


//点击图标完成或者未完成
        holder.iconView.setOnClickListener(new TodoToggleFinishListener(this, task, childPosition));
//点击进入详情界面
        holder.importantLayout.setOnClickListener(new TodoOpenDetailsListener(this, task, groupPosition, childPosition));
//点击设置为重要
        holder.starButton.setOnClickListener(new TodoPinListener(this, task, groupPosition, childPosition));

//        点击删除
        holder.deleteButton.setOnClickListener(new TodoDeleteListener(this, task, groupPosition, childPosition));

//点击更多
        TodoPopupMenuListener popupMenu = new TodoPopupMenuListener(this, task, groupPosition, childPosition);
        // One listener serves both the more icon and its layout, so both taps reach the same
        // handler with the same task and positions. Like the listeners above, it is built anew on
        // each bind with that bind's positions.
        holder.moreIcon.setOnClickListener(popupMenu);
        holder.moreLayout.setOnClickListener(popupMenu);


    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindGroupViewHolder(ViewHolder holder, int groupPosition, boolean isExpand, List<?> payloads) {

            // An empty group shows its bare title with coverLayout visible. A non-empty group
            // hides the cover and appends its count, so title T with 3 tasks shows "T 3".
            TaskGroup group = groups.get(groupPosition);
            if (group.tasks.size() == 0) {
                ((GroupHolder) holder).titleText.setText(group.title);
                ((GroupHolder) holder).importantLayout.setClickable(false);
                ((GroupHolder) holder).coverLayout.setVisibility(View.VISIBLE);

            } else {
                ((GroupHolder) holder).importantLayout.setClickable(true);
                ((GroupHolder) holder).coverLayout.setVisibility(View.INVISIBLE);
                GroupHolder holder_group = (GroupHolder) holder;
                holder_group.titleText.setText(group.title +" "+ group.tasks.size());
            }


        ((GroupHolder) holder).importantLayout.setOnClickListener(new TodoGroupToggleListener(this, groupPosition));
    }


    @Override
    public void onGroupViewHolderExpandChange(ViewHolder holder, int groupPosition, long duration, boolean isNowExpand) {
        // Only group 1's state is saved, under show_finish_todo in the preferences file the
        // constructor reads.
        if (groupPosition == 1) {
            SharedPreferences pref1 = context.getSharedPreferences("com.elderex.cleaner.timer_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putBoolean("show_finish_todo", isNowExpand);
            editor.apply();
        }


        ImageView mIvExpand = ((GroupHolder) holder).iconView;
        // The header arrow turns to 90 degrees when the group expands and back to 0 when it
        // collapses, over the duration the library passes in.
        if (!isNowExpand) {
            ObjectAnimator.ofFloat(mIvExpand, View.ROTATION, 0.0F).setDuration(duration).start();

        } else {
            ObjectAnimator.ofFloat(mIvExpand, View.ROTATION, 90.0F).setDuration(duration).start();
        }
    }

    /**
     * Callbacks stored in listener; this class declares them, but none of its methods invoke them.
     */
    public interface TaskActionListener{
        void onItemSelected(boolean wasExpanded, boolean isTodoEmpty);
        void onStarToggled(boolean isTodoEmpty, int todoCount);
        void onAllDone();
    }
    /**
     * Writes one string to AppPrefs under prefKey, built from the reminderTime of each task in
     * group 0 and then group 1, each added after a dash.
     */
    public void saveTaskOrder() {
        String list_order = "";
        for (CountdownItem task : groups.get(0).tasks) {
            list_order = StringHelper.concat2(list_order, "-").append(task.reminderTime).toString();
        }
        for (CountdownItem task : groups.get(1).tasks) {
            list_order = StringHelper.concat2(list_order, "-").append(task.reminderTime).toString();
        }
        //            存取保存的值
        AppPrefs.save(context, this.prefKey, list_order);
    }

    /**
     * Redraws one task row.
     */
    public void refreshChild(int groupPosition, int childPosition, Object payload) {
        // The flat position is the child index, plus one for its own group header, plus, for each
        // earlier group, one header row and its children if expanded. For example, with group 0
        // expanded with 3 tasks, group 1 child 2 gives 2+1+(1+3) = 7; a collapsed group adds only
        // its header.
        int position = childPosition + 1;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        // The payload reaches onBindChildViewHolder's payloads list, which that method does not
        // read, so the whole row is rebound.
        notifyItemChanged(position, payload);
    }


    public static class TaskHolder extends ViewHolder {

        public TextView titleText;
        public TextView deleteButton;
        public TextView starButton;
        public ImageView iconView;

        public ConstraintLayout moreLayout;
        public TextView timeText;
        public TextView markText;
        public com.mcxtzhang.swipemenulib.SwipeMenuLayout swipeLayout;
        public ConstraintLayout importantLayout;
        public ImageView moreIcon;
        public View divider;

        public TaskHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            starButton = itemView.findViewById(R.id.btn_star);
            iconView = itemView.findViewById(R.id.icon_functions);
            moreLayout = itemView.findViewById(R.id.layout_more);
            timeText = itemView.findViewById(R.id.textView1);
            markText = itemView.findViewById(R.id.textView_mark);
            swipeLayout = itemView.findViewById(R.id.layout);
            divider = itemView.findViewById(R.id.divider);
            itemView.findViewById(R.id.divider2);
            importantLayout = itemView.findViewById(R.id.item_important);
            moreIcon = itemView.findViewById(R.id.icon_more);
        }
    }

    /**
     * Caches the header views. Both header layouts use this class, so both must contain these ids.
     */
    public static class GroupHolder extends ViewHolder {

        public TextView titleText;
        public ImageView iconView;
        public ConstraintLayout importantLayout;
        public ConstraintLayout coverLayout;

        public GroupHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon_functions);
            coverLayout = itemView.findViewById(R.id.cover);
            importantLayout = itemView.findViewById(R.id.item_important);
        }
    }
}
