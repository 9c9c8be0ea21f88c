/*
 * Robolectric tests drive MainActivity and the screens it launches through clicks, then check the
 * navigation destination, the intents started, the dialogs, the toasts and the stored settings.
 * start() builds the home activity, waits until its type adapter is assigned, and idles the main
 * looper so animations and delayed posts finish. shown() reads whichever fragment the nav host is
 * presenting. Consent is kept in MMKV under "give_permission", and tests that are not about
 * consent set it first so the consent dialog does not cover the home screen. Display and sound
 * switches live in the default shared preferences file, which several tests read and write
 * directly.
 */
package com.elderex.cleaner.timer.main;

import static com.elderex.cleaner.timer.Screen.row;
import static com.elderex.cleaner.timer.Screen.tapBack;
import static com.elderex.cleaner.timer.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.application;
import com.elderex.cleaner.timer.countdown.countdownActivity;
import com.elderex.cleaner.timer.database.task_db;
import com.elderex.cleaner.timer.hobby.hobbyDetailsActivity;
import com.elderex.cleaner.timer.setting.SettingActivity;
import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;
import com.elderex.cleaner.timer.user.userDetailsActivity;
import com.elderex.cleaner.timer.user.userFragement;
import com.tencent.mmkv.MMKV;

import app.ui.dialog.SoundPlayer;

