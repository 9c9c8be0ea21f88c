package com.elderex.cleaner.timer.typeBrowse;

import static com.elderex.cleaner.timer.Screen.layOut;
import static com.elderex.cleaner.timer.Screen.row;
import static com.elderex.cleaner.timer.Screen.popupClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;
import com.elderex.cleaner.timer.main.MainActivity;
import com.elderex.cleaner.timer.main.MainFragment;
import com.elderex.cleaner.timer.todo.todoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** "My types": browse, add, rename, delete and open types and priority buckets. */
@RunWith(RobolectricTestRunner.class)
public class TypeJobsTest {

    @Before
    public void seed() {
        // Tasks point to a type by its createTime string in the type field and by its title in
        // type_name, so the seed gives these counts: 学习 2, 工作 1, degree 2 three, degree 0 one, and
        // none in between.
        saveType("100", "工作");
        saveType("200", "学习");
        saveTask("读书", "200", "学习", 2);
        saveTask("写字", "200", "学习", 2);
        saveTask("开会", "100", "工作", 0);
        // This task has no real type, so it counts only toward the degree 2 bucket and not toward
        // either type.
        saveTask("跑步", "NULL", "NULL", 2);
    }

    private static void saveType(String createTime, String title) {
        type type = new type();
        type.setTitle(title);
        type.setCreateTime(createTime);
        type.save();
    }

    private static void saveTask(String title, String type, String typeName, int degree) {
        task_db task = new task_db();
        task.setTitle(title);
        task.setType(type);
        task.setType_name(typeName);
        task.setDegree(degree);
        // Using the title's hashCode gives each seeded task a createTime that depends only on its
        // title, not on the clock.
        task.setCreateTime(title.hashCode());
        task.save();
    }

    private static typeBrowsectivity startBrowse() {
        return startBrowse(new Intent(RuntimeEnvironment.getApplication(), typeBrowsectivity.class));
    }

    private static typeBrowsectivity startBrowse(Intent intent) {
        // setup() runs the lifecycle through resume, but the test only reads the screen once the
        // adapter exists and highText has text, which is when the list and the counts are filled.
        typeBrowsectivity activity = Robolectric.buildActivity(typeBrowsectivity.class, intent).setup().get();
        Wait.until(() -> activity.adapter != null && activity.highText.getText().length() > 0);
        return activity;
    }

