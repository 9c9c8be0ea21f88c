package com.elderex.cleaner.timer.today;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.today.calendar.CalendarRecycleView;
import com.elderex.cleaner.timer.todo.todoActivity;

import app.globals.Globals;
import app.today.BackClickListener;
import app.today.ToolbarMenuListener;
import app.calendar.CalendarDay;
import app.calendar.DateSelectionCallback;
import app.ui.dialog.ThemeUtils;

import java.util.Calendar;

public class dateListActivity extends AppCompatActivity {
    public CalendarRecycleView calendarView;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so any theme it applies reaches the views inflated from the
        // layout.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_date_list);
        calendarView = findViewById(R.id.calendarRecyclerView);
        toolbar = findViewById(R.id.toolbar);
        updateTitles();
        //添加事件监听器
        calendarView.setOnCalendarDateListener(new DateSelectionCallback() {
            @Override
            public void onDateSelected(CalendarDay day) {
                // The tapped day's list, filtered by array_day as todoActivity.newTask expects.
                String date = day.year + "-" + day.month + "-" + day.day;
                Intent intent = new Intent(dateListActivity.this, todoActivity.class);
                intent.putExtra("isDefault", false);
                // The month and day numbers are each followed by a localized unit string.
                intent.putExtra("title", day.month + getString(R.string.title_month) + day.day + getString(R.string.calendar_day));
                intent.putExtra("sort", date);
                intent.putExtra("condition", "array_day = ?");
                intent.putExtra("content", date);
                startActivity(intent);
            }
        });
        findViewById(R.id.divider).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height is captured once, not on every later layout pass.
                findViewById(R.id.divider).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Read here rather than in onCreate because a view's height is 0 until layout has
                // run.
                int viewHeight = findViewById(R.id.divider).getHeight();
                Globals.calendarHeight = viewHeight;
                calendarView.adapter.notifyDataSetChanged();
            }
        });
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }


    public final void updateTitles() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the first month reads 0 and is shown as 1.
        int mMonth = month + 1;
        toolbar.setTitle(mMonth + getString(R.string.title_month));
        toolbar.setSubtitle(year + getString(R.string.title_year));
    }
}
