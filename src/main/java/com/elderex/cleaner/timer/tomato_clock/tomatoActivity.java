/*
 * Drives a timer screen with a full circular progress ring and two toggle buttons that swap one
 * horizontal RecyclerView between a time list and a voice list. The field mode records which list
 * is open (0 none, 1 time, 2 voice). set_time and set_voice open their own list, or call cancel
 * when theirs is already open; cancel fades the list out and posts a delayed runnable on
 * hideHandler. onCreate must run first, because it binds the views, and loadTimeList sets the
 * recyclerView that cancel reads.
 */
package com.elderex.cleaner.timer.tomato_clock;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.util.StringHelper;
import app.timer.tomato.callbacks.TomatoFinishClickListener;
import app.timer.tomato.callbacks.TomatoHideViewRunnable;
import app.timer.tomato.callbacks.TomatoToolbarMenuListener;
import app.choose.ChooseItem;
import app.choose.TimeChooseAdapter;
import app.choose.VoiceChooseAdapter;
import app.ui.dialog.ThemeUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.elderex.MagicTodoPre.R;

import java.util.ArrayList;

public class tomatoActivity extends AppCompatActivity {
    public CircleProgressBar progressBar;
    public Toolbar toolbar;
    public ImageView timeListButton;
    public ImageView voiceButton;
    public RecyclerView recyclerView;
    /**
     * 0 when no list is open, 1 while the time list is shown, 2 while the voice list is shown;
     * set_time and set_voice compare against it to choose between opening and closing.
     */
    public int mode = 0;
    public int initialMode = 1;
    /**
     * Shared by cancel, which posts its delayed runnable here, and by set_time and set_voice,
     * which clear every pending callback before showing a list.
     */
    public Handler hideHandler = new Handler();


    /**
     * Replaced with a new instance on every loadTimeList call; voiceAdapter is likewise replaced
     * each time the voice list opens.
     */
    public TimeChooseAdapter timeAdapter;
    public VoiceChooseAdapter voiceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_tomato);

        this.toolbar = this.findViewById(R.id.toolbar);
        this.timeListButton = this.findViewById(R.id.imageView_timelist);
        this.voiceButton = this.findViewById(R.id.imageView_voice);
        this.progressBar = this.findViewById(R.id.circleProgressBar);
        // With max and progress both at 100, the ring starts drawn full.
        this.progressBar.setMax(100);
        this.progressBar.setProgress(100);

        // 设置 Toolbar 点击事件
        toolbar.setNavigationOnClickListener(new TomatoFinishClickListener(this));
        // 设置 Toolbar 菜单点击事件
        toolbar.setOnMenuItemClickListener(new TomatoToolbarMenuListener(this));

        // Binds recyclerView and attaches the time adapter without making the list visible or
        // setting mode, so mode stays 0 and the first set_time tap opens the list rather than
        // closing it.
        loadTimeList();

    }


    /**
     * Toggle for the voice list: with mode 2 it closes through cancel; otherwise it resets both
     * buttons to unselected, builds a fresh five-item list, installs it and fades it in over 200
     * ms. Pressed while the time list is open (mode 1), it swaps the adapter in place instead of
     * closing.
     */
    public void set_voice(View view) {
        if (mode == 2) {
            cancel(view);
        } else {
            // Drops a runnable still pending from a recent cancel, which would otherwise fire
            // after 200 ms against the list just reopened.
            hideHandler.removeCallbacksAndMessages(null);
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list);
            voiceButton.setImageResource(R.drawable.ic_tomato_music);
            mode = 2;
            recyclerView = findViewById(R.id.recyclerView);
            ArrayList<ChooseItem> voiceDataList = new ArrayList<>();
            // addAndCreateHolder 将当前项加入列表并返回一个新的空项
            ChooseItem default_item = new ChooseItem();
            default_item.count = 25;
            default_item.text = "默认";

            // Each call lists the item passed in before its successor is filled, so the chain runs
            // from default_item through BEACH.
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
            // CHUN has no later addAndCreateHolder call to list it, so it is appended here,
            // leaving five items.
            voiceDataList.add(CHUN);

            voiceAdapter = new VoiceChooseAdapter(voiceDataList, this);
            // A grid with a span count of 1, set horizontal below, shows the items in one row.
            RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(this, 1);
            // The cast holds because GridLayoutManager extends LinearLayoutManager, which provides
            // setOrientation.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutmanager;
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutmanager);
            //设置布局管理器
            recyclerView.setAdapter(voiceAdapter);
            //设置adapter
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice_selected);
            voiceButton.setImageResource(R.drawable.ic_tomato_music_white);
            recyclerView.setVisibility(View.VISIBLE);

            // Fades from transparent to opaque over 200 ms, the same length as the fade-out and
            // the post delay in cancel.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            recyclerView.startAnimation(alphaAnimation);
            //将参数传入animation
            recyclerView.scheduleLayoutAnimation();//开始布局动画
        }
    }


    /**
     * Builds a new five-item list with counts 25, 30, 60, 120 and 0, and attaches it with a fresh
     * adapter and layout manager on each call; it changes neither visibility nor mode, leaving
     * both to set_time.
     */
    public final void loadTimeList() {
        recyclerView = findViewById(R.id.recyclerView);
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
        // _custom is appended explicitly because no later helper call lists it.
        DataList.add(_custom);

        timeAdapter = new TimeChooseAdapter(DataList, this);
        RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(this, 1);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutmanager;
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutmanager);
        //设置布局管理器
        recyclerView.setAdapter(timeAdapter);

    }


    /**
     * Clears mode even when the list is already hidden; only a visible list gets the button reset,
     * the 200 ms fade-out and the delayed TomatoHideViewRunnable. recyclerView must already be
     * bound, which onCreate ensures through loadTimeList.
     */
    public void cancel(View view) {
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
            hideHandler.postDelayed(new TomatoHideViewRunnable(this), 200);

        }
    }


    /**
     * Toggle for the time list: mode 1 closes it; any other mode rebuilds the time adapter, marks
     * only the time button selected and fades the list in. From mode 2, for example, it replaces
     * the voice items without closing the list.
     */
    public void set_time(View view) {
        if (mode == 1) {
            cancel(view);
        } else {
            hideHandler.removeCallbacksAndMessages(null);
            voiceButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list);
            voiceButton.setImageResource(R.drawable.ic_tomato_music);

            // Reloaded even though onCreate loaded it, because set_voice may have swapped in the
            // voice adapter since then.
            loadTimeList();

            timeListButton.setBackgroundResource(R.drawable.bg_tomato_voice_selected);
            timeListButton.setImageResource(R.drawable.ic_tomato_time_list_white);
            recyclerView.setVisibility(View.VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            recyclerView.startAnimation(alphaAnimation);
            recyclerView.scheduleLayoutAnimation();

            // Set last, so a second tap sees 1 and routes to cancel.
            mode = 1;
        }
    }

}
