/*
 * Shows a life-timeline screen. It picks day or night clock art from the theme and fills a
 * horizontal list with five fixed milestone entries through TimelinessAdapter. A WebView loads an
 * audio file, and a SiriView wave animates. The wave starts tall and fast, and a Handler callback
 * five seconds later settles it to a lower height and slower speed. Pressing back destroys the
 * WebView and then finishes the activity.
 */
package com.elderex.cleaner.timer.lifeClock;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.SiriView;

import app.timer.ids.lifeclock.LifeClockCloseListener;
import app.timer.ids.lifeclock.timeliness.TimelinessAdapter;
import app.timer.ids.lifeclock.timeliness.TimelinessItem;
import app.ui.dialog.ThemeUtils;

import java.util.ArrayList;

public class lifeClockActivity extends AppCompatActivity {

    /**
     * This is a field so that onKeyUp can destroy the same WebView that onCreate loaded.
     */
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_life_clock);
        // In night mode the night clock view replaces the day one and the background image is
        // swapped. Otherwise the layout's defaults stay as they are.
        if (ThemeUtils.isNightMode(this)) {
            findViewById(R.id.clockView).setVisibility(View.INVISIBLE);
            findViewById(R.id.clockView_night).setVisibility(View.VISIBLE);
            ImageView bg_content = findViewById(R.id.bg_clock);
            bg_content.setImageResource(R.drawable.clock_night);
        }
        findViewById(R.id.empty);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        // The toolbar's navigation icon closes the screen through LifeClockCloseListener, which is
        // given this activity.
        toolbar.setNavigationOnClickListener(new LifeClockCloseListener(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // There are five milestones, at ages 0, 10, 20, 40 and 110. Each year is 2000 plus the age
        // (for example 2000 + 40 gives 2040), and all share the same 02.02 day.
        ArrayList<TimelinessItem> list = new ArrayList<>();
        TimelinessItem bean = new TimelinessItem();
        bean.year = "2000";
        bean.month = "02.02";
        bean.age = "0";
        bean.text = "这一天，这世界上多了一抹独一无二的色彩";
        list.add(bean);
        TimelinessItem bean1 = new TimelinessItem();
        bean1.year = "2010";
        bean1.month = "02.02";
        bean1.age = "10";
        bean1.text = "我十岁了，快高长大呀，十岁的我，是充满童真的！";
        list.add(bean1);

        TimelinessItem bean3 = new TimelinessItem();
        bean3.year = "2020";
        bean3.month = "02.02";
        bean3.age = "20";
        bean3.text = "今年我20岁啦，已经读大二了，没想到自己经济自由啦！继续努力啊！";
        list.add(bean3);
        TimelinessItem bean4 = new TimelinessItem();
        bean4.year = "2040";
        bean4.month = "02.02";
        bean4.age = "40";
        bean4.text = "不惑之年的我，应该有一个贤惠的妻子，一个孩子，一栋房子，过上自己喜欢的日子了吧！";
        list.add(bean4);
        TimelinessItem bean5 = new TimelinessItem();
        bean5.year = "2110";
        bean5.month = "02.02";
        bean5.age = "110";
        bean5.text = "星光闪耀，有一颗星星回到了家";
        list.add(bean5);

        // The VERTICAL passed here only fills the constructor's orientation parameter; the orientation
        // that counts is the HORIZONTAL set on the next line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The manager is horizontal and not reversed, so items appear left to right in list order,
        // from age 0 to 110.
        recyclerView.setAdapter(new TimelinessAdapter(list, this));
        recyclerView.setLayoutManager(layoutManager);
        // Here the WebView is given an audio file to load rather than a page to show.
        webView = findViewById(R.id.webview);
        // 加载音频 URL
        webView.loadUrl("https://www.media-host.example/app/music/Music/music_lovely.mp3");
        SiriView siriView = findViewById(R.id.siriView);
        // The opening wave has height 1.0, width 5.0, speed 0.2 and four waves. Its colour is
        // white on the night theme and black otherwise.
        siriView.setWaveHeight(1.0f);
        siriView.setWaveWidth(5.0f);
        siriView.setWaveColor(ThemeUtils.isNightMode(this) ? Color.WHITE : Color.BLACK);
        siriView.setWaveOffsetX(0.0f);
        siriView.setWaveAmount(4);
        siriView.setWaveSpeed(0.2f);
        // After 5000 ms the wave drops to height 0.3 and speed 0.05, a quarter of the opening
        // speed. Width, offset and wave count keep their opening values.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                siriView.setWaveHeight(0.3f);
                siriView.setWaveWidth(5.0f);
                siriView.setWaveColor(ThemeUtils.isNightThemeActive(lifeClockActivity.this) ? Color.WHITE : Color.BLACK);
                siriView.setWaveOffsetX(0.0f);
                siriView.setWaveAmount(4);
                siriView.setWaveSpeed(0.05f);
            }
        }, 5000);
    }

    public void gotoTimeLiness(View view) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back destroys the WebView and then calls finish(). Any other key is ignored here, and
        // false is returned in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.destroy();
            finish();
        }
        return false;
    }
}
