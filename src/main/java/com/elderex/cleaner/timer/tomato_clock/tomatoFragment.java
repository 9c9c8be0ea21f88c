/*
 * Fragment form of the same timer screen: it inflates the activity_tomato layout, binds the
 * progress ring and both buttons itself, and keeps the same mode state (0 none, 1 time list, 2
 * voice list) that drives set_time, set_voice and cancel. Every view lookup goes through rootView,
 * so onCreateView must finish before any of these methods run. Closing posts a
 * TomatoFragmentHideRunnable on hideHandler after a 200 ms fade-out, and opening either list
 * clears that pending post.
 */
package com.elderex.cleaner.timer.tomato_clock;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.util.StringHelper;
import app.timer.tomato.callbacks.NavigateUpClickListener;
import app.timer.tomato.callbacks.TomatoFragmentHideRunnable;
import app.timer.tomato.callbacks.TomatoFragmentMenuListener;
import app.timer.tomato.callbacks.TomatoRefreshClickListener;
import app.choose.ChooseItem;
import app.choose.TimeChooseAdapter;
import app.choose.VoiceChooseAdapter;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class tomatoFragment extends Fragment {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Assigned 0 in the static block below, the same value mode starts with.
     */
    public static final int DEFAULT_MODE;
    public int mode = 0;
    public int initialMode = 1;
    /**
     * Holds the delayed runnable posted by cancel; set_time and set_voice clear all its pending
     * callbacks before showing a list.
     */
    public Handler hideHandler = new Handler();
    public ImageView timeListButton;
    public ImageView voiceButton;
    public CircleProgressBar progressBar;
    public TimeChooseAdapter timeAdapter;
    public VoiceChooseAdapter voiceAdapter;
    /**
     * The inflated view that every later findViewById call searches; it is null until onCreateView
     * runs.
     */
    public View rootView;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.activity_tomato, container, false);

        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.timeListButton = rootView.findViewById(R.id.imageView_timelist);
        this.voiceButton = rootView.findViewById(R.id.imageView_voice);
        this.progressBar = rootView.findViewById(R.id.circleProgressBar);
        // Wired in code with method references, so each tap toggles the matching list through
        // set_time or set_voice.
        timeListButton.setOnClickListener(this::set_time);
        voiceButton.setOnClickListener(this::set_voice);
        this.progressBar.setMax(100);
        this.progressBar.setProgress(100);

        // A single shared listener instance, unlike the menu listener below, which is built around
        // this fragment.
        toolbar.setNavigationOnClickListener(NavigateUpClickListener.INSTANCE);
        // 设置 Toolbar 菜单点击事件
        toolbar.setOnMenuItemClickListener(new TomatoFragmentMenuListener(this));

        // Attaches the time adapter without showing it or changing mode, so mode stays 0 and the
        // first time-button tap opens the list.
        loadTimeList();
        // Clicks on the layout container go to a TomatoRefreshClickListener that receives this
        // fragment.
        rootView.findViewById(R.id.layout).setOnClickListener(new TomatoRefreshClickListener(this));


        return rootView;
    }

    /**
     * With mode 2 it closes through cancel; otherwise it resets both buttons, fills a new
     * five-item voice list and fades it in over 200 ms. From mode 1 it replaces the time adapter
     * in place rather than closing.
     */
    public void set_voice(View view) {
        if (mode == 2) {
            cancel();
        } else {
            // Removes a TomatoFragmentHideRunnable still waiting from cancel, so it cannot run
            // after the list is reopened.
            hideHandler.removeCallbacksAndMessages(null);
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list);
            voiceButton.setImageResource(R.drawable.ic_tomato_music);
            mode = 2;
            recyclerView = rootView.findViewById(R.id.recyclerView);
            ArrayList<ChooseItem> voiceDataList = new ArrayList<>();
            // addAndCreateHolder 将当前项加入列表并返回一个新的空项
            ChooseItem default_item = new ChooseItem();
            default_item.count = 25;
            default_item.text = "默认";

            ChooseItem SEN = StringHelper.addAndCreateHolder(voiceDataList, default_item);
            SEN.count = 30;
            SEN.text = "森林";

            ChooseItem YE = StringHelper.addAndCreateHolder(voiceDataList, SEN);
            YE.count = 60;
            YE.text = "夏夜";

            ChooseItem BEACH = StringHelper.addAndCreateHolder(voiceDataList, YE);
            BEACH.count = 120;
            BEACH.text = "海滩";

            ChooseItem CHUN = StringHelper.addAndCreateHolder(voiceDataList, BEACH);
            CHUN.count = 0;
            CHUN.text = "春雨";
            // CHUN is the last item, and no further addAndCreateHolder call lists it, so it is
            // appended directly, for five items.
            voiceDataList.add(CHUN);

            voiceAdapter = new VoiceChooseAdapter(voiceDataList, getContext());
            // A span count of 1 with the horizontal orientation below gives a single row.
            RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(getContext(), 1);
            // The cast is valid because GridLayoutManager subclasses LinearLayoutManager, which
            // owns setOrientation; span count 1 with this orientation gives a single row.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutmanager;
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutmanager);
            //设置布局管理器
            recyclerView.setAdapter(voiceAdapter);
            //设置adapter
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice_selected);
            voiceButton.setImageResource(R.drawable.ic_tomato_music_white);
            recyclerView.setVisibility(View.VISIBLE);

            // A 200 ms fade-in, the same length as the fade-out and hide delay in cancel.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            recyclerView.startAnimation(alphaAnimation);
            //将参数传入animation
            recyclerView.scheduleLayoutAnimation();//开始布局动画
        }
    }


    /**
     * Rebuilds the time list with counts 25, 30, 60, 120 and 0, plus a new adapter and layout
     * manager, on each call. rootView must already be inflated; visibility and mode are left to
     * the caller.
     */
    public final void loadTimeList() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        ArrayList<ChooseItem> DataList = new ArrayList<>();
        // addAndCreateHolder 将当前项加入列表并返回一个新的空项
        ChooseItem default_item = new ChooseItem();
        default_item.count = 25;

        ChooseItem _30 = StringHelper.addAndCreateHolder(DataList, default_item);
        _30.count = 30;

        ChooseItem _60 = StringHelper.addAndCreateHolder(DataList, _30);
        _60.count = 60;

        ChooseItem _120 = StringHelper.addAndCreateHolder(DataList, _60);
        _120.count = 120;

        ChooseItem _custom = StringHelper.addAndCreateHolder(DataList, _120);
        _custom.count = 0;
        // _custom is the final item and is added here, since no helper call follows it.
        DataList.add(_custom);

        timeAdapter = new TimeChooseAdapter(DataList, getContext());
        RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(getContext(), 1);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutmanager;
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutmanager);
        //设置布局管理器
        recyclerView.setAdapter(timeAdapter);

    }


    /**
     * Mode 1 closes the list through cancel; otherwise the time adapter is rebuilt, only the time
     * button is shown selected, and the list fades in.
     */
    public void set_time(View view) {
        if (mode == 1) {
            cancel();
        } else {
            hideHandler.removeCallbacksAndMessages(null);
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list);
            voiceButton.setImageResource(R.drawable.ic_tomato_music);

            // Reloads because set_voice may have replaced the adapter since onCreateView.
            loadTimeList();

            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice_selected);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list_white);
            recyclerView.setVisibility(View.VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            recyclerView.startAnimation(alphaAnimation);
            recyclerView.scheduleLayoutAnimation();

            // Assigned after the list is shown, so the next tap on the time button sees 1 and
            // closes it.
            mode = 1;
        }
    }

    /**
     * Resets mode to 0 unconditionally. The button reset, 200 ms fade-out and delayed
     * TomatoFragmentHideRunnable happen only while the list is visible, so calling it on a hidden
     * list just clears mode.
     */
    public void cancel() {
        mode = 0;
        if (recyclerView.getVisibility() == View.VISIBLE) {
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list);
            voiceButton.setImageResource(R.drawable.ic_tomato_music);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
            recyclerView.startAnimation(alphaAnimation);
            //将参数传入animation
            hideHandler.postDelayed(new TomatoFragmentHideRunnable(this), 200);
        }
    }
}
