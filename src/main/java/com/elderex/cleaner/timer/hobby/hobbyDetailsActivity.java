/*
 * Shows a detail screen with a month calendar and a bar chart of six four-hour time slots.
 * onCreate inflates the layout and sets the toolbar subtitle to the current year and month. It
 * then strips most of the chart's axis lines and grid lines, and feeds six fixed values through a
 * single-colour dataset drawn by a rounded-bar renderer. Calendar swipes are wired to rewrite the
 * subtitle, so it follows the month on screen. Toolbar menu clicks and back navigation are handed
 * to listener objects that receive this activity.
 */
package com.elderex.cleaner.timer.hobby;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.calendar.CalendarRecycleView;

import app.chart.renderer.RoundedBarRenderer;
import app.hobby.listeners.AxisLabelFormatter;
import app.hobby.listeners.DetailsBackClickListener;
import app.hobby.listeners.DetailsMenuListener;
import app.hobby.listeners.calendar.DateScrollListener;
import app.ui.dialog.ThemeUtils;
import app.util.AppPrefs;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class hobbyDetailsActivity extends AppCompatActivity {

    public BarChart barChart;
    public List<BarEntry> entries;
    public ArrayList<String> timeLabels = new ArrayList<>();
    public CalendarRecycleView calendarRecyclerView;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that any theme it applies is in effect when the layout
        // views are inflated.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_hobby_details);
        calendarRecyclerView=findViewById(R.id.calendarRecyclerView);
        toolbar=findViewById(R.id.toolbar);
        // Must come after the toolbar lookup on the line above, because updateSubtitle writes to
        // the toolbar field.
        updateSubtitle();
        barChart = findViewById(R.id.barchart);
        entries = new ArrayList<>();
        // Each x value, 0 to 5, is a slot index and lines up with the six timeLabels entries
        // below; the heights are fixed values.
        entries.add(new BarEntry(0, 30.0f));
        entries.add(new BarEntry(1, 80.0f));
        entries.add(new BarEntry(2, 60.0f));
        entries.add(new BarEntry(3, 50.0f));
        entries.add(new BarEntry(4, 20.0f));
        entries.add(new BarEntry(5, 70.0f));
        // 配置X轴
        barChart.getXAxis().setGranularityEnabled(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setDrawLabels(true);
        // X轴字号限定在 6 到 24 之间
        float xTextSize = AppPrefs.dpToPx(this,2);
        barChart.getXAxis().setTextSize(xTextSize);
        barChart.getXAxis().setYOffset(AppPrefs.dpToPx(this,5));

        // The right axis is disabled, and the left axis is disabled a few lines later, so neither
        // vertical axis is drawn and the bars keep the width.
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisLeft().setXOffset(2.0f);

        // Six labels, each covering four hours, one for each bar.
        timeLabels.add("0:00-4:00");
        timeLabels.add("4:00-8:00");
        timeLabels.add("8:00-12:00");
        timeLabels.add("12:00-16：00");
        timeLabels.add("16：00-20:00");
        timeLabels.add("20:00-24:00");

// 这里设置你的时间段标签
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        // The formatter receives this activity and turns x values on the bottom axis into label
        // text.
        xAxis.setValueFormatter(new AxisLabelFormatter(this));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 隐藏图例
        barChart.getLegend().setEnabled(false);

        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
        BarDataSet barDataSet = new BarDataSet(entries, "Data Record");
        barDataSet.setDrawValues(false);
        // A single colour, so every bar is drawn the same. The loop copies the int into the
        // List<Integer> that setColors takes.
        int[] barColors = {Color.parseColor("#1A73E9")};
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int color : barColors) {
            colorList.add(color);
        }
        barDataSet.setColors(colorList);

        // 创建BarData并将BarDataSet添加到其中
        BarData barData = new BarData(barDataSet);

        // Widths are in x units, and the bars are one unit apart, so each bar fills 30% of its
        // slot.
        barData.setBarWidth(0.3f);

        // Replaces the default bar drawing. The renderer is built from the chart's own animator
        // and viewport handler, so it follows animateY and the chart bounds.
        barChart.setRenderer(new RoundedBarRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.setData(barData);

        // Pads the x range by half a bar width on each side, so the first and last bars are not
        // clipped at the edges.
        barChart.setFitBars(true);

        // Y方向 1000ms 入场动画
        barChart.animateY(1000);

        calendarRecyclerView.setOnCalendarDateListener(new DateScrollListener() {
            @Override
            public void onDateScroll(int firstDayKey, int lastDayKey, boolean inCurrentMonth, boolean hasNextMonthDays, Point point) {
                // point.x goes before the year suffix and point.y before the month suffix, in the
                // same format as updateSubtitle. After a swipe, the subtitle shows the point
                // reported by the calendar.
                toolbar.setSubtitle(point.x +
                        getString(R.string.title_year) +
                        point.y +
                        getString(R.string.title_month));
            }
        });
        toolbar.setOnMenuItemClickListener(new DetailsMenuListener(hobbyDetailsActivity.this));
        toolbar.setNavigationOnClickListener(new DetailsBackClickListener(this));

    }

    public final void updateSubtitle() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so March gives 2 and is shown as 3.
        toolbar.setSubtitle(calendar.get(Calendar.YEAR) +
                getString(R.string.title_year) +
                (calendar.get(Calendar.MONTH) + 1) +
                getString(R.string.title_month));

    }
}
