/*
 * Builds the home page fragment: a card list with one group of four shortcuts, a settings button,
 * a profile header, and a speed-dial menu of three actions. The card group starts collapsed and
 * reopens when the saved isShowMainList preference is true. Each time the speed-dial collapses, a
 * new RotationIncreaseThread paired with a RotationHandler is started for this fragment. onResume
 * rereads the badge and sound preferences every time the page comes to the front.
 */
package com.elderex.cleaner.timer.main;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.CircleImageView;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import app.util.AppPrefs;
import app.timer.ui.FabClickListener;
import app.timer.ui.FragmentItemsHolder;
import app.timer.ui.ProfileClickListener;
import app.timer.ui.RotationHandler;
import app.timer.ui.RotationIncreaseThread;
import app.timer.ui.SettingsClickListener;
import app.timer.ui.ToastClickListener;
import app.home.menu.CardGroup;
import app.home.menu.CardItem;
import app.home.menu.MainCardAdapter;
import app.ui.dialog.SoundPlayer;

import java.util.ArrayList;

public class MainFragment extends Fragment {
    public int pageIndex = 0;
    /**
     * This is a field so that onResume can update its showBadge flag and redraw the cards.
     */
    public MainCardAdapter functionsAdapter;
    public RecyclerView mainRecycler;
    public FloatingActionButton fab;
    public TextView introText;
    public TextView nameText;
    public View rootView;
    public RapidFloatingActionLayout rapidLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        nameText = rootView.findViewById(R.id.textView_name);
        introText = rootView.findViewById(R.id.textview_introduction);
        CircleImageView headerIcon = rootView.findViewById(R.id.header_icon);

        // The items list is attached to the group before any card is added, so every later add
        // goes straight into the group.
        ArrayList<CardGroup> itemlist = new ArrayList<>();
        mainRecycler = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainRecycler.setLayoutManager(layoutManager);

        ArrayList<CardItem> items = new ArrayList<>();
        CardGroup cardGroup = new CardGroup();
        cardGroup.items = items;
        cardGroup.title = getString(R.string.title_usually);
        itemlist.add(cardGroup);

        // Only the Today card gets a count (3); the other cards keep CardItem's default. The type
        // values 0, 1, 2 and 9 tell the four cards apart.
        CardItem item = new CardItem();
        item.title = getString(R.string.title_today);
        item.type = 0;
        item.iconRes = R.drawable.ic_function_today;
        item.count = 3;
        items.add(item);

        item = new CardItem();
        item.title = getString(R.string.title_todo);
        item.type = 1;
        item.iconRes = R.drawable.ic_function_todo;
        items.add(item);

        item = new CardItem();
        item.title = getString(R.string.title_hobby);
        item.type = 2;
        item.iconRes = R.drawable.ic_function_hobby;
        items.add(item);

        item = new CardItem();
        item.title = getString(R.string.my_type);
        item.type = 9;
        item.iconRes = R.drawable.ic_funciton_type;
        items.add(item);

        // The same itemlist instance goes to both the adapter and FragmentItemsHolder, so both
        // work on one shared list.
        functionsAdapter = new MainCardAdapter(getContext(), itemlist, false, new FragmentItemsHolder(this, itemlist));
        mainRecycler.setAdapter(functionsAdapter);
        // The group is collapsed first without animation, so the saved preference alone decides
        // whether it opens.
        functionsAdapter.collapseGroup(0, false);
        // It opens again when the user left it open: GroupToggleListener stores that as isShowMainList.
        if (AppPrefs.getBoolean(getContext(), "isShowMainList", false)) {
            functionsAdapter.expandGroup(0, false);
        }

        rootView.findViewById(R.id.button_setting).setOnClickListener(new SettingsClickListener(this));
        // This plain FAB gets FabClickListener. The speed-dial menu uses its own separate button,
        // activity_main_rfab.
        rootView.findViewById(R.id.fab).setOnClickListener(new FabClickListener(this));

        this.rapidLayout = rootView.findViewById(R.id.activity_main_rfal);
        RapidFloatingActionButton rapidButton = rootView.findViewById(R.id.activity_main_rfab);
        this.fab = rootView.findViewById(R.id.fab);
        // Each collapse of the menu, by the FAB or by a tap outside the menu, turns the FAB back.
        RapidFloatingActionContentLabelList content = new RapidFloatingActionContentLabelList(getContext()) {
            @Override
            public void onCollapseAnimator(AnimatorSet animatorSet) {
                super.onCollapseAnimator(animatorSet);
                // The super call runs first so the library's collapse animation still plays. After
                // it, a new thread starts on every collapse.
                new RotationIncreaseThread(MainFragment.this, new RotationHandler(MainFragment.this)).start();
            }
        };

        ArrayList<RFACLabelItem> fabItems = new ArrayList<>();

        RFACLabelItem rfabItem = new RFACLabelItem<>();
        rfabItem.setLabel(getString(R.string.add_todo));
        rfabItem.setResId(R.drawable.ic_fab_todo);
        rfabItem.setIconNormalColor(0xFFD84315);
        rfabItem.setIconPressedColor(0xFFBF360C);
        rfabItem.setLabelBackgroundDrawable(getResources().getDrawable(R.drawable.bg_fab_label));
        fabItems.add(rfabItem);

        rfabItem = new RFACLabelItem<>();
        rfabItem.setLabel(getString(R.string.add_record));
        rfabItem.setResId(R.drawable.ic_fab_edit);
        rfabItem.setIconNormalColor(0xFF056F00);
        rfabItem.setIconPressedColor(0xFF0D5302);
        rfabItem.setLabelBackgroundDrawable(getResources().getDrawable(R.drawable.bg_fab_label));
        fabItems.add(rfabItem);

        rfabItem = new RFACLabelItem<>();
        rfabItem.setLabel(getString(R.string.start_tomato));
        rfabItem.setResId(R.drawable.ic_fab_tomato);
        rfabItem.setIconNormalColor(0xFF283593);
        rfabItem.setIconPressedColor(0xFF1A237E);
        rfabItem.setLabelBackgroundDrawable(getResources().getDrawable(R.drawable.bg_fab_label));
        fabItems.add(rfabItem);

        content.setItems(fabItems);
        // The shadow radius and its vertical offset are both 0.1 dp, converted to pixels through
        // dpToPx.
        content.setIconShadowRadius(AppPrefs.dpToPx(getContext(), 0.1f));
        content.setIconShadowColor(Color.GRAY);
        content.setIconShadowDy(AppPrefs.dpToPx(getContext(), 0.1f));
        // The helper ties the layout, the button and the content together; build() registers it
        // as the listener on all three and attaches the content above the button.
        new RapidFloatingActionHelper(getContext(), rapidLayout, rapidButton, content).build();
        // The item click listener is set on the content after the helper has been built.
        content.setOnClickListener(new ToastClickListener(this));

        // The transition names "name" and "sub" let a shared-element transition match these two
        // views with views that use the same names on another screen.
        nameText.setTransitionName("name");
        introText.setTransitionName("sub");
        // Tapping the header avatar is handled by ProfileClickListener, which is given this
        // fragment.
        headerIcon.setOnClickListener(new ProfileClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge and sound switches are read each time the page shows, so a change made in
        // Settings (opened from this page) takes effect when the user comes back.
        functionsAdapter.showBadge = AppPrefs.getBoolean(getContext(), "isShowNumber", false);
        // notifyDataSetChanged rebinds every card, so the new badge flag shows at once.
        functionsAdapter.notifyDataSetChanged();
        SoundPlayer.soundEnabled = AppPrefs.getBoolean(getContext(), "switch_voice", true);
    }
}
