/*
 * Drives the to-do screens under Robolectric through their real views: each test seeds tasks into
 * the LitePal database, opens a list with startList or startAll (which wait for the adapter), then
 * clicks rows, popups and dialogs. It checks the visible titles and subtitles, the stored task
 * fields and the "list_sort_todo" preference. Rows are read by adapter position. Position 0 holds
 * no task, pending tasks start at 1, then comes the row that folds the finished group, then the
 * finished tasks once that group is opened. The calendar tests also swipe the date list month by
 * month.
 */
package com.elderex.cleaner.timer.todo;

import static com.elderex.cleaner.timer.Screen.row;
import static com.elderex.cleaner.timer.Screen.popupClick;
import static com.elderex.cleaner.timer.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.main.MainActivity;
import com.elderex.cleaner.timer.main.MainFragment;
import com.elderex.cleaner.timer.taskDetails.taskDetailsActivity;
import com.elderex.cleaner.timer.today.dateListActivity;
import com.elderex.cleaner.timer.today.calendar.CalendarRecycleView;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/** The to-do lists, adding, finishing, pinning, deleting, today's plan and the date list. */
@RunWith(RobolectricTestRunner.class)
public class TodoJobsTest {

    /**
     * Builds year-month-day with no zero padding and with Calendar's 0-based month plus one, so
     * the sixth of May 2030 gives "2030-5-6", the same form the app stores in array_day.
     */
    private static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Saves one task straight to the database. The create time is what the "list_sort_todo"
     * preference records for the task, as the delete test's "-602-603" shows, so each test gives
     * its tasks distinct times.
     */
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

