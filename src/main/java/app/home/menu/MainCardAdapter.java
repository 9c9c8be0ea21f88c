/*
 * Feeds the home screen's expandable card list from CardGroup objects, showing each group as a
 * header row and each CardItem as a child card. Group 0 gets a header layout without a title, and
 * the others get a titled header. Every bind attaches fresh click listeners that capture the
 * current positions. Headers toggle expansion through GroupToggleListener, and cards open their
 * screen through CardClickListener. Badges depend on the showBadge flag and each item's count.
 */
package app.home.menu;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elderex.MagicTodoPre.R;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;
import pokercc.android.expandablerecyclerview.ExpandableAdapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainCardAdapter extends ExpandableAdapter<ViewHolder> {
    /**
     * Read by CardClickListener, which casts it to FragmentItemsHolder to reach the fragment and
     * its item list.
     */
    public MainHost listener;
    public boolean showBadge = false;
    public Context context;
    public ArrayList<CardGroup> groups;

    public MainCardAdapter(Context context, ArrayList<CardGroup> arrayList, boolean showBadge, MainHost mainHost) {
        this.context = context;
        this.groups = arrayList;
        this.showBadge = showBadge;
        this.listener = mainHost;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return this.groups.get(groupPosition).items.size();
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // The first header gets its own view type, 10, so onCreateGroupViewHolder can give it the
        // no-title layout. Every other group reports 1.
        return groupPosition == 0 ? 10 : 1;
    }

    @Override
    public ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, and all cards share one layout.
        return new CardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_card_main_ver, viewGroup, false));
    }

    @Override
    public ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 10) {
            return new GroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_main_no_title, viewGroup, false));
        }
        return new GroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_main, viewGroup, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindChildViewHolder(ViewHolder holder, int groupPosition, int childPosition, List<?> list) {
        CardItem cardItem = this.groups.get(groupPosition).items.get(childPosition);
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        cardViewHolder.title.setText(cardItem.title);
        cardViewHolder.icon.setImageResource(cardItem.iconRes);
        // A new listener is made on each bind so its captured positions match the row's current
        // place.
        cardViewHolder.importantBox.setOnClickListener(new CardClickListener(this, groupPosition, childPosition));
        // The badge is hidden unless badges are enabled and the count is nonzero, so negative
        // counts still show. INVISIBLE keeps the badge's space so the card layout does not shift.
        // For count 3 the text is the plus string followed by 3.
        if (!this.showBadge || cardItem.count == 0) {
            cardViewHolder.numberView.setVisibility(View.INVISIBLE /* 4 */);
        } else {
            cardViewHolder.numberView.setVisibility(View.VISIBLE);
            cardViewHolder.numberView.setText(this.context.getString(R.string.plus) + cardItem.count);
            // The color is chosen by matching the item title against localized strings, so it
            // relies on titles equal to those resources. A title matching none gets the countdown
            // color.
            if (cardItem.title.equals(this.context.getString(R.string.title_analysis))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_analysis));
            } else if (cardItem.title.equals(this.context.getString(R.string.title_countdown))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_countdown));
            } else if (cardItem.title.equals(this.context.getString(R.string.title_hobby))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_hobby));
            } else if (cardItem.title.equals(this.context.getString(R.string.title_tomato))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_tomato));
            } else if (cardItem.title.equals(this.context.getString(R.string.title_todo))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_todo));
            } else if (cardItem.title.equals(this.context.getString(R.string.title_mood))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_mood));
            } else if (cardItem.title.equals(this.context.getString(R.string.today_todo))) {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_today));
            } else {
                cardViewHolder.numberView.setTextColor(this.context.getResources().getColor(R.color.bg_countdown));
            }
        }
    }

    @Override
    public void onBindGroupViewHolder(ViewHolder holder, int groupPosition, boolean expand, List<?> list) {
        CardGroup cardGroup = this.groups.get(groupPosition);
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        groupViewHolder.title.setText(cardGroup.title);
        // The cover is hidden on every bind, so a recycled header never keeps it visible.
        groupViewHolder.cover.setVisibility(View.INVISIBLE);
        groupViewHolder.importantBox.setOnClickListener(new GroupToggleListener(this, groupPosition));
    }

    @Override
    public void onGroupViewHolderExpandChange(ViewHolder holder, int groupPosition, long duration, boolean expand) {
        ImageView imageView = ((GroupViewHolder) holder).icon;
        // A single target value animates from the arrow's current rotation, so each toggle turns
        // it to 90 or back to 0 degrees from wherever it stands.
        ObjectAnimator ofFloat = expand ? ObjectAnimator.ofFloat(imageView, View.ROTATION, 90.0f) : ObjectAnimator.ofFloat(imageView, View.ROTATION, 0.0f);
        ofFloat.setDuration(duration);
        ofFloat.start();
    }

    public interface MainHost { }

    /**
     * Views of one child card. importantBox is the tap target that gets a CardClickListener.
     */
    public static class CardViewHolder extends ViewHolder {
        public TextView title;
        public ImageView icon;
        public ConstraintLayout importantBox;
        public TextView numberView;

        public CardViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.icon = view.findViewById(R.id.icon_functions);
            this.numberView = view.findViewById(R.id.textView_number);
            this.importantBox = view.findViewById(R.id.item_important);
        }
    }

    /**
     * Header views. icon is the arrow rotated on expand, and importantBox is the toggle target.
     */
    public static class GroupViewHolder extends ViewHolder {
        public TextView title;
        public ConstraintLayout cover;
        public ImageView icon;
        public ConstraintLayout importantBox;

        public GroupViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.icon = view.findViewById(R.id.icon_functions);
            this.cover = view.findViewById(R.id.cover);
            this.importantBox = view.findViewById(R.id.item_important);
        }
    }

}