import org.junit.Test;
import org.litepal.LitePal;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Start, consent, drawer, home cards, action button, settings, sounds and profile, from their start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Robolectric's application context, used here for string resources and for the shared
     * preferences file.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Must run before start(), because MainActivity decides whether to show the consent dialog
     * while it is being set up.
     */
    private static void consentGiven() {
        MMKV.defaultMMKV().encode("give_permission", true);
    }

    /**
     * setup() runs create, start and resume. The drawer adapters are read by the tests, so the
     * method polls until typeAdapter is assigned. It then runs 400 ms of looper time so fold
     * animations and delayed posts have finished.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.typeAdapter != null);
        settle(400);
        return activity;
    }

    /**
     * Runs main-looper tasks due within the next ms milliseconds and advances the fake clock by
     * that much. settle(0) runs only the tasks that are already due.
     */
    private static void settle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * settle(0) runs pending fragment transactions first, so a navigation just triggered is
     * reflected. The nav host marks its current destination as the primary navigation fragment of
     * its child manager.
     */
    private static Fragment shown(MainActivity activity) {
        settle(0);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Each call removes one intent from the shadow's queue of started activities. A second read
     * with nothing new started returns null, which the tests use to prove that a tap opened
     * nothing.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares fully qualified class names. If nothing was started, nextStarted returns null and
     * the call fails before the comparison.
     */
    private static void assertOpens(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * Tapping confirm without ticking the box shows a toast, keeps the dialog open and stores
     * nothing. Ticking then unticking leaves confirm disabled. Ticking and confirming closes the
     * dialog and stores consent. A second start then adds no dialog.
     */
    @Test
    public void firstStartAsksConsentOnceTickedAndConfirmed() {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof application);
        assertTrue(shown(activity) instanceof MainFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CheckBox box = dialog.findViewById(R.id.checkBox);
        View confirm = dialog.findViewById(R.id.button_confirm);

        // Unticked, confirm answers with a toast instead of closing, so the flag stays false.
        confirm.performClick();
        assertEquals("请选阅读条约并勾选同意按钮", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(MMKV.defaultMMKV().decodeBool("give_permission", false));

        // On, off and on again: the button's enabled state follows the box's current state, not
        // whether it was ever ticked.
        box.setChecked(true);
        box.setChecked(false);
        assertFalse(confirm.isEnabled());
        box.setChecked(true);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MMKV.defaultMMKV().decodeBool("give_permission", false));

        // The count of shown dialogs is taken before the second start. With consent stored, that
        // start must leave the count unchanged.
        int dialogs = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aRecreatedHomeClosesItsConsentDialogAndAsksAgain() {
        // No consentGiven here, so setup shows the consent dialog.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // recreate() destroys the activity and builds a new one. The old dialog must be dismissed
        // with it, and the new instance asks again because consent is still unset.
        home.recreate();
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentLinksOpenThePagesAndCancelClosesTheApp() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link button starts the URL browsing screen, passing the page title and address as
        // the "title" and "url" extras.
        dialog.findViewById(R.id.button2).performClick();
        Intent privacy = nextStarted(activity);
        assertEquals(urlBrowseActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私条约", privacy.getStringExtra("title"));
        assertEquals("http://www.vendor.example/privacy.html", privacy.getStringExtra("url"));
        dialog.findViewById(R.id.button1).performClick();
        Intent terms = nextStarted(activity);
        assertEquals("用户条约", terms.getStringExtra("title"));
        assertEquals("http://www.vendor.example/user_terms.html", terms.getStringExtra("url"));

        // Cancel both dismisses the dialog and finishes the activity, and consent stays unset.
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("give_permission", false));
    }

    @Test
    public void drawerSectionsFillFoldAndOpenWhatTheRowNames() {
        // Consent is given, and one type is saved before start so the type section lists it ahead
        // of its add-type row.
        consentGiven();
        type work = new type();
        work.setTitle("工作");
        work.setCreateTime("1700");
        work.save();
        MainActivity activity = start();

        // Fixed row positions: main functions row 1 is the archive entry and functions row 5 is
        // the countdown entry. In the type section the stored type comes first and the add row
        // last.
        assertEquals("已归档", activity.mainFunctionsAdapter.items.get(1).title);
        assertEquals(app().getString(R.string.title_countdown), activity.functionsAdapter.items.get(5).title);
        assertEquals("工作", activity.typeAdapter.items.get(0).title);
        assertEquals(app().getString(R.string.add_type), activity.typeAdapter.items.get(1).title);

        // The functions section starts folded with its arrow at 0; its header unfolds it.
        assertFalse(activity.functionsExpand.expanded);
        assertEquals(0f, activity.functionsIcon.getRotation(), 0.01f);
        // Folded, the section's height equals collapsedHeight. Tapping child 0, the header, and
        // allowing 400 ms of animation must make it taller and turn the arrow to 90.
        assertEquals(activity.functionsExpand.collapsedHeight, activity.functionsExpand.getHeight());
        activity.functionsExpand.getChildAt(0).performClick();
        settle(400);
        assertTrue(activity.functionsExpand.expanded);
        assertTrue(activity.functionsExpand.getHeight() > activity.functionsExpand.collapsedHeight);
        assertEquals(90f, activity.functionsIcon.getRotation(), 0.01f);
        // The type section starts unfolded with its arrow at 90, and its header folds it back to
        // 0.
        assertEquals(90f, activity.typeIcon.getRotation(), 0.01f);
        activity.typeExpand.getChildAt(0).performClick();
        settle(400);
        assertEquals(0f, activity.typeIcon.getRotation(), 0.01f);

        // A row that names no screen only moves the highlight.
        row(activity.mainFunctionsRecycler, 1).performClick();
        // The highlight moves from row 0 to row 1, and no intent is queued.
        assertTrue(activity.mainFunctionsAdapter.items.get(1).selected);
        assertFalse(activity.mainFunctionsAdapter.items.get(0).selected);
        assertNull(nextStarted(activity));

        // The same row is tapped twice: a row that is already highlighted still opens its screen
        // again.
        row(activity.functionsRecycler, 5).performClick();
        assertOpens(activity, countdownActivity.class);
        row(activity.functionsRecycler, 5).performClick();
        assertOpens(activity, countdownActivity.class);
        row(activity.functionsRecycler, 4).performClick();
        assertOpens(activity, hobbyDetailsActivity.class);
        row(activity.functionsRecycler, 7).performClick();
        assertOpens(activity, typeBrowsectivity.class);

        // A type row opens the to-do list filtered by the type's createTime. The condition "type =
        // ?" takes the argument "1700" from the content extra.
        row(activity.typeRecycler, 0).performClick();
        Intent typeList = nextStarted(activity);
        assertEquals(todoActivity.class.getName(), typeList.getComponent().getClassName());
        assertEquals("type = ?", typeList.getStringExtra("condition"));
        assertEquals("1700", typeList.getStringExtra("content"));
        assertEquals("工作", typeList.getStringExtra("title"));

        // A row that turns the page inside the home screen closes the drawer; 首页 turns it back.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened and settled first, so the test can see that the row tap closes it.
        drawer.openDrawer(GravityCompat.START);
        settle(500);
        row(activity.functionsRecycler, 0).performClick();
        settle(500);
        assertEquals(R.id.todoFragement, nav(activity).getCurrentDestination().getId());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        drawer.openDrawer(GravityCompat.START);
        settle(500);
        row(activity.mainFunctionsRecycler, 0).performClick();
        settle(500);
        assertTrue(shown(activity) instanceof MainFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void todoSideMenuOpensTheTypeAndScreenRows() {
        type work = new type();
        work.setTitle("工作");
        work.setCreateTime("1700");
        work.save();
        todoActivity activity = Robolectric.buildActivity(todoActivity.class).setup().get();
        // The functionAdapter is assigned after setup returns, so its rows can only be clicked
        // once it exists.
        Wait.until(() -> activity.functionAdapter != null);

        row(activity.functionsList, 15).performClick();
        Intent typeList = nextStarted(activity);
        assertEquals(todoActivity.class.getName(), typeList.getComponent().getClassName());
        assertEquals("1700", typeList.getStringExtra("content"));
        row(activity.functionsList, 8).performClick();
        assertOpens(activity, countdownActivity.class);
        // Tapped again, the row that is now highlighted opens its screen again.
        row(activity.functionsList, 8).performClick();
        assertOpens(activity, countdownActivity.class);
        // The today row filters on "array_day = ?" with the activity's own todayDate as the
        // argument.
        row(activity.functionsList, 3).performClick();
        Intent today = nextStarted(activity);
        assertEquals("array_day = ?", today.getStringExtra("condition"));
        assertEquals(activity.todayDate, today.getStringExtra("content"));
        row(activity.functionsList, 1).performClick();
        assertNull(nextStarted(activity));
    }

    /**
     * The cast fails if anything other than MainFragment is being shown.
     */
    private static MainFragment home(MainActivity activity) {
        return (MainFragment) shown(activity);
    }

    /** Unfolds the card group and returns the card at the given position. */
    private static View card(MainFragment fragment, int position) {
        // The card group sits behind header row 0. If it is folded, the header's item_important is
        // tapped and 500 ms are allowed to unfold it. Cards follow the header, so card(f, 0) is
        // adapter row 1.
        if (!fragment.functionsAdapter.isExpand(0)) {
            row(fragment.mainRecycler, 0).findViewById(R.id.item_important).performClick();
            settle(500);
        }
        return row(fragment.mainRecycler, position + 1);
    }

    @Test
    public void homeCardsOpenTheirScreensAndTheGroupFolds() {
        consentGiven();
        MainActivity activity = start();
        MainFragment fragment = home(activity);
        assertFalse(fragment.functionsAdapter.isExpand(0));
        View today = card(fragment, 0);
        assertTrue(fragment.functionsAdapter.isExpand(0));
        // Each read uses the opposite default, false here and true below, so the check fails if
        // the key was never written.
        assertTrue(app().getSharedPreferences("com.elderex.cleaner.timer_preferences", 0).getBoolean("isShowMainList", false));
        // isShowNumber is unset, so the today card's count badge is hidden.
        assertEquals(View.INVISIBLE, today.findViewById(R.id.textView_number).getVisibility());
        row(fragment.mainRecycler, 0).findViewById(R.id.item_important).performClick();
        settle(500);
        assertFalse(fragment.functionsAdapter.isExpand(0));
        assertFalse(app().getSharedPreferences("com.elderex.cleaner.timer_preferences", 0).getBoolean("isShowMainList", true));

        card(fragment, 1).findViewById(R.id.item_important).performClick();
        assertOpens(activity, todoActivity.class);
        card(fragment, 3).findViewById(R.id.item_important).performClick();
        assertOpens(activity, typeBrowsectivity.class);
        card(fragment, 2).findViewById(R.id.item_important).performClick();
        assertEquals(R.id.hobbyFragment, nav(activity).getCurrentDestination().getId());
        // After navigating back, home(activity) is read again instead of reusing fragment, whose
        // recycler belonged to the view left behind.
        nav(activity).navigateUp();
        card(home(activity), 0).findViewById(R.id.item_important).performClick();
        assertEquals(R.id.todoFragement, nav(activity).getCurrentDestination().getId());
        // The last card() call left the group unfolded, which is stored, so a new home screen
        // opens it expanded.
        assertTrue(home(start()).functionsAdapter.isExpand(0));
    }

    @Test
    public void actionButtonMenuOpensAndClosesTurningTheButton() {
        consentGiven();
        MainFragment fragment = home(start());
        fragment.fab.performClick();
        assertTrue(fragment.rapidLayout.isExpanded());
        // The rotation is animated, so the test polls until the exact end value is reached rather
        // than reading it once.
        Wait.until(() -> fragment.fab.getRotation() == -135f);
        settle(500);
        assertTrue(withText(fragment.rapidLayout, app().getString(R.string.add_todo)).isShown());
        assertTrue(withText(fragment.rapidLayout, app().getString(R.string.start_tomato)).isShown());
        fragment.fab.performClick();
        assertFalse(fragment.rapidLayout.isExpanded());
        Wait.until(() -> fragment.fab.getRotation() == 0f);

        // A tap outside the open menu closes it, and the button turns back with it.
        fragment.fab.performClick();
        Wait.until(() -> fragment.fab.getRotation() == -135f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap. settle(0) then runs any close
        // work the tap posted.
        fragment.rapidLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 200, 0));
        fragment.rapidLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 200, 0));
        settle(0);
        assertFalse(fragment.rapidLayout.isExpanded());
        Wait.until(() -> fragment.fab.getRotation() == 0f);
        // After an outside close, one tap opens the menu again, so the outside close keeps the
        // toggle state in step with the button.
        fragment.fab.performClick();
        assertTrue(fragment.rapidLayout.isExpanded());
        Wait.until(() -> fragment.fab.getRotation() == -135f);
    }

    @Test
    public void settingsSwitchesAreTheOnesTheCodeReadsAndRowsOpenThePages() {
        consentGiven();
        // The controller is kept so home can be paused and stopped while Settings is in front,
        // then restarted and resumed as on returning.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        Wait.until(() -> activity.typeAdapter != null);
        settle(1000);
        // The settings button queues an intent. That intent is used to build SettingActivity after
        // home goes to the background.
        home(activity).rootView.findViewById(R.id.button_setting).performClick();
        main.pause().stop();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(activity)).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("setting");
        SharedPreferences stored = app().getSharedPreferences("com.elderex.cleaner.timer_preferences", 0);
        assertFalse(stored.getBoolean("isShowNumber", false));
        RecyclerView switches = fragment.getListView();
        // Switch rows are found by their visible titles rather than their positions. Each tap
        // flips one switch: isShowNumber goes from false to true, and switch_voice goes from its
        // default of true to false.
        for (int i = 0; i < switches.getAdapter().getItemCount(); i++) {
            if (withText(row(switches, i), "首页显示数量") != null || withText(row(switches, i), "完成时播放音效") != null) {
                row(switches, i).performClick();
            }
        }
        assertTrue(stored.getBoolean("isShowNumber", false));
        assertFalse(stored.getBoolean("switch_voice", true));

        withText(settings.getWindow().getDecorView(), "隐私条约").performClick();
        Intent privacy = nextStarted(settings);
        assertEquals(urlBrowseActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.app-site.example/private.html", privacy.getStringExtra("url"));
        withText(settings.getWindow().getDecorView(), "用户协议").performClick();
        assertEquals("http://www.app-site.example/user.html", nextStarted(settings).getStringExtra("url"));
        // The toolbar's back arrow finishes Settings.
        tapBack(settings.findViewById(R.id.toolbar));
        assertTrue(settings.isFinishing());

        // Back on the home page, the switches changed in Settings have taken effect.
        main.restart().resume();
        // Once home is resumed, the changed isShowNumber switch makes the today card's badge
        // visible. With this test's data it reads "+3".
        TextView badge = card(home(activity), 0).findViewById(R.id.textView_number);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("+3", badge.getText().toString());
        // SoundPlayer.soundPool is a static pool. Clearing its played record first means the check
        // below sees only what finishing this task played.
        ShadowSoundPool pool = shadowOf(SoundPlayer.soundPool);
        pool.clearPlayed();
        assertEquals(1, finishATask().getIsFinish());
        assertFalse(pool.wasResourcePlayed(R.raw.wl_completion_sound));
    }

    /** Finishes a stored task from the to-do list, as the user ticks it. */
    private static task_db finishATask() {
        // Saves a task created now, opens the to-do list, waits until exactly one task is pending,
        // and taps its function icon at adapter row 1. The row is reloaded by id so its isFinish
        // value is the stored one.
        task_db task = new task_db();
        task.setTitle("买菜");
        task.setCreateTime(System.currentTimeMillis());
        task.save();
        todoActivity list = Robolectric.buildActivity(todoActivity.class).setup().get();
        // Both conditions are needed, because the adapter and the pending list are filled after
        // setup returns. A size of exactly 1 also assumes no other pending task is stored.
        Wait.until(() -> list.expandableAdapter != null && list.pendingTasks.size() == 1);
        row(list.recyclerView, 1).findViewById(R.id.icon_functions).performClick();
        return LitePal.find(task_db.class, task.getId());
    }

    @Test
    public void finishingATaskPlaysTheSoundOnlyWhenVoiceIsOn() {
        consentGiven();
        ShadowSoundPool pool = shadowOf(SoundPlayer.soundPool);
        pool.clearPlayed();
        start();
        settle(1000);
        assertEquals(1, finishATask().getIsFinish());
        assertTrue(pool.wasResourcePlayed(R.raw.wl_completion_sound));

        pool.clearPlayed();
        // commit() writes synchronously, so the value is stored before the next start() reads it.
        app().getSharedPreferences("com.elderex.cleaner.timer_preferences", 0).edit().putBoolean("switch_voice", false).commit();
        start();
        settle(1000);
        assertEquals(1, finishATask().getIsFinish());
        assertFalse(pool.wasResourcePlayed(R.raw.wl_completion_sound));
    }

    @Test
    public void profileOpensFromTheHeaderAndCloses() {
        consentGiven();
        MainActivity activity = start();
        home(activity).rootView.findViewById(R.id.header_icon).performClick();
        userFragement user = (userFragement) shown(activity);
        assertEquals("用户", user.nameText.getText().toString());
        user.rootView.findViewById(R.id.button_close).performClick();
        assertTrue(shown(activity) instanceof MainFragment);

        userDetailsActivity details = Robolectric.buildActivity(userDetailsActivity.class).setup().get();
        details.findViewById(R.id.button_close).performClick();
        assertTrue(details.isFinishing());
    }
}