    /**
     * Returns the first task with that title, or null once it has been deleted; tests keep titles
     * unique so the first match is the one meant.
     */
    private static task_db stored(String title) {
        List<task_db> found = LitePal.where("title = ?", title).find(task_db.class);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * setup() runs the activity to resumed, but the rows can only be read once the adapter is set,
     * so this waits for it before returning.
     */
    private static todoActivity startList(Intent intent) {
        todoActivity activity = Robolectric.buildActivity(todoActivity.class, intent).setup().get();
        Wait.until(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    private static todoActivity startAll() {
        return startList(new Intent(RuntimeEnvironment.getApplication(), todoActivity.class));
    }

    /**
     * Reads the title text of the row view at an adapter position, which is the order the user
     * sees.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    /**
     * The cast holds for DatePickerDialog and TimePickerDialog, both AlertDialog subclasses;
     * idling afterwards lets the picker's callback and anything it posts run before the next
     * assertion.
     */
    private static void positive(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void todaysList() {
        // Two tasks fall on today and one on another day, so the today list shows one pending and
        // one finished task and leaves "other day" out.
        seed("today pending", 101, today(), false, -2);
        seed("today done", 102, today(), true, -2);
        seed("other day", 103, "2020-1-1", false, -2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        MainFragment main = (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The fragment cast below depends on these two taps on the main screen's list having moved
        // the navigation host to the today list once the looper idles.
        row(main.mainRecycler, 0).findViewById(R.id.item_important).performClick();
        row(main.mainRecycler, 1).findViewById(R.id.item_important).performClick();
        ShadowLooper.idleMainLooper();
        todoFragement fragment = (todoFragement) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Wait.until(() -> fragment.recyclerView.getAdapter() != null);

        assertEquals(activity.getString(R.string.today_todo), fragment.collapsingToolbar.getTitle().toString());
        // The toolbar is shorter than the bar, so the bar can collapse and the title lands on it.
        assertTrue(fragment.rootView.findViewById(R.id.toolbar).getHeight() < fragment.collapsingToolbar.getHeight());
        // The subtitle is text_all, the pending count, then items_todo; it counts 1 because the
        // finished task and the other day's task are not pending here.
        assertEquals(activity.getString(R.string.text_all) + 1 + activity.getString(R.string.items_todo),
                fragment.collapsingToolbar.getSubtitle().toString());
        assertEquals("today pending", title(fragment.recyclerView, 1));
        // Position 2 is the finished-group row, and opening it puts "today done" at position 3.
        row(fragment.recyclerView, 2).findViewById(R.id.item_important).performClick();
        assertEquals("today done", title(fragment.recyclerView, 3));

        fragment.rootView.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) fragment.addTaskDialog.findViewById(R.id.edittext_title)).setText("added today");
        fragment.addTaskDialog.findViewById(R.id.button_add).performClick();
        assertEquals("added today", title(fragment.recyclerView, 1));
        // A task added from the today list is given today's date string as its day.
        assertEquals(today(), stored("added today").getArray_day());
        assertEquals(activity.getString(R.string.text_all) + 2 + activity.getString(R.string.items_todo),
                fragment.collapsingToolbar.getSubtitle().toString());

        // Popup entry 3 on a task already in today's plan takes it out. The day becomes the empty
        // string, and the task leaves the list, so "today done" stays at position 3.
        row(fragment.recyclerView, 2).findViewById(R.id.icon_more).performClick();
        popupClick(3);
        assertEquals("", stored("today pending").getArray_day());
        assertEquals("today done", title(fragment.recyclerView, 3));

        // Finished on the details screen: the pending count is recounted when the list shows again.
        row(fragment.recyclerView, 1).findViewById(R.id.item_important).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // Pausing before the details screen and resuming after it mirrors leaving and returning,
        // so the subtitle checked below comes from the resume path; with no pending task left it
        // reads has_finish_all_todo.
        controller.pause();
        taskDetailsActivity detailsScreen = Robolectric.buildActivity(taskDetailsActivity.class, details).setup().get();
        detailsScreen.functionIcon.performClick();
        detailsScreen.finish();
        controller.resume();
        assertEquals(activity.getString(R.string.has_finish_all_todo), fragment.collapsingToolbar.getSubtitle().toString());
    }

    @Test
    public void allTasksAndAFilteredList() {
        seed("high one", 201, "NULL", false, 2);
        seed("low one", 202, "NULL", false, 0);
        seed("high done", 203, "NULL", true, 2);
        // The type's create time "555" is what a task stores as its type, which links "home one"
        // to the "home" list.
        type home = new type();
        home.setTitle("home");
        home.setCreateTime("555");
        home.save();
        task_db typed = seed("home one", 204, "NULL", false, -2);
        typed.setType("555");
        typed.save();
        todoActivity all = startAll();
        // Pending tasks appear here in creation order (201, then 202); "high done" is finished and
        // is not counted, leaving 3 pending.
        assertEquals("high one", title(all.recyclerView, 1));
        assertEquals("low one", title(all.recyclerView, 2));
        assertEquals(all.getString(R.string.text_all) + 3 + all.getString(R.string.items_todo),
                all.collapsingToolbar.getSubtitle().toString());

        typeBrowsectivity browse = Robolectric.buildActivity(typeBrowsectivity.class).setup().get();
        // The null argument stands for the tapped view; the method only has to start the filtered
        // list, whose intent is taken from the shadow.
        browse.browseHigh(null);
        todoActivity high = startList(shadowOf(browse).getNextStartedActivity());
        assertEquals("高优先级", high.collapsingToolbar.getTitle().toString());
        // Subtracting 2 removes position 0 and the finished-group row, leaving the one pending
        // high-priority task; "low one" and "home one" are filtered out.
        assertEquals(1, high.recyclerView.getAdapter().getItemCount() - 2);
        assertEquals("high one", title(high.recyclerView, 1));
        // While folded, the group row shows has_finish and the count of finished tasks in this
        // filter, here the single "high done".
        assertEquals(high.getString(R.string.has_finish) + " 1",
                ((TextView) row(high.recyclerView, 2).findViewById(R.id.title)).getText().toString());

        // The browse screen's own list is waited for before its first row is tapped, and that tap
        // opens the list for the "home" type.
        Wait.until(() -> browse.recyclerView.getAdapter() != null);
        row(browse.recyclerView, 0).findViewById(R.id.item_important).performClick();
        todoActivity ofType = startList(shadowOf(browse).getNextStartedActivity());
        assertEquals("home", ofType.collapsingToolbar.getTitle().toString());
        assertTrue(ofType.findViewById(R.id.toolbar).getHeight() < ofType.collapsingToolbar.getHeight());
        // Only the task whose type is "555" is pending in this list.
        assertEquals(1, ofType.pendingTasks.size());
        assertEquals("home one", title(ofType.recyclerView, 1));

        // A task added in a type's list takes the type, shows its name and is counted.
        ofType.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) ofType.addTaskDialog.findViewById(R.id.edittext_title)).setText("home two");
        ofType.addTaskDialog.findViewById(R.id.button_add).performClick();
        assertEquals("home two", title(ofType.recyclerView, 1));
        // A row in a type's list shows the type name in textView1, and the stored task keeps that
        // name in type_name.
        assertEquals("home", ((TextView) row(ofType.recyclerView, 1).findViewById(R.id.textView1)).getText().toString());
        assertEquals("home", stored("home two").getType_name());
        assertEquals(ofType.getString(R.string.text_all) + 2 + ofType.getString(R.string.items_todo),
                ofType.collapsingToolbar.getSubtitle().toString());
    }

    @Test
    public void addATaskWithDateTypeAlarmAndRepeat() {
        type work = new type();
        work.setTitle("work");
        work.setCreateTime("777");
        work.save();
        seed("older", 301, "NULL", false, -2);
        todoActivity activity = startAll();
        activity.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog dialog = activity.addTaskDialog;
        View add = dialog.findViewById(R.id.button_add);
        EditText titleInput = dialog.findViewById(R.id.edittext_title);
        // The add button is enabled only while the title is non-empty, and clearing the title
        // disables it again.
        assertFalse(add.isEnabled());
        titleInput.setText("new task");
        assertTrue(add.isEnabled());
        titleInput.setText("");
        assertFalse(add.isEnabled());
        titleInput.setText("new task");
        ((EditText) dialog.findViewById(R.id.edittext_content)).setText("a note");

        dialog.findViewById(R.id.imageView_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 4 is May. The chip shows "5" and "6" with the
        // month and day suffixes, and the task later stores "2030-5-6".
        datePicker.updateDate(2030, 4, 6);
        positive(datePicker);
        assertEquals("5" + activity.getString(R.string.bottom_month) + "6" + activity.getString(R.string.day_bottom),
                ((Chip) dialog.findViewById(R.id.chip_date)).getText().toString());

        dialog.findViewById(R.id.imageView_type).performClick();
        com.elderex.cleaner.timer.Dialog.setTypeBottomDialog typeDialog = dialog.typeDialog;
        // The type dialog's adapter is filled after it opens, so rows are read only once it is
        // set.
        Wait.until(() -> typeDialog.adapter != null);
        View confirm = typeDialog.findViewById(R.id.button_add);
        // Confirm starts disabled. Here it is enabled after choosing high priority and the row at
        // position 1, which is "work", as the chip text below shows.
        assertFalse(confirm.isEnabled());
        typeDialog.findViewById(R.id.item_high).performClick();
        row(typeDialog.recyclerView, 1).findViewById(R.id.item_important).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The chip joins the chosen priority's label and the type name with a comma.
        assertEquals(activity.getString(R.string.degree_high) + ",work",
                ((Chip) dialog.findViewById(R.id.chip_type)).getText().toString());

        dialog.findViewById(R.id.imageView_alarm).performClick();
        // Popup entry 0 asks only for a time on the task's own day. Entry 1, used next, asks for a
        // date and then a time, and the later choice replaces the first.
        popupClick(0);
        TimePickerDialog sameDay = (TimePickerDialog) ShadowDialog.getLatestDialog();
        sameDay.updateTime(9, 5);
        positive(sameDay);
        // Minutes are padded to two digits in the chip ("9:05") while the hour is not.
        assertEquals(activity.getString(R.string.at) + "9:05" + activity.getString(R.string.alarm_me_time),
                ((Chip) dialog.findViewById(R.id.chip_alarm)).getText().toString());
        dialog.findViewById(R.id.imageView_alarm).performClick();
        popupClick(1);
        DatePickerDialog alarmDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        alarmDate.updateDate(2030, 4, 5);
        positive(alarmDate);
        TimePickerDialog alarmTime = (TimePickerDialog) ShadowDialog.getLatestDialog();
        alarmTime.updateTime(8, 5);
        positive(alarmTime);
        assertEquals(activity.getString(R.string.at) + "8:05" + activity.getString(R.string.alarm_me_time),
                ((Chip) dialog.findViewById(R.id.chip_alarm)).getText().toString());

        dialog.findViewById(R.id.imageView_repeat).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        Spinner spinner = repeat.findViewById(R.id.spinner);
        RecyclerView grid = repeat.findViewById(R.id.recyclerView);
        // Spinner position 2 gives a 30-cell grid and position 1 a 7-cell grid. Idling after each
        // setSelection lets the selection listener run and rebuild the grid.
        spinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(30, grid.getAdapter().getItemCount());
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(7, grid.getAdapter().getItemCount());
        // Picking cells 0 and 2 is stored as "-0-2", each chosen index prefixed by a dash. The
        // wait covers the value reaching the dialog's task after confirm.
        row(grid, 0).performClick();
        row(grid, 2).performClick();
        repeat.findViewById(R.id.confirm).performClick();
        Wait.until(() -> "-0-2".equals(dialog.task.iconName));

        add.performClick();
        ShadowLooper.idleMainLooper();
        // The new task goes above the seeded "older" task.
        assertEquals("new task", title(activity.recyclerView, 1));
        assertEquals("older", title(activity.recyclerView, 2));
        task_db saved = stored("new task");
        assertEquals("a note", saved.getMark());
        // The due date and the day both come from the date picker.
        assertEquals("2030-5-6", saved.getEndTime_str());
        assertEquals("2030-5-6", saved.getArray_day());
        assertEquals(2, saved.getDegree());
        assertEquals("777", saved.getType());
        assertEquals("work", saved.getType_name());
        assertEquals(1, saved.getAlarmType());
        // The alarm is stored as year-month-day-hour-minute with no padding. May 5, 8:05 gives
        // "2030-5-5-8-5", while alarmType 1 records that the date-and-time entry was used.
        assertEquals("2030-5-5-8-5", saved.getAlarmTime_str());
        // Repeat type 1 matches spinner position 1, which was left selected, and list_repeat keeps
        // the chosen cells.
        assertEquals(1, saved.getRepeatType());
        assertEquals("-0-2", saved.getList_repeat());
        // The saved order is each task's create time prefixed by a dash, newest first: the new
        // task's time, then 301.
        assertEquals("-" + saved.getCreateTime() + "-301",
                activity.getSharedPreferences("com.elderex.cleaner.timer_preferences", 0).getString("list_sort_todo", ""));
    }

    @Test
    public void aNewTaskOutsideTheFilterIsSavedWithASnackbar() {
        typeBrowsectivity browse = Robolectric.buildActivity(typeBrowsectivity.class).setup().get();
        // Opens the low-priority list the same way the high list was opened above.
        browse.browseLow(null);
        todoActivity low = startList(shadowOf(browse).getNextStartedActivity());
        low.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog dialog = low.addTaskDialog;
        ((EditText) dialog.findViewById(R.id.edittext_title)).setText("kept low");
        dialog.findViewById(R.id.button_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("kept low", title(low.recyclerView, 1));
        // A task added in the low list, with no priority chosen, is saved with degree 0 and shown
        // in the list.
        assertEquals(0, stored("kept low").getDegree());

        low.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        dialog = low.addTaskDialog;
        ((EditText) dialog.findViewById(R.id.edittext_title)).setText("made high");
        dialog.findViewById(R.id.imageView_type).performClick();
        dialog.typeDialog.findViewById(R.id.item_high).performClick();
        dialog.typeDialog.findViewById(R.id.button_add).performClick();
        dialog.findViewById(R.id.button_add).performClick();
        ShadowLooper.idleMainLooper();
        // A task made high priority in the low list is still saved with degree 2. It does not join
        // the list, which keeps one pending task, and a message with has_record_but appears
        // instead.
        assertTrue(withText(low.getWindow().getDecorView(), low.getString(R.string.has_record_but)) != null);
        assertEquals(1, low.pendingTasks.size());
        assertEquals(2, stored("made high").getDegree());
    }

    @Test
    public void finishAndUnfinish() {
        seed("first", 401, "NULL", false, -2);
        seed("second", 402, "NULL", false, -2);
        todoActivity activity = startAll();
        // The function icon on a pending row finishes it. The pending count drops to 1, and
        // "second" moves up to position 1.
        row(activity.recyclerView, 1).findViewById(R.id.icon_functions).performClick();
        assertEquals(activity.getString(R.string.text_all) + 1 + activity.getString(R.string.items_todo),
                activity.collapsingToolbar.getSubtitle().toString());
        assertEquals(1, stored("first").getIsFinish());
        assertEquals("second", title(activity.recyclerView, 1));
        row(activity.recyclerView, 2).findViewById(R.id.item_important).performClick();
        assertEquals("first", title(activity.recyclerView, 3));
        // Once the group is opened, the finished "first" sits at position 3 with its title struck
        // through.
        assertTrue((((TextView) row(activity.recyclerView, 3).findViewById(R.id.title)).getPaintFlags()
                & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        row(activity.recyclerView, 1).findViewById(R.id.icon_functions).performClick();
        // With nothing pending the subtitle switches from a count to has_finish_all_todo.
        assertEquals(activity.getString(R.string.has_finish_all_todo), activity.collapsingToolbar.getSubtitle().toString());
        // Position 2 now holds "second", the first row under the group once nothing is pending.
        // Unfinishing it brings it back to pending at position 1.
        row(activity.recyclerView, 2).findViewById(R.id.icon_functions).performClick();
        assertEquals(0, stored("second").getIsFinish());
        assertEquals("second", title(activity.recyclerView, 1));
    }

    @Test
    public void pinBySwipeButtonAndPopup() {
        seed("pin me", 501, "NULL", false, -2);
        seed("pin too", 502, "NULL", false, -2);
        // The "isSwip" preference is set before the list starts so its rows accept swipe gestures.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.elderex.cleaner.timer_preferences", 0)
                .edit().putBoolean("isSwip", true).commit();
        todoActivity activity = startAll();
        View swiped = row(activity.recyclerView, 1);
        long t = android.os.SystemClock.uptimeMillis();
        // A leftward drag from x 900 to 300 in steps 20 ms apart: one down, four moves and one up
        // at the last point.
        float[] xs = {900, 850, 700, 500, 300, 300};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            swiped.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, action, xs[i], 20, 0));
        }
        // Idling 300 ms lets the row settle after the drag; a positive scrollX means it stayed
        // open with its buttons showing.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(swiped.getScrollX() > 0);
        swiped.findViewById(R.id.btn_star).performClick();
        TextView pinned = row(activity.recyclerView, 1).findViewById(R.id.title);
        // A pinned task shows a bold title, its star button reads cancel_top, and top is stored as
        // 1.
        assertEquals(android.graphics.Typeface.BOLD, pinned.getTypeface().getStyle());
        assertEquals(activity.getString(R.string.cancel_top),
                ((TextView) row(activity.recyclerView, 1).findViewById(R.id.btn_star)).getText().toString());
        assertEquals(1, stored("pin me").getTop());

        row(activity.recyclerView, 2).findViewById(R.id.icon_more).performClick();
        // Popup entry 0 pins too and, tapped again on a pinned task, unpins it, setting top back
        // to 0.
        popupClick(0);
        assertEquals(1, stored("pin too").getTop());
        assertEquals(android.graphics.Typeface.BOLD,
                ((TextView) row(activity.recyclerView, 2).findViewById(R.id.title)).getTypeface().getStyle());
        row(activity.recyclerView, 2).findViewById(R.id.icon_more).performClick();
        popupClick(0);
        assertEquals(0, stored("pin too").getTop());
    }

    @Test
    public void popupStartsThePomodoro() {
        seed("focus", 551, "NULL", false, -2);
        todoActivity activity = startAll();
        row(activity.recyclerView, 1).findViewById(R.id.icon_more).performClick();
        // Popup entry 1 starts the pomodoro screen.
        popupClick(1);
        assertEquals(com.elderex.cleaner.timer.tomato_clock.tomatoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteBySwipeButtonAndPopup() {
        seed("drop me", 601, "NULL", false, -2);
        seed("keep me", 602, "NULL", false, -2);
        seed("drop too", 603, "NULL", true, -2);
        todoActivity activity = startAll();
        // The delete button is clicked directly, without a swipe, because performClick does not
        // need the button to be revealed.
        row(activity.recyclerView, 1).findViewById(R.id.btn_delete).performClick();
        assertNull(stored("drop me"));
        assertEquals("keep me", title(activity.recyclerView, 1));
        // The saved order still lists the finished "drop too" (603) after "keep me" (602); only
        // the deleted task is dropped.
        assertEquals("-602-603",
                activity.getSharedPreferences("com.elderex.cleaner.timer_preferences", 0).getString("list_sort_todo", ""));

        row(activity.recyclerView, 2).findViewById(R.id.item_important).performClick();
        row(activity.recyclerView, 3).findViewById(R.id.icon_more).performClick();
        // With the group open, popup entry 2 deletes the finished task at position 3. That leaves
        // position 0, "keep me" and the group row, and the empty view stays hidden since a task
        // remains.
        popupClick(2);
        assertNull(stored("drop too"));
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void addToAndRemoveFromTodaysPlan() {
        seed("plan me", 701, "NULL", false, -2);
        todoActivity activity = startAll();
        row(activity.recyclerView, 1).findViewById(R.id.icon_more).performClick();
        // Popup entry 3 toggles today's plan. The first tap sets the day to today() and the second
        // sets it to the empty string, each confirmed by a message matched by its literal text.
        popupClick(3);
        assertEquals(today(), stored("plan me").getArray_day());
        Wait.until(() -> withText(activity.getWindow().getDecorView(), "已添加至今天的安排") != null);
        row(activity.recyclerView, 1).findViewById(R.id.icon_more).performClick();
        popupClick(3);
        assertEquals("", stored("plan me").getArray_day());
        Wait.until(() -> withText(activity.getWindow().getDecorView(), "已从今天的安排中移除") != null);
    }

    @Test
    public void finishedGroupShowsOrHidesAndTheChoicePersists() {
        seed("open", 801, "NULL", false, -2);
        seed("closed", 802, "NULL", true, -2);
        todoActivity activity = startAll();
        // Collapsed, the list has three rows: position 0, one pending task and the group row;
        // opening the group adds the finished task as a fourth.
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        row(activity.recyclerView, 2).findViewById(R.id.item_important).performClick();
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("closed", title(activity.recyclerView, 3));

        // A fresh activity opens with the group still open, so the choice is saved rather than
        // held by one instance; closing it is then seen by a third start.
        todoActivity again = startAll();
        assertEquals(4, again.recyclerView.getAdapter().getItemCount());
        row(again.recyclerView, 2).findViewById(R.id.item_important).performClick();
        assertEquals(3, again.recyclerView.getAdapter().getItemCount());
        assertEquals(3, startAll().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theSavedOrderIsReadBackAndUnorderedTasksFollow() {
        seed("a", 901, "NULL", false, -2);
        seed("b", 902, "NULL", false, -2);
        seed("c", 903, "NULL", false, -2);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.elderex.cleaner.timer_preferences", 0)
                .edit().putString("list_sort_todo", "-903--999-901").commit();
        todoActivity activity = startAll();
        assertEquals("c", title(activity.recyclerView, 1));
        assertEquals("a", title(activity.recyclerView, 2));
        assertEquals("b", title(activity.recyclerView, 3));
    }

    @Test
    public void dateListScrollsByMonthAndATappedDayOpensItsList() {
        Calendar now = Calendar.getInstance();
        // The sixth of the current month in the same unpadded form as today(), so the seeded task
        // and the tapped day cell agree.
        String sixth = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-6";
        seed("that day", 1001, sixth, false, -2);
        todoActivity list = startAll();
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // The toolbar's date entry opens the date list.
        toolbar.getMenu().performIdentifierAction(R.id.date, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(dateListActivity.class.getName(), intent.getComponent().getClassName());
        dateListActivity activity = Robolectric.buildActivity(dateListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals((now.get(Calendar.MONTH) + 1) + activity.getString(R.string.title_month), activity.toolbar.getTitle().toString());
        CalendarRecycleView calendar = activity.calendarView;
        // The generator's month is 1-based, matching Calendar's 0-based month plus one.
        assertEquals(now.get(Calendar.MONTH) + 1, calendar.calendarGenerator.month);

        swipe(calendar, 1);
        // One forward swipe moves a month ahead, and December wraps to 1.
        assertEquals(now.get(Calendar.MONTH) == 11 ? 1 : now.get(Calendar.MONTH) + 2, calendar.calendarGenerator.month);

        toolbar = activity.toolbar;
        toolbar.getMenu().performIdentifierAction(R.id.location, 0);
        // The location entry returns the calendar to the current month, where today's cell shows
        // the current-day marker.
        assertEquals(now.get(Calendar.MONTH) + 1, calendar.calendarGenerator.month);
        int todayCell = calendar.calendarGenerator.days.indexOf(calendar.calendarGenerator.days.stream()
                .filter(d -> d.isToday && d.isCurrentMonth).findFirst().get());
        assertEquals(View.VISIBLE, row(calendar, todayCell).findViewById(R.id.icon_current).getVisibility());

        int sixthCell = calendar.calendarGenerator.days.indexOf(calendar.calendarGenerator.days.stream()
                .filter(d -> d.isCurrentMonth && d.day == 6).findFirst().get());
        row(calendar, sixthCell).performClick();
        todoActivity day = startList(shadowOf(activity).getNextStartedActivity());
        // The day's list is titled with month, title_month, day number and calendar_day, and a
        // task added there takes that date as both its day and its due date.
        assertEquals((now.get(Calendar.MONTH) + 1) + activity.getString(R.string.title_month) + "6" + activity.getString(R.string.calendar_day),
                day.collapsingToolbar.getTitle().toString());
        assertEquals("that day", title(day.recyclerView, 1));
        assertEquals(1, day.pendingTasks.size());
        day.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) day.addTaskDialog.findViewById(R.id.edittext_title)).setText("also that day");
        day.addTaskDialog.findViewById(R.id.button_add).performClick();
        assertEquals("also that day", title(day.recyclerView, 1));
        assertEquals(sixth, stored("also that day").getArray_day());
        assertEquals(sixth, stored("also that day").getEndTime_str());
    }

    /** Swipes the date list by whole months: forward for a positive count, back for a negative one. */
    private static void swipe(CalendarRecycleView calendar, int months) {
        // Each loop is one full gesture with its own down and up, so a count of 12 moves twelve
        // months. The drag goes from x 600 to 300 to move forward and to 900 to move back.
        for (int i = 0; i < Math.abs(months); i++) {
            float to = months > 0 ? 300 : 900;
            long t = android.os.SystemClock.uptimeMillis();
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 600, 300, 0));
            // Two moves, as a finger makes: a day cell under the finger gives the swipe up at the first.
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, to, 300, 0));
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_MOVE, to, 300, 0));
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, to, 300, 0));
        }
    }

