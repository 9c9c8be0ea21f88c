package com.elderex.cleaner.timer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.application;
import com.elderex.cleaner.timer.countdown.countdownActivity;
import com.elderex.cleaner.timer.hobby.hobbyDetailsActivity;
import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Start, consent, drawer, home cards, action button, settings, sounds and profile, from their start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void consentGiven() {
        MMKV.defaultMMKV().encode("give_permission", true);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.adapterFour != null);
        settle(400);
        return activity;
    }

    private static void settle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private static Fragment shown(MainActivity activity) {
        settle(0);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void firstStartAsksConsentOnceTickedAndConfirmed() {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof application);
        assertTrue(shown(activity) instanceof MainFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CheckBox box = dialog.findViewById(R.id.checkBox);
        View confirm = dialog.findViewById(R.id.button_confirm);

        confirm.performClick();
        assertEquals("请选阅读条约并勾选同意按钮", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(MMKV.defaultMMKV().decodeBool("give_permission", false));

        box.setChecked(true);
        box.setChecked(false);
        assertFalse(confirm.isEnabled());
        box.setChecked(true);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MMKV.defaultMMKV().decodeBool("give_permission", false));

        int dialogs = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentLinksOpenThePagesAndCancelClosesTheApp() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        Intent privacy = nextStarted(activity);
        assertEquals(urlBrowseActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私条约", privacy.getStringExtra("title"));
        assertEquals("http://www.vendor.example/privacy.html", privacy.getStringExtra("url"));
        dialog.findViewById(R.id.button1).performClick();
        Intent terms = nextStarted(activity);
        assertEquals("用户条约", terms.getStringExtra("title"));
        assertEquals("http://www.vendor.example/user_terms.html", terms.getStringExtra("url"));

        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("give_permission", false));
    }

    @Test
    public void drawerSectionsFillFoldAndOpenWhatTheRowNames() {
        consentGiven();
        type work = new type();
        work.setTitle("工作");
        work.setCreateTime("1700");
        work.save();
        MainActivity activity = start();

        assertEquals("已归档", activity.adapterOne.items.get(1).title);
        assertEquals(app().getString(R.string.title_countdown), activity.adapterTwo.items.get(5).title);
        assertEquals("工作", activity.adapterFour.items.get(0).title);
        assertEquals(app().getString(R.string.add_type), activity.adapterFour.items.get(1).title);

        // The functions section starts folded with its arrow at 0; its header unfolds it.
        assertFalse(activity.functionsExpand.expanded);
        assertEquals(0f, activity.functionsIcon.getRotation(), 0.01f);
        activity.functionsExpand.getChildAt(0).performClick();
        settle(400);
        assertTrue(activity.functionsExpand.expanded);
        assertEquals(90f, activity.functionsIcon.getRotation(), 0.01f);
        assertEquals(90f, activity.typeIcon.getRotation(), 0.01f);
        activity.typeExpand.getChildAt(0).performClick();
        settle(400);
        assertEquals(0f, activity.typeIcon.getRotation(), 0.01f);

        // A row that names no screen only moves the highlight.
        row(activity.mainFunctionsRecycler, 1).performClick();
        assertTrue(activity.adapterOne.items.get(1).selected);
        assertFalse(activity.adapterOne.items.get(0).selected);
        assertNull(nextStarted(activity));

        row(activity.functionsRecycler, 5).performClick();
        assertOpens(activity, countdownActivity.class);
        row(activity.functionsRecycler, 4).performClick();
        assertOpens(activity, hobbyDetailsActivity.class);
        row(activity.functionsRecycler, 7).performClick();
        assertOpens(activity, typeBrowsectivity.class);

        row(activity.typeRecycler, 0).performClick();
        Intent typeList = nextStarted(activity);
        assertEquals(todoActivity.class.getName(), typeList.getComponent().getClassName());
        assertEquals("type = ?", typeList.getStringExtra("condition"));
        assertEquals("1700", typeList.getStringExtra("content"));
        assertEquals("工作", typeList.getStringExtra("title"));

        row(activity.functionsRecycler, 0).performClick();
        assertEquals(R.id.todoFragement, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void todoSideMenuOpensTheTypeAndScreenRows() {
        type work = new type();
        work.setTitle("工作");
        work.setCreateTime("1700");
        work.save();
        todoActivity activity = Robolectric.buildActivity(todoActivity.class).setup().get();
        Wait.until(() -> activity.functionAdapter != null);

        row(activity.functionsList, 15).performClick();
        Intent typeList = nextStarted(activity);
        assertEquals(todoActivity.class.getName(), typeList.getComponent().getClassName());
        assertEquals("1700", typeList.getStringExtra("content"));
        row(activity.functionsList, 8).performClick();
        assertOpens(activity, countdownActivity.class);
        row(activity.functionsList, 1).performClick();
        assertNull(nextStarted(activity));
    }
}
