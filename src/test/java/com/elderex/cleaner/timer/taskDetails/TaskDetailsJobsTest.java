/*
 * Robolectric tests open taskDetailsActivity on a task stored through LitePal, work its controls
 * as a user would, and reload the row after each step to check what was written. Pickers and the
 * repeat dialog are reached through the latest dialog shown, and the main looper is idled after
 * each confirmation so posted updates run. Sub-tasks are kept in one string of
 * "-title<true|false>" entries, and several tests pin how it is parsed, edited and written back.
 * The last tests check the opposite direction: the list refreshing after the details screen
 * closes, and stored values filling the labels and the pickers' starting positions.
 */
package com.elderex.cleaner.timer.taskDetails;

import static com.elderex.cleaner.timer.Screen.row;
import static com.elderex.cleaner.timer.Screen.popupClick;
import static com.elderex.cleaner.timer.Screen.tapBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.ui.adapter.RepeatAdapter;
import app.util.AppPrefs;

/** The task details screen (title, state, date, alarm, repeat, type, note, sub-tasks), opened on a stored task. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsJobsTest {

    /**
     * Stores a task created now. "NULL" is the sub-list value these tests use for a task without
     * sub-tasks, and it yields only the add row.
     */
    private static task_db store(String title, String subList) {
        task_db row = new task_db();
        row.setTitle(title);
        row.setSubList(subList);
        row.setCreateTime(System.currentTimeMillis());
        row.save();
        return row;
    }

    /**
     * Reloads by id so assertions see what the screen saved, not the in-memory object.
     */
    private static task_db stored(task_db row) {
        return LitePal.find(task_db.class, row.getId());
    }

    /** Opens the details screen as the task list's row tap does: the row's item as extra "task". */
    private static ActivityController<taskDetailsActivity> open(task_db row) {
        // A finger on the screen: touch mode, where a cleared focus goes nowhere.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), taskDetailsActivity.class);
        // The activity receives the converted item, not the task_db row itself, under the extra
        // "task".
        intent.putExtra("task", AppPrefs.toCountdownItem(stored(row)));
        ActivityController<taskDetailsActivity> controller = Robolectric.buildActivity(taskDetailsActivity.class, intent).setup();
        // The sub-task adapter is assigned after setup, so rows cannot be read until it exists.
        Wait.until(() -> controller.get().adapter != null);
        return controller;
    }

    /**
     * The editable title inside the sub-task row at the given adapter position.
     */
    private static EditText rowTitle(taskDetailsActivity activity, int position) {
        return row(activity.taskRecycler, position).findViewById(R.id.title);
    }

    /**
     * month is zero-based as in Calendar, so pickDate(2027, 2, 7) picks March 7 and is saved as
     * "2027-3-7".
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the confirm handler run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The line (row) that holds the given text view, tapped as the user taps it. */
    private static void tapRow(TextView text) {
        ((View) text.getParent()).performClick();
    }

    /**
     * Done items are drawn with the strike-through paint flag, so this flag stands in for
     * "finished" on screen.
     */
    private static boolean struck(TextView text) {
        return (text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void title() {
        task_db row = store("Buy milk", "NULL");
        taskDetailsActivity activity = open(row).get();
        assertEquals("Buy milk", activity.titleEdit.getText().toString());

        activity.titleEdit.requestFocus();
        assertEquals(View.VISIBLE, activity.changeTitleButton.getVisibility());
        activity.titleEdit.setText("Buy oat milk");
        // Nothing was pressed, yet the new title is stored, so each text change writes through.
        assertEquals("Buy oat milk", stored(row).getTitle());
        // The keyboard's Done key ends editing.
        activity.titleEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(activity.titleEdit.hasFocus());

        activity.titleEdit.requestFocus();
        activity.titleEdit.setText("Oat milk");
        // Enter clears focus and is not typed into the field, so the text stays "Oat milk".
        activity.titleEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(activity.titleEdit.hasFocus());
        assertEquals("Oat milk", activity.titleEdit.getText().toString());

        activity.titleEdit.requestFocus();
        // The field is empty here, but the stored title below is still "Oat milk", so an empty
        // text is not written.
        activity.titleEdit.setText("");
        activity.changeTitleButton.performClick();
        // Idling lets the snackbar lay out its text view so it can be found by id.
        ShadowLooper.idleMainLooper();
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.todo_name_cannot_be_empty), snackbar.getText().toString());
        assertTrue(activity.titleEdit.hasFocus());
        assertEquals("Oat milk", stored(row).getTitle());

        activity.titleEdit.setText("Oat milk, 2 l");
        activity.changeTitleButton.performClick();
        assertFalse(activity.titleEdit.hasFocus());
        assertEquals(View.INVISIBLE, activity.changeTitleButton.getVisibility());
        assertEquals("Oat milk, 2 l", stored(row).getTitle());
    }

    @Test
    public void finishTodayAndPin() {
        task_db row = store("Water plants", "NULL");
        taskDetailsActivity activity = open(row).get();

        activity.functionIcon.performClick();
        assertEquals(1, stored(row).getIsFinish());
        assertTrue(struck(activity.titleEdit));
        activity.functionIcon.performClick();
        assertEquals(0, stored(row).getIsFinish());
        assertFalse(struck(activity.titleEdit));

        tapRow(activity.todayText);
        assertEquals(activity.todayDate, stored(row).getArray_day());
        assertEquals("已添加至\"今日安排\"", activity.todayText.getText().toString());
        assertEquals(View.VISIBLE, activity.cancelTodayIcon.getVisibility());
        activity.cancelTodayIcon.performClick();
        assertEquals("", stored(row).getArray_day());
        assertEquals("添加至\"今日安排\"", activity.todayText.getText().toString());
        // Two taps add the task to today and then remove it, so the stored value ends as "".
        tapRow(activity.todayText);
        tapRow(activity.todayText);
        assertEquals("", stored(row).getArray_day());

        // performIdentifierAction runs the menu item's handler as a tap on it would.
        activity.toolBar.getMenu().performIdentifierAction(R.id.collect, 0);
        assertEquals(1, stored(row).getTop());
        assertEquals(android.graphics.Typeface.BOLD, activity.titleEdit.getTypeface().getStyle());
        activity.toolBar.getMenu().performIdentifierAction(R.id.collect, 0);
        assertEquals(0, stored(row).getTop());
    }

    @Test
    public void dueDateAlarmAndRepeat() {
        task_db row = store("Pay rent", "NULL");
        taskDetailsActivity activity = open(row).get();

        tapRow(activity.dateText);
        pickDate(2027, 2, 7);
        assertEquals("2027-3-7", stored(row).getEndTime_str());
        Calendar deadline = Calendar.getInstance();
        // The stored millis must fall on day 7 in the default time zone, matching the string.
        deadline.setTimeInMillis(stored(row).getEndTime());
        assertEquals(7, deadline.get(Calendar.DAY_OF_MONTH));
        assertEquals("3月7日", activity.dateText.getText().toString());
        assertEquals(View.VISIBLE, activity.cancelDateIcon.getVisibility());
        activity.cancelDateIcon.performClick();
        assertEquals("", stored(row).getEndTime_str());
        assertEquals(activity.getString(R.string.add_ddl), activity.dateText.getText().toString());

        tapRow(activity.alarmText);
        popupClick(0);
        pickTime(9, 5);
        assertEquals("9-5", stored(row).getAlarmTime_str());
        assertEquals(0, stored(row).getAlarmType());
        assertEquals("在9:05提醒我", activity.alarmText.getText().toString());
        tapRow(activity.alarmText);
        popupClick(1);
        pickDate(2027, 2, 7);
        pickTime(18, 30);
        assertEquals("2027-3-7-18-30", stored(row).getAlarmTime_str());
        assertEquals(1, stored(row).getAlarmType());
        assertEquals("在18:30提醒我", activity.alarmText.getText().toString());
        activity.cancelAlarmIcon.performClick();
        assertEquals("", stored(row).getAlarmTime_str());
        assertEquals(-1, stored(row).getAlarmType());
        assertEquals(activity.getString(R.string.alarm_me), activity.alarmText.getText().toString());

        // Weekly mode with day rows 0 and 2 tapped is stored as "-0-2", each chosen position
        // prefixed with "-". The save does not complete within the click, so the test polls for
        // repeatType 1.
        Dialog repeat = openRepeat(activity, 1);
        tapRepeatDay(repeat, 0);
        tapRepeatDay(repeat, 2);
        repeat.findViewById(R.id.confirm).performClick();
        Wait.until(() -> stored(row).getRepeatType() == 1);
        assertEquals("-0-2", stored(row).getList_repeat());
        assertEquals(activity.getString(R.string.repeat_week), activity.repeatText.getText().toString());
        assertEquals(View.VISIBLE, activity.cancelRepeatIcon.getVisibility());
        // Cancelling the repeat resets the type to -1 and the day list to "".
        activity.cancelRepeatIcon.performClick();
        assertEquals(-1, stored(row).getRepeatType());
        assertEquals("", stored(row).getList_repeat());
        assertEquals(activity.getString(R.string.set_repeat), activity.repeatText.getText().toString());
    }

    /**
     * Modes follow the labels the tests check: 0 is daily, 1 weekly and 2 monthly. The looper is
     * idled so the spinner's selection callback can rebuild the day list before days are tapped.
     */
    private static Dialog openRepeat(taskDetailsActivity activity, int mode) {
        tapRow(activity.repeatText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        spinner.setSelection(mode);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * A tap on a day row's item_important toggles that day.
     */
    private static void tapRepeatDay(Dialog dialog, int position) {
        RecyclerView days = dialog.findViewById(R.id.recyclerView);
        row(days, position).findViewById(R.id.item_important).performClick();
    }

    @Test
    public void repeatNeedsADayForWeeklyAndMonthly() {
        task_db row = store("Gym", "NULL");
        taskDetailsActivity activity = open(row).get();

        for (int mode = 1; mode <= 2; mode++) {
            Dialog repeat = openRepeat(activity, mode);
            repeat.findViewById(R.id.confirm).performClick();
            assertEquals(activity.getString(R.string.please_select_one), ShadowToast.getTextOfLatestToast());
            assertTrue(repeat.isShowing());
            repeat.dismiss();
        }
        // 200 ms of looper time lets work posted by the dismissals run before the row is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(-2, stored(row).getRepeatType());

        Dialog monthly = openRepeat(activity, 2);
        // Monthly day row 14 is stored as "-14".
        tapRepeatDay(monthly, 14);
        monthly.findViewById(R.id.confirm).performClick();
        Wait.until(() -> stored(row).getRepeatType() == 2);
        assertEquals("-14", stored(row).getList_repeat());

        // Daily needs no day: confirm closes at once and stores type 0 with an empty day list.
        Dialog daily = openRepeat(activity, 0);
        daily.findViewById(R.id.confirm).performClick();
        assertFalse(daily.isShowing());
        Wait.until(() -> stored(row).getRepeatType() == 0);
        assertEquals("", stored(row).getList_repeat());
        assertEquals(activity.getString(R.string.repeat_day), activity.repeatText.getText().toString());
    }

    @Test
    public void typeAndPriority() {
        type work = new type();
        work.setTitle("Work");
        work.setCreateTime("1700000000000");
        work.save();
        task_db row = store("Report", "NULL");
        taskDetailsActivity activity = open(row).get();
        assertEquals("选择事项分类", activity.classicText.getText().toString());

        tapRow(activity.classicText);
        // The dialog's adapter is assigned after the dialog opens.
        Wait.until(() -> activity.typeDialog.adapter != null);
        assertFalse(activity.typeDialog.addButton.isEnabled());
        activity.typeDialog.middleItem.performClick();
        // The type saved above sits at row 1 of the dialog's list.
        row(activity.typeDialog.recyclerView, 1).findViewById(R.id.item_important).performClick();
        activity.typeDialog.addButton.performClick();

        assertEquals(1, stored(row).getDegree());
        assertEquals("1700000000000", stored(row).getType());
        assertEquals("Work", stored(row).getType_name());
        assertEquals(activity.getString(R.string.degree_middle) + ",Work", activity.classicText.getText().toString());
    }

    @Test
    public void note() {
        task_db row = store("Call Bob", "NULL");
        ActivityController<taskDetailsActivity> details = open(row);
        taskDetailsActivity activity = details.get();
        TextView note = activity.findViewById(R.id.text);

        editNote(details, "ask about Friday");
        assertEquals("ask about Friday", stored(row).getMark());
        assertEquals("ask about Friday", note.getText().toString());

        editNote(details, "");
        assertEquals("", stored(row).getMark());
        assertEquals("添加备注", note.getText().toString());

        // Opened without a task, the note screen takes typing and saves nothing.
        markEditActivity bare = Robolectric.buildActivity(markEditActivity.class).setup().get();
        ((EditText) bare.findViewById(R.id.editText)).setText("no task");
        assertEquals("", stored(row).getMark());
    }

    /** Taps the note, types the text in the note screen, leaves it by its back arrow and returns. */
    private static void editNote(ActivityController<taskDetailsActivity> details, String text) {
        // Tapping the note starts markEditActivity. Details is paused while the note screen runs
        // and resumed afterwards, and the test then expects the new note shown in R.id.text.
        details.get().findViewById(R.id.text).performClick();
        Intent intent = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(markEditActivity.class.getName(), intent.getComponent().getClassName());
        details.pause();
        markEditActivity mark = Robolectric.buildActivity(markEditActivity.class, intent).setup().get();
        EditText editText = mark.findViewById(R.id.editText);
        editText.setText(text);
        // Leaving by the toolbar's back arrow saves the text and finishes the note screen.
        tapBack(mark.findViewById(R.id.tool_bar));
        assertTrue(mark.isFinishing());
        details.resume();
    }

    @Test
    public void subTasks() {
        // "-Milk<false>-Eggs<true>" gives two rows, with Eggs struck, followed by the add row, for
        // three items.
        task_db row = store("Shopping", "-Milk<false>-Eggs<true>");
        taskDetailsActivity activity = open(row).get();
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("Milk", rowTitle(activity, 0).getText().toString());
        assertFalse(struck(rowTitle(activity, 0)));
        assertEquals("Eggs", rowTitle(activity, 1).getText().toString());
        assertTrue(struck(rowTitle(activity, 1)));
        assertEquals(activity.getString(R.string.add_sub_task), rowTitle(activity, 2).getText().toString());

        // Type in the "add sub task" row and tap its tick.
        EditText add = rowTitle(activity, 2);
        // Focusing the add row empties its placeholder text.
        add.requestFocus();
        assertEquals("", add.getText().toString());
        add.setText("Bread");
        // The add row's icon_more commits the typed text as a new entry ending "<false>". The new
        // sub-task takes row 2 and the add row moves to row 3.
        row(activity.taskRecycler, 2).findViewById(R.id.icon_more).performClick();
        Wait.until(() -> stored(row).getSubList().equals("-Milk<false>-Eggs<true>-Bread<false>"));
        assertEquals("Bread", rowTitle(activity, 2).getText().toString());

        // Type in it again and press Enter.
        add = rowTitle(activity, 3);
        add.requestFocus();
        add.setText("Jam");
        // Enter in the add row commits as the tick does.
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Wait.until(() -> stored(row).getSubList().equals("-Milk<false>-Eggs<true>-Bread<false>-Jam<false>"));

        // Edit a sub-task's text and leave the field.
        EditText milk = rowTitle(activity, 0);
        milk.requestFocus();
        milk.setText("Oat milk");
        // An edit to an existing sub-task is written when its field loses focus. Touch mode, set
        // in open(), lets clearFocus leave the field without focusing another one.
        milk.clearFocus();
        Wait.until(() -> stored(row).getSubList().startsWith("-Oat milk<false>-"));

        // icon_functions on a sub-task row flips its state, rewriting "<false>" as "<true>" and
        // striking the title.
        row(activity.taskRecycler, 0).findViewById(R.id.icon_functions).performClick();
        Wait.until(() -> stored(row).getSubList().startsWith("-Oat milk<true>-"));
        assertTrue(struck(rowTitle(activity, 0)));

        // On an existing sub-task, icon_more deletes it. Eggs goes, leaving three sub-tasks plus
        // the add row.
        row(activity.taskRecycler, 1).findViewById(R.id.icon_more).performClick();
        Wait.until(() -> stored(row).getSubList().equals("-Oat milk<true>-Bread<false>-Jam<false>"));
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("Bread", rowTitle(activity, 1).getText().toString());
    }

    @Test
    public void subTaskStringRules() {
        // Nothing stored: only the "add" row.
        taskDetailsActivity empty = open(store("Empty", "NULL")).get();
        // A "NULL" sub-list gives no sub-task rows, so only the add row is counted.
        assertEquals(1, empty.adapter.getItemCount());

        // Entries split only where one starts, so a title keeps its "-"; the state marker is read
        // and dropped from the title, and the saved string leaves the "add" row out.
        task_db row = store("Trip", "-Day-trip<true>");
        taskDetailsActivity activity = open(row).get();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Day-trip", rowTitle(activity, 0).getText().toString());
        // Toggling writes the entry back whole as "-Day-trip<false>", so the hyphen inside the
        // title survives a save.
        row(activity.taskRecycler, 0).findViewById(R.id.icon_functions).performClick();
        Wait.until(() -> stored(row).getSubList().equals("-Day-trip<false>"));

        // A sub-task named as the "add" row is saved too.
        EditText add = rowTitle(activity, 1);
        add.requestFocus();
        // The placeholder text itself is typed as a name. It is stored like any other title rather
        // than being treated as empty.
        add.setText(activity.getString(R.string.add_sub_task));
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Wait.until(() -> stored(row).getSubList().equals("-Day-trip<false>-" + activity.getString(R.string.add_sub_task) + "<false>"));
    }

    @Test
    public void subTaskRowsAreBoundAfreshWhenRecycled() {
        task_db row = store("Bake", "-Flour<true>");
        taskDetailsActivity activity = open(row).get();
        // Each tap rebinds the row, and the holders take turns: the last one put by shows Flour done.
        for (int i = 0; i < 3; i++) {
            // Three taps flip Flour from done to not done, to done and back to not done. The 500
            // ms idle after each lets the rebind finish.
            row(activity.taskRecycler, 0).findViewById(R.id.icon_functions).performClick();
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        EditText flour = rowTitle(activity, 0);
        // Exactly one SubTaskTextWatcher is left on the shown field, so binding again does not
        // pile up watchers on a reused holder.
        assertEquals(1, shadowOf(flour).getWatchers().stream().filter(w -> w instanceof app.subtask.SubTaskTextWatcher).count());

        // Deleting the row puts the "add" row in the holder that showed Flour done.
        row(activity.taskRecycler, 0).findViewById(R.id.icon_more).performClick();
        // Deleting the only sub-task stores an empty string rather than "NULL".
        Wait.until(() -> stored(row).getSubList().isEmpty());
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(activity.getString(R.string.add_sub_task), rowTitle(activity, 0).getText().toString());
        // The add row is drawn unstruck in the reused holder, so binding resets the strike flag.
        assertFalse(struck(rowTitle(activity, 0)));
    }

    @Test
    public void backOnTheList() {
        task_db row = store("Old title", "NULL");
        ActivityController<todoActivity> list = Robolectric.buildActivity(todoActivity.class).setup();
        todoActivity todo = list.get();
        // Waits until the list has finished loading so the task's row exists to be tapped.
        Wait.until(() -> todo.expandableAdapter != null && !todo.expandableAdapter.loading);
        row(todo.recyclerView, 1).findViewById(R.id.item_important).performClick();
        Intent intent = shadowOf(todo).getNextStartedActivity();
        assertEquals(taskDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The list is paused while details runs, and resume() afterwards triggers the refresh
        // asserted below.
        list.pause();

        taskDetailsActivity activity = Robolectric.buildActivity(taskDetailsActivity.class, intent).setup().get();
        activity.titleEdit.setText("New title");
        activity.functionIcon.performClick();
        activity.finish();

        list.resume();
        assertEquals("New title", stored(row).getTitle());
        // The finished task moved from the pending group to the top of the finished one.
        assertEquals(0, todo.pendingTasks.size());
        assertEquals("New title", todo.finishedTasks.get(0).title);
        assertEquals(todo.getString(R.string.has_finish_all_todo), todo.collapsingToolbar.getSubtitle().toString());
        // The finished group is expanded without animation. With no pending tasks, its first task
        // sits at adapter row 2.
        todo.expandableAdapter.expandGroup(1, false);
        TextView title = row(todo.recyclerView, 2).findViewById(R.id.title);
        assertEquals("New title", title.getText().toString());
        assertTrue(struck(title));
    }

    @Test
    public void storedStateIsShownAndStartsThePickers() {
        task_db row = store("Dentist", "NULL");
        row.setEndTime_str("2027-3-7");
        row.setAlarmTime_str("2027-3-8-18-30");
        row.setAlarmType(1);
        row.setRepeatType(2);
        row.setList_repeat("-14");
        row.setDegree(2);
        row.setMark("bring the card");
        row.setIsFinish(1);
        row.save();
        taskDetailsActivity activity = open(row).get();
        // The date label begins with "3月7日 " and carries more text after the space.
        assertTrue(activity.dateText.getText().toString().startsWith("3月7日 "));
        assertEquals("在18:30提醒我", activity.alarmText.getText().toString());
        assertEquals(activity.getString(R.string.repeat_month), activity.repeatText.getText().toString());
        assertEquals(activity.getString(R.string.degree_high) + ",未归类", activity.classicText.getText().toString());
        assertEquals("bring the card", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertTrue(struck(activity.titleEdit));

        // Pickers start from the stored values. "2027-3-7" opens the date picker on month index 2
        // and day 7.
        tapRow(activity.dateText);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2027, date.getDatePicker().getYear());
        assertEquals(2, date.getDatePicker().getMonth());
        assertEquals(7, date.getDatePicker().getDayOfMonth());
        date.dismiss();

        tapRow(activity.alarmText);
        // With alarm type 1, the date picker opens on the stored day 8. Confirming it opens the
        // time picker at 18:30.
        popupClick(1);
        DatePickerDialog alarmDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(8, alarmDate.getDatePicker().getDayOfMonth());
        alarmDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog alarmTime = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(18, shadowOf(alarmTime).getHourOfDay());
        assertEquals(30, shadowOf(alarmTime).getMinute());
        alarmTime.dismiss();

        // The repeat dialog opens in monthly mode with day row 14 checked, read back from "-14".
        tapRow(activity.repeatText);
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertEquals(2, ((Spinner) repeat.findViewById(R.id.spinner)).getSelectedItemPosition());
        RecyclerView days = repeat.findViewById(R.id.recyclerView);
        assertTrue(((RepeatAdapter) days.getAdapter()).items.get(14).checked);
    }
}