    private static void settle(long ms) {
        // Runs the tasks queued on the main looper up to ms ahead, including delayed ones, so
        // animations or posted work finish before the next assertion.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles the list shows, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Counts by the adapter's item count rather than by attached children, so the result holds
        // every item, in position order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.title));
        }
        return titles;
    }

    /** Types the text into the input dialog shown last and taps its confirm button. */
    private static EditText input(String text) {
        // Taking the latest dialog means that after a refused confirm the same dialog is still the
        // target, so input can be called again without reopening it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.textInputEditText);
        edit.setText(text);
        dialog.findViewById(R.id.button_confirm).performClick();
        return edit;
    }

    private static type stored(String title) {
        // Returns the first match, or null when no type has the title; tests use null to prove a
        // delete or a rename.
        List<type> found = LitePal.where("title = ?", title).find(type.class);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Starts the task list the way the last started Intent asks and returns the task titles it shows. */
    private static List<String> taskList(Activity from, List<String> notes) {
        // getNextStartedActivity consumes the intent, so every call handles the next start; tests
        // that only need to inspect extras use peek first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        todoActivity todo = Robolectric.buildActivity(todoActivity.class, intent).setup().get();
        Wait.until(() -> todo.expandableAdapter != null);
        RecyclerView list = todo.recyclerView;
        layOut(list);
        List<String> titles = new ArrayList<>();
        // Only children that are laid out are read; rows without textView1 are not task rows and
        // are skipped, and notes collects each task row's textView1 text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.textView1) != null) {
                titles.add(text(child, R.id.title));
                notes.add(text(child, R.id.textView1));
            }
        }
        return titles;
    }

    @Test
    public void browseFromTheHomeCardShowsTypesMostUsedFirstAndPriorityCounts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(0);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        RecyclerView cards = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).mainRecycler;
        // Clicking the first card and idling for a second leaves the card list in the state where
        // position 4 is the my_type card that this test opens.
        row(cards, 0).findViewById(R.id.item_important).performClick();
        settle(1000);
        View card = row(cards, 4);
        assertEquals(main.getString(R.string.my_type), text(card, R.id.title));
        card.findViewById(R.id.item_important).performClick();
        typeBrowsectivity activity = startBrowse(shadowOf(main).getNextStartedActivity());
        // 学习 has two tasks and 工作 one, so 学习 comes first; each row's textView_time shows its count
        // as 共N项.
        assertEquals(List.of("学习", "工作"), titles(activity.recyclerView));
        assertEquals("共2项", text(row(activity.recyclerView, 0), R.id.textView_time));
        assertEquals("共1项", text(row(activity.recyclerView, 1), R.id.textView_time));
        assertEquals(activity.getString(R.string.my_diy), activity.diyText.getText().toString());
        // The three degree 2 tasks give 共3项 here, no tasks at a middle degree give no_fairs, and
        // the single degree 0 task gives 共1项 as low.
        assertEquals("共3项", activity.highText.getText().toString());
        assertEquals(activity.getString(R.string.no_fairs), activity.middleText.getText().toString());
        assertEquals("共1项", activity.lowText.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void addSavesAndListsTheNewType() {
        typeBrowsectivity activity = startBrowse();
        activity.findViewById(R.id.fab).performClick();
        input("运动");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A new type goes to the end of the list, and with no tasks yet its row shows no_fairs
        // instead of a count.
        assertEquals(List.of("学习", "工作", "运动"), titles(activity.recyclerView));
        assertEquals(activity.getString(R.string.no_fairs), text(row(activity.recyclerView, 2), R.id.textView_time));
        assertEquals(3, LitePal.findAll(type.class).size());
        // A new type's createTime is stored as a positive number in string form, the same form the
        // seeded "100" and "200" use.
        assertTrue(Long.parseLong(stored("运动").getCreateTime()) > 0);
    }

    @Test
    public void addRefusesAnEmptyNameAndANameThatExists() {
        typeBrowsectivity activity = startBrowse();
        activity.findViewById(R.id.fab).performClick();
        // An empty name gets the title_input error and a name that already exists gets
        // title_reput; in both cases the dialog stays open and neither the store nor the list
        // changes.
        EditText edit = input("");
        assertEquals(activity.getString(R.string.title_input), edit.getError().toString());
        edit = input("工作");
        assertEquals(activity.getString(R.string.title_reput), edit.getError().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, LitePal.findAll(type.class).size());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Once the text differs from every name the dialog takes it.
        input("工作日");
        assertEquals(List.of("学习", "工作", "工作日"), titles(activity.recyclerView));
    }

    @Test
    public void withNoTypesTheListSaysSoUntilOneIsAdded() {
        for (type type : LitePal.findAll(type.class)) {
            type.delete();
        }
        typeBrowsectivity activity = startBrowse();
        // With no types stored, diyText shows has_no_diy; after the first add it switches to
        // my_diy.
        assertEquals(activity.getString(R.string.has_no_diy), activity.diyText.getText().toString());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        activity.findViewById(R.id.fab).performClick();
        input("运动");
        assertEquals(activity.getString(R.string.my_diy), activity.diyText.getText().toString());
        assertEquals(List.of("运动"), titles(activity.recyclerView));
        assertEquals("运动", LitePal.findAll(type.class).get(0).getTitle());
    }

    @Test
    public void renameSavesTheTypeAndItsTasksShowTheNewName() {
        typeBrowsectivity activity = startBrowse();
        row(activity.recyclerView, 0).findViewById(R.id.icon_more).performClick();
        // Popup item 1 is rename, and the dialog opens with the current name already in the field.
        popupClick(1);
        assertEquals("学习", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText)).getText().toString());
        input("读书会");
        assertEquals("读书会", text(row(activity.recyclerView, 0), R.id.title));
        // Rename keeps createTime, so tasks still point to the type through their type field; only
        // their type_name changes.
        assertEquals("200", stored("读书会").getCreateTime());
        assertNull(stored("学习"));
        // The tasks' type_name changes without blocking, so the test waits until both 学习 tasks
        // carry the new name before reading them.
        Wait.until(() -> LitePal.where("type_name = ?", "读书会").count(task_db.class) == 2);

        row(activity.recyclerView, 0).findViewById(R.id.item_important).performClick();
        List<String> notes = new ArrayList<>();
        taskList(activity, notes);
        // textView1 in each task row shows the task's type_name, so both rows read the new name.
        assertEquals(List.of("读书会", "读书会"), notes);
    }

    @Test
    public void deleteRemovesTheTypeFromListAndStore() {
        typeBrowsectivity activity = startBrowse();
        row(activity.recyclerView, 1).findViewById(R.id.icon_more).performClick();
        // Popup item 0 is delete; deleting the last type empties the list and puts diyText back to
        // has_no_diy.
        popupClick(0);
        assertEquals(List.of("学习"), titles(activity.recyclerView));
        assertNull(stored("工作"));
        row(activity.recyclerView, 0).findViewById(R.id.icon_more).performClick();
        popupClick(0);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(0, LitePal.findAll(type.class).size());
        assertEquals(activity.getString(R.string.has_no_diy), activity.diyText.getText().toString());
    }

    @Test
    public void openingATypeOrAPriorityListsJustThoseTasks() {
        typeBrowsectivity activity = startBrowse();
        row(activity.recyclerView, 1).findViewById(R.id.item_important).performClick();
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(todoActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("isDefault", true));
        assertEquals("工作", intent.getStringExtra("title"));
        assertEquals("type = ?", intent.getStringExtra("condition"));
        assertEquals("100", intent.getStringExtra("content"));
        assertEquals("100_sort", intent.getStringExtra("sort"));
        assertEquals(List.of("开会"), taskList(activity, new ArrayList<>()));

        ((View) activity.highText.getParent()).performClick();
        intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("高优先级", intent.getStringExtra("title"));
        assertEquals("degree = ?", intent.getStringExtra("condition"));
        assertEquals("2", intent.getStringExtra("content"));
        // The degree 2 filter includes 跑步, whose type is "NULL", so priorities list tasks
        // regardless of type.
        assertEquals(List.of("读书", "写字", "跑步"), taskList(activity, new ArrayList<>()));
    }

    @Test
    public void theTypePickersOfAddTaskAndHobbyListTheStoredTypesAndOpenThisScreen() {
        todoActivity todo = Robolectric.buildActivity(todoActivity.class).setup().get();
        Wait.until(() -> todo.expandableAdapter != null);
        todo.findViewById(R.id.fab).performClick();
        todo.addTaskDialog.findViewById(R.id.imageView_type).performClick();
        setTypeBottomDialog taskPicker = todo.addTaskDialog.typeDialog;
        Wait.until(() -> taskPicker.adapter != null);
        String notClassified = todo.getString(R.string.this_fair_not_classic);
        // Both pickers list the this_fair_not_classic entry first, then the stored types, and
        // their button_type opens typeBrowsectivity.
        assertEquals(List.of(notClassified, "工作", "学习"), titles(taskPicker.recyclerView));
        taskPicker.findViewById(R.id.button_type).performClick();
        assertEquals(typeBrowsectivity.class.getName(), shadowOf(todo).getNextStartedActivity().getComponent().getClassName());

        ActivityController<addHobbyActivity> controller = Robolectric.buildActivity(addHobbyActivity.class).setup();
        addHobbyActivity hobby = controller.get();
        ((View) hobby.findViewById(R.id.text_type).getParent()).performClick();
        setTypeBottomDialog_only hobbyPicker = hobby.typeDialog;
        Wait.until(() -> hobbyPicker.adapter != null);
        assertEquals(List.of(notClassified, "工作", "学习"), titles(hobbyPicker.recyclerView));
        hobbyPicker.findViewById(R.id.button_type).performClick();
        assertEquals(typeBrowsectivity.class.getName(), shadowOf(hobby).getNextStartedActivity().getComponent().getClassName());

        // A type added there is listed when the hobby screen comes back.
        controller.pause();
        // The type is saved while the hobby screen is paused, the way it would be on the browse
        // screen.
        saveType("300", "运动");
        controller.resume();
        // After resume the picker holds four items: the not-classified entry plus three stored
        // types.
        Wait.until(() -> hobbyPicker.adapter.getItemCount() == 4);
        assertEquals(List.of(notClassified, "工作", "学习", "运动"), titles(hobbyPicker.recyclerView));
    }
}
