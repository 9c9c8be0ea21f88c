/*
 * Drives each screen under Robolectric: an activity is built up to the resumed state, clicks and
 * key events are sent straight to its views, and the main looper is moved on by hand so that
 * posted work and fade-outs finish before the next check. Rows and popup items are reached through
 * the shared Screen helpers. Nine tests start a fresh activity and check visibility, text, a
 * started intent or a loaded URL after each step. The last two create custom views in code, give
 * them fixed sizes, and draw or touch them with no activity at all.
 */
package com.elderex.cleaner.timer;

import static com.elderex.cleaner.timer.Screen.row;
import static com.elderex.cleaner.timer.Screen.popupClick;
import static com.elderex.cleaner.timer.Screen.tapBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.countdown.countdownActivity;
import com.elderex.cleaner.timer.countdown.detailActivity;
import com.elderex.cleaner.timer.lifeClock.lifeClockActivity;
import com.elderex.cleaner.timer.main.MainActivity;
import com.elderex.cleaner.timer.main.urlBrowseActivity;
import com.elderex.cleaner.timer.myViews.ReboundScrollView;
import com.elderex.cleaner.timer.myViews.RoundImageView;
import com.elderex.cleaner.timer.recorder.recorderActivity;
import com.elderex.cleaner.timer.target.targetListActivity;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;
import com.elderex.cleaner.timer.tomato_clock.tomatoFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The countdown, pomodoro, life clock, target, recorder and web page screens, from their start;
 * and the round image and rebound scroll views, which no screen shows yet.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensJobsTest {

    /**
     * setup() creates, starts, resumes and shows the activity, and get() returns the live instance
     * whose public fields the tests read.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Runs the main-looper tasks that fall due within the given time, moving the clock forward;
     * settle(0) runs only what is already due, and larger values let delayed work such as the list
     * fade-outs complete.
     */
    private static void settle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Sends a back key down and then a back key up through dispatchKeyEvent, the way a real key
     * press arrives.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Down time and event time are both 0 and x is fixed at 500, so only y changes; these events
     * can express vertical drags only.
     */
    private static void touch(View view, int action, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 500, y, 0));
    }

    /**
     * Tab 1 replaces the list with the pane of passed days and shows the second title, and tab 0
     * switches back; visibility is checked right after each click with no looper run in between.
     */
    @Test
    public void countdown() {
        countdownActivity activity = start(countdownActivity.class);
        TabLayout tabs = activity.findViewById(R.id.TabLayout);
        View passPane = activity.findViewById(R.id.linearlayout);
        tabs.getTabAt(1).view.performClick();
        assertEquals(View.INVISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, passPane.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_top2).getVisibility());
        tabs.getTabAt(0).view.performClick();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.INVISIBLE, passPane.getVisibility());

        // Row 0 is a date already passed, so it shows the has_pass_day label and its tips block;
        // row 1 is still ahead, so it shows has_day and no tips.
        View first = row(activity.recyclerView, 0);
        assertEquals("2020年到来", text(first, R.id.title).getText().toString());
        assertEquals("385", text(first, R.id.day_current).getText().toString());
        assertEquals(activity.getString(R.string.has_pass_day), text(first, R.id.textView_has).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_tips).getVisibility());
        View second = row(activity.recyclerView, 1);
        assertEquals("13", text(second, R.id.day_current).getText().toString());
        assertEquals(activity.getString(R.string.has_day), text(second, R.id.textView_has).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.layout_tips).getVisibility());

        // Choosing popup item 1 of the sort menu must relabel the sort button.
        TextView sort = activity.findViewById(R.id.button_sort);
        sort.performClick();
        popupClick(1);
        assertEquals("按名称", sort.getText().toString());

        // The captured intent is replayed into a new detailActivity, so the detail screen receives
        // the same extras that the click put in.
        first.findViewById(R.id.item_important).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(detailActivity.class.getName(), intent.getComponent().getClassName());
        detailActivity detail = Robolectric.buildActivity(detailActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, detail.important.getVisibility());
        // Within the back key pair alone, the important view is hidden, an animation is set on it
        // and the activity starts finishing.
        back(detail);
        assertEquals(View.GONE, detail.important.getVisibility());
        assertNotNull(detail.important.getAnimation());
        assertTrue(detail.isFinishing());
    }

    /**
     * Navigates the home NavController to the pomodoro fragment, then reads it as the primary
     * navigation fragment of the host, the same lookup MenuOpenListener uses.
     */
    @Test
    public void pomodoroInTheHomeScreen() {
        MainActivity activity = start(MainActivity.class);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_mainFragment_to_tomatoFragment);
        // Lets the fragment transaction commit before the fragment is looked up.
        settle(0);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        tomatoFragment fragment = (tomatoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(fragment.progressBar.isShown());

        // The time list holds five preset rows. A long click shows the delete icon of row 0 and a
        // plain click hides it again; the row is fetched anew after each step, since the adapter
        // may bind it to another view.
        fragment.timeListButton.performClick();
        RecyclerView list = fragment.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(5, list.getAdapter().getItemCount());
        View time25 = row(list, 0);
        assertEquals("25", text(time25, R.id.title).getText().toString());
        time25.performLongClick();
        time25 = row(list, 0);
        assertEquals(View.VISIBLE, time25.findViewById(R.id.imageView_delete).getVisibility());
        time25.performClick();
        time25 = row(list, 0);
        assertEquals(View.INVISIBLE, time25.findViewById(R.id.imageView_delete).getVisibility());
        // A second click on the button closes the list, which turns invisible only once the
        // fade-out is over, hence settle(200).
        fragment.timeListButton.performClick();
        settle(200);
        assertEquals(View.INVISIBLE, list.getVisibility());

        // The voice button fills the same RecyclerView with the sound list, whose first row is
        // "默认".
        fragment.voiceButton.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("默认", text(row(list, 0), R.id.title).getText().toString());
        fragment.voiceButton.performClick();
        settle(200);
        assertEquals(View.INVISIBLE, list.getVisibility());
        // A list opened again while the last one fades out stays open.
        fragment.timeListButton.performClick();
        fragment.timeListButton.performClick();
        fragment.voiceButton.performClick();
        settle(200);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The change action switches to countdown mode: the subtitle changes at once, but the menu
        // title only after delayed work, so the looper runs 500 ms before that check.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.change, 0);
        assertEquals(activity.getString(R.string.count_down_tomato), fragment.toolbar.getSubtitle().toString());
        settle(500);
        assertEquals(activity.getString(R.string.change_to_tomato),
                fragment.toolbar.getMenu().findItem(R.id.change).getTitle().toString());
    }

    /**
     * In the standalone activity, a click on the root layout also closes an open time list.
     */
    @Test
    public void pomodoroScreen() {
        tomatoActivity activity = start(tomatoActivity.class);
        assertTrue(activity.progressBar.isShown());
        activity.timeListButton.performClick();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        activity.findViewById(R.id.layout).performClick();
        settle(200);
        assertEquals(View.INVISIBLE, activity.recyclerView.getVisibility());
        // Opened, closed and opened again before the fade-out ends: the list stays open.
        activity.timeListButton.performClick();
        activity.timeListButton.performClick();
        activity.timeListButton.performClick();
        settle(200);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        activity.toolbar.getMenu().performIdentifierAction(R.id.change, 0);
        assertEquals(activity.getString(R.string.count_down_tomato), activity.toolbar.getSubtitle().toString());
    }

    /**
     * In day mode the day clock shows and the night clock is gone; the timeline holds five entries
     * starting at 2000, and the web view has been asked to load the music URL.
     */
    @Test
    public void lifeClock() {
        lifeClockActivity activity = start(lifeClockActivity.class);
        assertTrue(activity.findViewById(R.id.clockView).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.clockView_night).getVisibility());
        assertTrue(activity.findViewById(R.id.siriView).isShown());
        RecyclerView timeline = activity.findViewById(R.id.recyclerView);
        assertEquals(5, timeline.getAdapter().getItemCount());
        assertEquals("2000", text(row(timeline, 0), R.id.title_year).getText().toString());
        assertEquals("https://www.media-host.example/app/music/Music/music_lovely.mp3",
                shadowOf(activity.webView).getLastLoadedUrl());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * The night qualifier makes the screen show the night clock, while the day clock stays in the
     * layout as INVISIBLE rather than GONE.
     */
    @Test
    @Config(qualifiers = "night")
    public void lifeClockAtNight() {
        lifeClockActivity activity = start(lifeClockActivity.class);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clockView).getVisibility());
        assertTrue(activity.findViewById(R.id.clockView_night).isShown());
    }

    /**
     * A click on an item in the nested list of the first group turns the group title bold, which
     * is read again from a freshly fetched group row.
     */
    @Test
    public void targets() {
        targetListActivity activity = start(targetListActivity.class);
        RecyclerView groups = activity.recyclerView;
        View year = row(groups, 0);
        TextView yearTitle = text(year, R.id.title);
        assertEquals("新的一年", yearTitle.getText().toString());
        assertEquals(Typeface.NORMAL, yearTitle.getTypeface().getStyle());
        RecyclerView yearItems = year.findViewById(R.id.recyclerView);
        row(yearItems, 1).performClick();
        yearTitle = text(row(groups, 0), R.id.title);
        assertEquals(Typeface.BOLD, yearTitle.getTypeface().getStyle());

        // A long press on the first item of group 1 followed by popup item 0 removes that item,
        // leaving four, with the next one moved to the top.
        RecyclerView items = row(groups, 1).findViewById(R.id.recyclerView);
        assertEquals(5, items.getAdapter().getItemCount());
        row(items, 0).performLongClick();
        popupClick(0);
        items = row(groups, 1).findViewById(R.id.recyclerView);
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals("娶一个喜欢的老婆", text(row(items, 0), R.id.title).getText().toString());
    }

    /**
     * The de locale writes decimals with a comma, yet the time text must still contain "6.85" with
     * a point.
     */
    @Test
    @Config(qualifiers = "de")
    public void targetsWhereACommaMarksDecimals() {
        targetListActivity activity = start(targetListActivity.class);
        assertTrue(text(row(activity.recyclerView, 0), R.id.textView_time).getText().toString().contains("6.85"));
    }

    /**
     * After tapBack on the toolbar, the activity must be finishing.
     */
    @Test
    public void recorder() {
        recorderActivity activity = start(recorderActivity.class);
        tapBack(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    /**
     * The url and title extras pass through unchanged: the title view shows the title and the
     * WebView loads that exact URL.
     */
    @Test
    public void webPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), urlBrowseActivity.class)
                .putExtra("url", "https://pages.example/terms.html").putExtra("title", "用户条约");
        urlBrowseActivity activity = Robolectric.buildActivity(urlBrowseActivity.class, intent).setup().get();
        assertEquals("用户条约", text(activity.getWindow().getDecorView(), R.id.title).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://pages.example/terms.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** Draws with no image, with a colour of no size of its own, and with padding wider than itself. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundImageDrawsWithoutAnImageOrRoomAndFillsWithAColour() {
        // The first draw has no drawable at all and only has to not throw.
        RoundImageView image = new RoundImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.layout(0, 0, 100, 100);
        image.draw(new Canvas(bitmap));
        // A ColorDrawable has no size of its own, yet it must fill the view so that the centre
        // pixel is red.
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // Padding of 60 on each side is more than the 100 px width, leaving negative room; this
        // draw too only has to not throw.
        image.setPadding(60, 0, 60, 0);
        image.draw(new Canvas(bitmap));
    }

    @Test
    public void reboundScrollViewStretchesOnlyPastItsEdgeAndSpringsBack() {
        ReboundScrollView scroll = new ReboundScrollView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(2000);
        scroll.addView(content);
        // Called by hand after addView, because a view built in code is never inflated and this
        // step would not run otherwise.
        scroll.onFinishInflate();
        // Top padding 40 puts the resting top of the content at 40, the baseline for each check
        // below.
        scroll.setPadding(0, 40, 0, 0);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1000);
        // Dragging up at the top scrolls; only dragging down stretches.
        touch(scroll, MotionEvent.ACTION_DOWN, 500);
        touch(scroll, MotionEvent.ACTION_MOVE, 400);
        // A drag up of 100 at the top scrolls the content instead of stretching it, so its top
        // stays at 40.
        assertEquals(40, content.getTop());
        touch(scroll, MotionEvent.ACTION_UP, 400);
        // Pulled down at the top by 100, it moves 48; let go, it moves back to its place.
        scroll.scrollTo(0, 0);
        touch(scroll, MotionEvent.ACTION_DOWN, 500);
        touch(scroll, MotionEvent.ACTION_MOVE, 600);
        // 88 is the 40 of padding plus the 48 of stretch.
        assertEquals(88, content.getTop());
        touch(scroll, MotionEvent.ACTION_UP, 600);
        // The layout top is back at 40 already when the finger is released, so the visible return
        // is the animation left on the content.
        assertEquals(40, content.getTop());
        Animation back = content.getAnimation();
        Transformation moved = new Transformation();
        // An animation driven outside a view draw must be initialized with the sizes of the
        // content and its parent before getTransformation.
        back.initialize(1080, 2000, 1080, 1000);
        back.setStartTime(0);
        // The animation starts at time 0, so at 300 ms its Y translation must lie within half a
        // pixel of 0, which means it has finished.
        back.getTransformation(300, moved);
        float[] values = new float[9];
        moved.getMatrix().getValues(values);
        assertEquals(0, values[Matrix.MTRANS_Y], 0.5f);
    }
}
