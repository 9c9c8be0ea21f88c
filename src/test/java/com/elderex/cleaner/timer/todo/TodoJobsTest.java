package com.elderex.cleaner.timer.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.main.MainActivity;
import com.elderex.cleaner.timer.main.MainFragment;
import com.elderex.cleaner.timer.today.dateListActivity;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/** Issue 8: the to-do lists, adding, finishing, pinning, deleting, today's plan and the date list. */
@RunWith(RobolectricTestRunner.class)
public class TodoJobsTest {

    private static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private static task_db seed(String title, long createTime, String day, boolean finished, int degree) {
        task_db task = new task_db();
        task.setTitle(title);
        task.setCreateTime(createTime);
        task.setArray_day(day);
        task.setIsFinish(finished ? 1 : 0);
        task.setDegree(degree);
        task.save();
        return task;
    }

    private static task_db stored(String title) {
        List<task_db> found = LitePal.where("title = ?", title).find(task_db.class);
        return found.isEmpty() ? null : found.get(0);
    }

    private static todoActivity startList(Intent intent) {
        todoActivity activity = Robolectric.buildActivity(todoActivity.class, intent).setup().get();
        Wait.until(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    private static todoActivity startAll() {
        return startList(new Intent(RuntimeEnvironment.getApplication(), todoActivity.class));
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    /** Clicks the given row of the popup menu shown last. */
    private static void popupClick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void positive(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void todaysList() {
        seed("today pending", 101, today(), false, -2);
        seed("today done", 102, today(), true, -2);
        seed("other day", 103, "2020-1-1", false, -2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        MainFragment main = (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        row(main.mainRecycler, 0).findViewById(R.id.item_important).performClick();
        row(main.mainRecycler, 1).findViewById(R.id.item_important).performClick();
        ShadowLooper.idleMainLooper();
        todoFragement fragment = (todoFragement) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Wait.until(() -> fragment.recyclerView.getAdapter() != null);

        assertEquals(activity.getString(R.string.today_todo), fragment.collapsingToolbar.getTitle().toString());
        assertEquals(activity.getString(R.string.text_all) + 1 + activity.getString(R.string.items_todo),
                fragment.collapsingToolbar.getSubtitle().toString());
        assertEquals("today pending", title(fragment.recyclerView, 1));
        assertEquals(1, fragment.finishedTasks.size());
        assertEquals("today done", fragment.finishedTasks.get(0).title);
    }
}
