package com.elderex.cleaner.timer.hobby;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import c.b.c.j;

import com.github.mikephil.charting.charts.BarChart;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.calendar.CalendarRecycleView;

import app.todo.core.base.chart.HobbyBarRenderer;
import app.hobby.listeners.AxisLabelFormatter;
import app.hobby.listeners.DetailsBackClickListener;
import app.hobby.listeners.DetailsMenuListener;
import app.hobby.listeners.calendar.HobbyDetailsListener;
import app.ui.dialog.ThemeUtils;
import app.ui.display.DensityUtils;

import d.d.a.a.d.h_2;
import d.d.a.a.e.a_2;
import d.d.a.a.e.b_2;
import d.d.a.a.e.c_2;
import d.d.a.a.l.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Detail screen for one hobby: a bar chart of six fixed four-hour slots, a month calendar, and a
 * toolbar subtitle showing the year and month.
 */
public class hobbyDetailsActivity extends j {

    public BarChart barChart;
    public List<c_2> entries;
    public ArrayList<String> timeLabels = new ArrayList<>();
    public CalendarRecycleView calendarRecyclerView;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_hobby_details);
        calendarRecyclerView=findViewById(R.id.calendarRecyclerView);
        toolbar=findViewById(R.id.toolbar);
        // Must run after toolbar is assigned on the line above, since it sets the subtitle on that
        // field.
        updateSubtitle();
        barChart = findViewById(R.id.barchart);
        entries = new ArrayList<>();
        // Sample values only: x is the slot index 0 to 5, matching the six entries of timeLabels
        // in order.
        entries.add(new c_2(0, 30.0f));
        entries.add(new c_2(1, 80.0f));
        entries.add(new c_2(2, 60.0f));
        entries.add(new c_2(3, 50.0f));
        entries.add(new c_2(4, 20.0f));
        entries.add(new c_2(5, 70.0f));
        // 配置X轴
        barChart.getXAxis().t=false;
        barChart.getXAxis().q=false;
        barChart.getXAxis().r=false;
        barChart.getXAxis().s=true;
        // X轴字号限定在 6 到 24 之间
        float xTextSize = DensityUtils.dp2px(this,2);
        // The size is clamped to the range 6 to 24 before conversion, so a density giving 30px for
        // 2dp still yields 24.
        if (xTextSize > 24.0f) {
            xTextSize = 24.0f;
        }
        barChart.getXAxis().d_4=g_2.d(xTextSize < 6.0f ? 6.0f : xTextSize);
        barChart.getXAxis().j=g_2.d(DensityUtils.dp2px(this,5));

        barChart.getAxisRight().a = false;
        barChart.getAxisLeft().r = false;
        barChart.getAxisLeft().q = false;
        barChart.getAxisRight().a = false;
        barChart.getAxisLeft().a = false;
        barChart.getAxisRight().r=false;
        barChart.getAxisRight().q=false;
        barChart.getAxisLeft().j=g_2.d(2.0f);

        // Six labels, one per bar index; the formatter is expected to map bar x to this list, so
        // its length must stay equal to entries.
        timeLabels.add("0:00-4:00");
        timeLabels.add("4:00-8:00");
        timeLabels.add("8:00-12:00");
        // Some labels use a full-width colon; they are shown as written.
        timeLabels.add("12:00-16：00");
        timeLabels.add("16：00-20:00");
        timeLabels.add("20:00-24:00");

// 这里设置你的时间段标签
        h_2 xAxis = barChart.getXAxis();
        xAxis.a = true;
        xAxis.f = new AxisLabelFormatter(this);
        // Presumably limits the axis to two label divisions, so not every slot label may be drawn.
        xAxis.D = 2;

        // 隐藏图例
        barChart.getLegend().a = false;

        barChart.getAxisLeft().q = false;
        barChart.getDescription().a = false;
        barChart.setScaleEnabled(false);
        b_2 barDataSet = new b_2(entries, "Data Record");
        // Turns off a dataset-level flag, commonly value labels drawn above bars.
        barDataSet.e=false;
        int[] barColors = {Color.parseColor("#1A73E9")};
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int color : barColors) {
            colorList.add(color);
        }
        barDataSet.a = colorList;

        // 创建BarData并将BarDataSet添加到其中
        a_2 barData = new a_2(barDataSet);

        // Bar width as a fraction of one x step: 0.3 leaves 70% of each slot as gap.
        barData.j = 0.3f;

        // The custom renderer must be installed before setData so the first draw uses it.
        barChart.setRenderer(new HobbyBarRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.setData(barData);

        barChart.setFitBars(true);

        // Y方向 1000ms 入场动画
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(barChart.v, "phaseY", 0.0f, 1.0f);
        // Animates the chart animator's phaseY from 0 to 1; the update listener redraws the chart
        // on each frame.
        animatorY.setInterpolator(d.d.a.a.a.b_2.a);
        animatorY.setDuration(1000);
        animatorY.addUpdateListener(barChart.v.a);
        animatorY.start();

        calendarRecyclerView.setOnCalendarDateListener(new HobbyDetailsListener() {
            @Override
            public void onDateScroll(int firstDayKey, int lastDayKey, boolean inCurrentMonth, boolean hasNextMonthDays, Point point) {
                // point.x is the year and point.y the month shown, e.g. 2024 and 5 joined with the
                // year and month suffixes.
                toolbar.setSubtitle(point.x +
                        getString(R.string.title_year) +
                        point.y +
                        getString(R.string.title_month));
            }
        });
        toolbar.setOnMenuItemClickListener(new DetailsMenuListener(hobbyDetailsActivity.this));
        toolbar.setNavigationOnClickListener(new DetailsBackClickListener(this));

    }

    /**
     * Sets the subtitle to the current month; Calendar.MONTH is zero-based, so 1 is added (January
     * gives 1).
     */
    public final void updateSubtitle() {
        Calendar calendar = Calendar.getInstance();
        toolbar.setSubtitle(calendar.get(Calendar.YEAR) +
                getString(R.string.title_year) +
                (calendar.get(Calendar.MONTH) + 1) +
                getString(R.string.title_month));

    }
}
