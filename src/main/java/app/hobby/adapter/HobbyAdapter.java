/*
 * Binds a list of hobby records to rows of the item_hobby layout. Each bind colours the title and
 * day text by today's check-in flag, then styles the row background from the hobby's picture
 * string: a colour, a web address, a file path, or a plain theme background. Per-row listeners for
 * the popup menu, the check icon and the detail dialog are created on every bind and hold that
 * bind's hobby and position. Those listeners change the shared hobbies list or the hobby and call
 * this adapter's notify methods. Editing opens the editor through startEditor.
 */
package app.hobby.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;

import java.util.ArrayList;

public class HobbyAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, string lookups and theme attributes; startEditor also casts it to an
     * Activity when no fragment is set.
     */
    public Context context;
    /**
     * Rows are read from this list by position, and HobbyDeleteConfirmListener removes entries
     * from this same list before notifying the adapter.
     */
    public ArrayList<hobby> hobbies;
    /**
     * Scratch value shared by every resolveAttribute call in this adapter; each call overwrites
     * it, so its data is read right after the call that filled it.
     */
    public TypedValue typedValue = new TypedValue();
    /** The fragment showing this list, if any: the editor's result goes back to it. */
    public Fragment fragment;

    public HobbyAdapter(Context context, ArrayList<hobby> hobbies) {
        this.context = context;
        this.hobbies = hobbies;
    }

    @Override
    public HobbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView while the RecyclerView itself attaches it.
        HobbyViewHolder viewHolder = new HobbyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hobby, parent, false));
        return viewHolder;
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HobbyViewHolder holder = (HobbyViewHolder) viewHolder;
        hobby hobby0 = hobbies.get(position);
        holder.title.setText(hobby0.getTitle());
        // For a hobby with 3 finished days the text is the has_jc string, then "3", then the day
        // string; with 0 days the fixed message below is shown instead.
        if (hobby0.getDay_finish() >= 1) {
            holder.day_current.setText(context.getString(R.string.has_jc) + hobby0.getDay_finish() + context.getString(R.string.day));
        } else {
            holder.day_current.setText("还没有打卡记录哦");
        }
        // Finished rows use colorPrimary for both texts; unfinished rows use title_Color and
        // sub_text_Color. Picture and colour rows later override both texts with white.
        if (hobby0.getIsFinish() == 1) {
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            holder.title.setTextColor(typedValue.data);
            holder.day_current.setTextColor(typedValue.data);
            // The white icon suits a coloured or picture background: "#FF0000" or any file path
            // picks it, while an empty string or "NULL" keeps the plain icon.
            if (hobby0.getPicture().contains("#") || (!hobby0.getPicture().isEmpty() && !hobby0.getPicture().equals("NULL"))) {
                holder.icon_functions.setImageResource(R.drawable.ic_button_selected_white);
            } else {
                holder.icon_functions.setImageResource(R.drawable.ic_button_selected);
            }
        } else {
            context.getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
            holder.title.setTextColor(typedValue.data);
            context.getTheme().resolveAttribute(R.attr.sub_text_Color, typedValue, true);
            holder.day_current.setTextColor(typedValue.data);
            if (hobby0.getPicture().contains("#") || (!hobby0.getPicture().isEmpty() && !hobby0.getPicture().equals("NULL"))) {
                holder.icon_functions.setImageResource(R.drawable.ic_button_unselected_white);
            } else {
                holder.icon_functions.setImageResource(R.drawable.ic_button_unselected);
            }
        }

        // One listener serves both the arrow and its surrounding layout, so either tap opens the
        // same menu for this hobby and position.
        HobbyPopupMenuListener popupMenuListener = new HobbyPopupMenuListener(this, hobby0, position);
        holder.button_more.setOnClickListener(popupMenuListener);
        holder.layout_more.setOnClickListener(popupMenuListener);

        holder.icon_functions.setOnClickListener(new HobbyToggleFinishListener(this, hobby0, position));

        holder.item_important.setOnClickListener(new HobbyDetailDialogListener(this, hobby0, position));

        // 背景 shows
        if (hobby0.getPicture().contains("#")) {
            // A value containing "#" is a colour string, which Color.parseColor must accept (e.g.
            // "#RRGGBB"); the row background becomes that colour and the picture views are hidden.
            context.getTheme().resolveAttribute(R.attr.backgroundColor, typedValue, true);
            holder.divider.setBackgroundColor(typedValue.data);
            holder.picture_cover.setAlpha((float) hobby0.getAlpha());
            holder.title.setTextColor(Color.WHITE);
            holder.day_current.setTextColor(Color.WHITE);
            holder.picture_cover.setVisibility(View.INVISIBLE);
            holder.button_more.setImageResource(R.drawable.ic_drop_down_white);
            holder.picture.setVisibility(View.INVISIBLE);
            holder.item_important.setBackgroundResource(R.drawable.bg_transparent);
            holder.item_important.setBackgroundColor(Color.parseColor(hobby0.getPicture()));
        } else if (hobby0.getPicture().contains("https")) {
            // A recycled row drops the picture and colour it showed before.
            holder.picture.setImageDrawable(null);
            holder.item_important.setBackgroundResource(R.drawable.bg_transparent);
            // This branch loads no image; after the drawable is cleared, the cover is shown at the
            // hobby's alpha.
            holder.picture_cover.setVisibility(View.VISIBLE);
            holder.picture_cover.setAlpha((float) hobby0.getAlpha());
            holder.picture.setVisibility(View.VISIBLE);
            context.getTheme().resolveAttribute(R.attr.backgroundColor, typedValue, true);
            holder.divider.setBackgroundColor(typedValue.data);
            holder.title.setTextColor(Color.WHITE);
            holder.day_current.setTextColor(Color.WHITE);
            holder.button_more.setImageResource(R.drawable.ic_drop_down_white);
        } else if (hobby0.getPicture().contains("Android/")) {
            holder.picture_cover.setVisibility(View.VISIBLE);
            context.getTheme().resolveAttribute(R.attr.backgroundColor, typedValue, true);
            holder.divider.setBackgroundColor(typedValue.data);
            holder.title.setTextColor(Color.WHITE);
            holder.picture.setVisibility(View.VISIBLE);
            holder.picture_cover.setAlpha((float) hobby0.getAlpha());
            holder.day_current.setTextColor(Color.WHITE);
            holder.button_more.setImageResource(R.drawable.ic_drop_down_white);
            // The stored path is decoded on every bind; decodeFile returns null for a file it
            // cannot decode, which leaves the picture empty.
            holder.picture.setImageBitmap(BitmapFactory.decodeFile(hobby0.getPicture()));
        } else {
            // Only the plain row style shows a top divider, and only for the first row; the return
            // below skips the line that would hide it.
            if (position == 0) {
                holder.divider_top.setVisibility(View.VISIBLE);
            } else {
                holder.divider_top.setVisibility(View.GONE);
            }

            holder.picture.setVisibility(View.INVISIBLE);
            holder.item_important.setBackgroundResource(R.drawable.bg_transparent);
            holder.picture_cover.setVisibility(View.INVISIBLE);
            context.getTheme().resolveAttribute(R.attr.backgroundColor, typedValue, true);
            holder.item_important.setBackgroundColor(typedValue.data);
            holder.button_more.setImageResource(R.drawable.ic_drop_down);
            context.getTheme().resolveAttribute(R.attr.splitLine_Color, typedValue, true);
            holder.divider.setBackgroundColor(typedValue.data);
            return;
        }
        // Reached by all three picture and colour branches, so none of those rows shows a top
        // divider, whatever their position.
        holder.divider_top.setVisibility(View.GONE);
    }

    /** Opens the editor for result from the fragment showing this list, else from the activity. */
    public void startEditor(Intent intent) {
        // Request code 0 routes the result to the fragment's onActivityResult when a fragment is
        // set; otherwise the context must be an Activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 0);
        } else {
            ((Activity) context).startActivityForResult(intent, 0);
        }
    }

    @Override
    public int getItemCount() {
        return hobbies.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binds reuse the references
     * instead of searching the view tree.
     */
    public static class HobbyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, day_current;
        public ImageView icon_functions;
        public ImageView picture, picture_cover;
        public ImageView button_more;
        public ConstraintLayout item_important;
        public ConstraintLayout layout_more;
        public View divider, divider_top;

        public HobbyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            day_current = itemView.findViewById(R.id.day_current);
            icon_functions = itemView.findViewById(R.id.icon_functions);
            picture = itemView.findViewById(R.id.picture);
            item_important = itemView.findViewById(R.id.item_important);
            button_more = itemView.findViewById(R.id.button_more);
            layout_more = itemView.findViewById(R.id.layout_more);
            picture_cover = itemView.findViewById(R.id.picture_cover);
            divider = itemView.findViewById(R.id.divider);
            divider_top = itemView.findViewById(R.id.divider_top);
        }
    }
}