    @Test
    public void dateListPadsAndSizesEachMonthAndCountsHiddenTodos() {
        dateListActivity activity = Robolectric.buildActivity(dateListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        CalendarRecycleView calendar = activity.calendarView;
        Calendar now = Calendar.getInstance();

        // A year back, then back to today: the leading days are the last days of last month.
        swipe(calendar, -12);
        // The year back and the return exercise the generator on another month before today's
        // month is laid out again.
        activity.toolbar.getMenu().performIdentifierAction(R.id.location, 0);
        List<app.calendar.CalendarDay> days = calendar.calendarGenerator.days;
        // Leading cells are counted as days outside the current month numbered above 20, which
        // separates them from the trailing cells that start again at 1.
        int padding = (int) days.stream().filter(d -> !d.isCurrentMonth && d.day > 20).count();
        // Setting the first day before stepping back keeps the copy in the previous month, whose
        // length is what the last leading cell must show.
        Calendar lastMonth = (Calendar) now.clone();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        // A month that starts on the week's first day has no leading cells, and then there is no
        // last leading cell to check.
        if (padding > 0) {
            assertEquals(lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH), days.get(padding - 1).day);
        }

        // February 2026 starts on a Sunday and fills four rows, each a quarter of the height.
        swipe(calendar, -((now.get(Calendar.YEAR) - 2026) * 12 + now.get(Calendar.MONTH) - 1));
        assertEquals(28, days.size());
        // Four rows share the calendar height, so each cell is a quarter of
        // Globals.calendarHeight.
        assertEquals(app.globals.Globals.calendarHeight / 4, row(calendar, 0).getLayoutParams().height);

        // January 2021 holds the samples: 26 January has nine to-dos, more than its cell shows,
        // and its "+N" row counts the ones left out.
        swipe(calendar, -61);
        int jan26 = days.indexOf(days.stream().filter(d -> d.isCurrentMonth && d.day == 26).findFirst().get());
        RecyclerView.Adapter<?> todos = ((RecyclerView) row(calendar, jan26).findViewById(R.id.recyclerView)).getAdapter();
        List<app.calendar.TodoItem> shown = ((app.calendar.TodoAdapter) todos).todos;
        assertTrue(shown.size() > 1);
        // The last entry is "+N", where N is the nine to-dos minus the real entries shown before
        // it. With three real entries shown, shown.size() is 4 and the row reads "+6".
        assertEquals("+" + (9 - (shown.size() - 1)), shown.get(shown.size() - 1).title);
    }
}
