package com.elderex.cleaner.timer.main;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.CircleImageView;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import app.common.util.AppPrefs;
import app.timer.ui.FabClickListener;
import app.timer.ui.FragmentItemsHolder;
import app.timer.ui.SettingsClickListener;
import app.timer.ui.ToastClickListener;
import app.home.menu.CardGroup;
import app.home.menu.CardItem;
import app.home.menu.MainCardAdapter;

import java.util.ArrayList;

public class MainFragment extends Fragment {
    public int pageIndex = 0;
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

        CardItem item = new CardItem();
        item.title = getString(R.string.title_today);
        item.type = 0;
        item.iconRes = R.drawable.ic_function_today;
        // Only the "today" card has a count set; the other cards keep the default value.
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
        // The type codes are 0, 1, 2 and 9, not consecutive, and tell the click handling which
        // function was chosen.
        item.type = 9;
        item.iconRes = R.drawable.ic_funciton_type;
        items.add(item);

        functionsAdapter = new MainCardAdapter(getContext(), itemlist, false, new FragmentItemsHolder(this, itemlist));
        // The badge setting is read once, when the view is created; changing it later needs the
        // adapter updated.
        functionsAdapter.showBadge = AppPrefs.getBoolean(getContext(), "isShowNumber", false);
        mainRecycler.setAdapter(functionsAdapter);
        // Group 0 starts collapsed; this has to run after setAdapter so the adapter has its
        // groups.
        functionsAdapter.setGroupExpanded(0, false);

        rootView.findViewById(R.id.button_setting).setOnClickListener(new SettingsClickListener(this));
        rootView.findViewById(R.id.fab).setOnClickListener(new FabClickListener(this));

        this.rapidLayout = rootView.findViewById(R.id.activity_main_rfal);
        RapidFloatingActionButton rapidFloatingActionButton1 = rootView.findViewById(R.id.activity_main_rfab);
        this.fab = rootView.findViewById(R.id.fab);
        d.l.a.d.a.b_2 content = new d.l.a.d.a.b_2(getContext());

        ArrayList<d.l.a.d.a.a_2> items1 = new ArrayList<>();

        d.l.a.d.a.a_2 rfabItem = new d.l.a.d.a.a_2<>();
        rfabItem.e = getString(R.string.add_todo);
        rfabItem.b = R.drawable.ic_fab_todo;
        rfabItem.c = 0xFFD84315;
        rfabItem.d = 0xFFBF360C;
        rfabItem.f = getResources().getDrawable(R.drawable.bg_fab_label);
        items1.add(rfabItem);

        rfabItem = new d.l.a.d.a.a_2<>();
        rfabItem.e = getString(R.string.add_record);
        rfabItem.b = R.drawable.ic_fab_edit;
        rfabItem.c = 0xFF056F00;
        rfabItem.d = 0xFF0D5302;
        rfabItem.f = getResources().getDrawable(R.drawable.bg_fab_label);
        items1.add(rfabItem);

        rfabItem = new d.l.a.d.a.a_2<>();
        rfabItem.e = getString(R.string.start_tomato);
        rfabItem.b = R.drawable.ic_fab_tomato;
        rfabItem.c = 0xFF283593;
        rfabItem.d = 0xFF1A237E;
        rfabItem.f = getResources().getDrawable(R.drawable.bg_fab_label);
        items1.add(rfabItem);

        // The list is assigned only if it isn't empty, so an empty list keeps whatever default
        // content.g already holds.
        if (!items1.isEmpty()) {
            content.g = items1;
        }
        content.h = AppPrefs.dpToPx(getContext(), 0.1f);
        content.i = Color.GRAY;
        content.j = AppPrefs.dpToPx(getContext(), 0.1f);
        RapidFloatingActionLayout floatingLayout = this.rapidLayout;
        // The helper ties the layout, the button and the content together; it has to be registered
        // as the listener on all three, as the lines below do.
        d.l.a.c_2 rapidFabHelper = new d.l.a.c_2(getContext(), floatingLayout, rapidFloatingActionButton1, content);
        floatingLayout.setOnRapidFloatingActionListener(rapidFabHelper);
        rapidFabHelper.b.setOnRapidFloatingActionListener(rapidFabHelper);
        rapidFabHelper.c.setOnRapidFloatingActionListener(rapidFabHelper);

        // Attach the content view to the layout, behind a hidden full-size overlay frame
        RapidFloatingActionLayout helperLayout = rapidFabHelper.a;
        d.l.a.b_2 contentView = rapidFabHelper.c;
        // A content view is required; without one the menu can't be attached, so this fails fast.
        if (contentView == null) {
            throw new RuntimeException("contentView can not be null");
        }
        // If a content view was already attached, it is removed first so repeated setup never
        // stacks two menus.
        d.l.a.b_2 oldContentView = helperLayout.e;
        if (oldContentView != null) {
            helperLayout.removeView(oldContentView);
            Log.w(RapidFloatingActionLayout.b, "contentView: [" + helperLayout.e + "] is already initialed");
        }
        helperLayout.e = contentView;
        // A full-size overlay (-1, -1 means MATCH_PARENT) is created hidden and catches outside
        // taps while the menu is open.
        helperLayout.d_4 = new View(helperLayout.getContext());
        helperLayout.d_4.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        helperLayout.d_4.setBackgroundColor(helperLayout.f);
        helperLayout.d_4.setVisibility(View.GONE);
        helperLayout.d_4.setOnClickListener(helperLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        int buttonId = ((d.l.a.c_2) helperLayout.c).b.getId();
        // The menu sits above the FAB and lines up with its right edge.
        params.addRule(RelativeLayout.ABOVE, buttonId);
        params.addRule(RelativeLayout.ALIGN_RIGHT, buttonId);
        if (!helperLayout.h) {
            d.l.a.e.a_2 listener = helperLayout.c;
            if (listener != null) {
                // Under that flag the menu shifts down by the button's size from its properties,
                // so it overlaps the FAB.
                params.bottomMargin = -((d.l.a.c_2) listener).b.getRfabProperties().a(helperLayout.getContext());
            }
        }
        helperLayout.e.setLayoutParams(params);
        helperLayout.e.setVisibility(View.GONE);
        helperLayout.addView(helperLayout.e);
        // This runs only after the content view has been added to the layout.
        rapidFabHelper.c.a();
        content.setOnClickListener(new ToastClickListener(this));

        // These transition names must match the ones used by the shared-element transition that
        // goes to the next screen.
        nameText.setTransitionName("name");
        introText.setTransitionName("sub");

        return rootView;
    }
}
