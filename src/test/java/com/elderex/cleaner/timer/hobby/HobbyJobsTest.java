/*
 * Drives the hobby screens under Robolectric as a user would, then checks both the views and the
 * rows LitePal stored. Most tests save hobbies with stored() and open MainActivity's hobby
 * fragment through openHobbies(); others build addHobbyActivity, hobbyDetailsActivity or
 * UCropActivity directly. Popup menus and dialogs are reached through the latest one the shadows
 * recorded, and settle() runs already-due main-looper work after each click. Where an activity is
 * started for a result, the test takes the request intent, builds the target from it and passes
 * that activity's result code and intent back with receiveResult. Loads that finish on other
 * threads are awaited with Wait.until before rows are read.
 */
package com.elderex.cleaner.timer.hobby;

import static com.elderex.cleaner.timer.Screen.row;
import static com.elderex.cleaner.timer.Screen.popupClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Wait;
import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.main.MainActivity;
import com.elderex.cleaner.timer.tomato_clock.tomatoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.hobby.listeners.calendar.CalendarDay;
import app.hobby.listeners.calendar.CalendarModel;
import app.ui.dialog.SoundPlayer;
import app.timer.ui.SoundLoader;
import app.util.AppPrefs;

/** Hobbies: list, add and edit, cover picture, check in, delete, details; each from where the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class HobbyJobsTest {

    /**
     * Runs only the main-looper tasks already due, with no clock advance, so work a click posts is
     * done before the next assertion; tasks posted with a delay stay queued, which is why the
     * delete loop further down idles a whole second instead.
     */
    private static void settle() {
        ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
    }

    /**
     * Saves a hobby that is not checked in (isFinish 0) with alpha 0.5. Its createTime from
     * System.nanoTime is the key the "hobby_sort" preference lists, so a test can fix the row
     * order with it. The picture argument takes the forms the tests use: "NULL", a colour string,
     * a file path or a web address.
     */
    private static hobby stored(String title, String picture, int dayFinish) {
        hobby item = new hobby();
        item.setTitle(title);
        item.setPicture(picture);
        item.setDay_finish(dayFinish);
        item.setIsFinish(0);
        item.setAlpha(0.5);
        item.setCreateTime(System.nanoTime());
        item.save();
        return item;
    }

    /**
     * Fails unless the table holds exactly one hobby, then returns that row as read from the
     * database, so each call sees whatever the app has saved since.
     */
    private static hobby only() {
        List<hobby> all = LitePal.findAll(hobby.class);
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the item of the last android.widget.PopupMenu shown. */
    private static void menuClick(int id) {
        // The listener is invoked directly with the menu's own item, so no popup view has to be
        // laid out or touched; it throws if the id is not in the last menu shown.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    /**
     * Presses the positive button and settles so the dialog's callback has finished before
     * anything is asserted.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The colour dialog's OK, Cancel and colour field draw in a colour other than the dialog's fill. */
    private static void assertColourDialogReads(AlertDialog dialog, TextView field) {
        // The dialog's window background is expected to be an InsetDrawable around a
        // GradientDrawable; if the dialog is styled any other way the casts throw, so the check
        // fails loudly instead of comparing against the wrong colour.
        InsetDrawable background = (InsetDrawable) dialog.getWindow().getDecorView().getBackground();
        int fill = ((GradientDrawable) background.getDrawable()).getColor().getDefaultColor();
        assertNotEquals(fill, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertNotEquals(fill, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        assertNotEquals(fill, field.getCurrentTextColor());
    }

    /**
     * Clicks a view by id in the dialog shown last, then settles; it throws if that dialog has no
     * such view.
     */
    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /**
     * Navigating and settling commits the fragment transaction; the hobby fragment is then the nav
     * host's primary navigation fragment. Its dataAdapter is set only after the load finishes, so
     * Wait.until polls, for at most five seconds, before rows are read.
     */
    private static hobbyFragment openHobbies(MainActivity activity) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_mainFragment_to_hobbyFragment);
        settle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        hobbyFragment fragment = (hobbyFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Wait.until(() -> fragment.dataAdapter != null);
        return fragment;
    }

    /** Width of the picture an ImageView shows. */
    private static int width(View view) {
        // Assumes the ImageView holds a BitmapDrawable. The tests write 160×50 pictures, so a
        // width of 160 shows the stored picture itself was decoded.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Writes a black 160×50 PNG with ImageIO into the app's cache directory; ImageIO works here
     * because the tests run on the JVM.
     */
    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Three stored hobbies cover each kind of picture: "NULL", a colour string and a file. Only
     * two of them are named in the sort preference.
     */
    @Test
    public void listShowsStoredHobbiesInStoredOrderWithCoversAndDays() throws Exception {
        hobby plain = stored("跑步", "NULL", 0);
        hobby colour = stored("读书", "#FF4CAF50", 3);
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "1.png");
        ImageIO.write(new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB), "png", picture);
        hobby cover = stored("画画", picture.getPath(), 1);
        // The preference is "<cover createTime>-<colour createTime>", so the expected order is 画画,
        // then 读书, then the unlisted 跑步 after the listed ones; all three rows still appear.
        AppPrefs.save(RuntimeEnvironment.getApplication(), "hobby_sort", cover.getCreateTime() + "-" + colour.getCreateTime());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        hobbyFragment fragment = openHobbies(activity);
        // The toolbar is shorter than the bar, so the bar can collapse and the title lands on it.
        assertTrue(fragment.rootView.findViewById(R.id.toolbar).getHeight() < fragment.collapsingToolbar.getHeight());
        RecyclerView list = fragment.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("画画", text(first, R.id.title));
        // A day_finish of 1 reads "已坚持1天"; the row with 0, checked below, reads "还没有打卡记录哦"
        // instead.
        assertEquals("已坚持1天", text(first, R.id.day_current));
        assertEquals(View.VISIBLE, first.findViewById(R.id.picture).getVisibility());
        View second = row(list, 1);
        assertEquals("读书", text(second, R.id.title));
        // A colour-string cover paints item_important with that ARGB value and leaves the picture
        // view invisible, the same as a "NULL" cover.
        assertEquals(0xFF4CAF50, ((android.graphics.drawable.ColorDrawable) second.findViewById(R.id.item_important).getBackground()).getColor());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.picture).getVisibility());
        View third = row(list, 2);
        assertEquals("跑步", text(third, R.id.title));
        assertEquals("还没有打卡记录哦", text(third, R.id.day_current));
        assertEquals(View.INVISIBLE, third.findViewById(R.id.picture).getVisibility());

        // The sort button in the fragment's layout opens the sort menu; picking "按名称" shows it
        // on the button.
        TextView sort = fragment.rootView.findViewById(R.id.button_sort);
        sort.performClick();
        // Position 1 is the second row of the popup window the sort button opened; the button then
        // shows the chosen sort's name.
        popupClick(1);
        assertEquals("按名称", sort.getText().toString());

        // The standalone hobbyActivity reads the same preference and table, so its first and last
        // rows match the fragment's.
        hobbyActivity standalone = Robolectric.buildActivity(hobbyActivity.class).setup().get();
        Wait.until(() -> standalone.listAdapter != null);
        assertEquals("画画", text(row(standalone.recyclerView, 0), R.id.title));
        assertEquals("跑步", text(row(standalone.recyclerView, 2), R.id.title));
    }

    @Test
    public void addStoresEverythingTheUserSet() {
        // The type's createTime "777" is what the saved hobby's type field must hold, while
        // type_name holds its title "运动".
        type sport = new type();
        sport.setTitle("运动");
        sport.setCreateTime("777");
        sport.save();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hobbyFragment fragment = openHobbies(main);
        // No hobby is stored yet, so the fragment shows its empty view.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        fragment.rootView.findViewById(R.id.fab).performClick();
        // The fab starts the editor for a result; its intent is reused to build the editor and
        // later to route the result back to MainActivity.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        addHobbyActivity activity = Robolectric.buildActivity(addHobbyActivity.class, request).setup().get();
        // Save stays disabled until the title field has text.
        assertFalse(activity.saveButton.isEnabled());
        activity.titleEdit.setText("游泳");
        assertTrue(activity.saveButton.isEnabled());

        // Opens the type dialog; once its adapter has loaded, clicking row 1 and the dialog's add
        // button puts the stored type's title into typeText.
        activity.serType(null);
        Wait.until(() -> activity.typeDialog.adapter != null);
        RecyclerView types = activity.typeDialog.recyclerView;
        row(types, 1).findViewById(R.id.item_important).performClick();
        activity.typeDialog.addButton.performClick();
        assertEquals("运动", activity.typeText.getText().toString());

        activity.setColor(null);
        settle();
        // The colour dialog is a DialogFragment tagged with the cover_color string, so it is
        // looked up by that tag.
        DialogFragment colours = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.cover_color));
        AlertDialog colourDialog = (AlertDialog) colours.getDialog();
        assertColourDialogReads(colourDialog, activity.colorDialog.colorText);
        // The typed "#FF2196F3" becomes the hobby's picture string once OK is pressed.
        activity.colorDialog.colorText.setText("#FF2196F3");
        colourDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // The picker's 8:05 is shown as "在8:05提醒我" and stored as "8-5": hour and minute joined by
        // a dash, without zero padding.
        activity.setAlarm(null);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 5);
        confirm(time);
        assertEquals("在8:05提醒我", activity.alarmText.getText().toString());
        // Weekly is confirmed without scrolling, so the stored day_todo is the weekly picker's
        // starting 4, checked in the repeat test.
        activity.setRepeat(activity.repeatTypeText);
        menuClick(R.id.week);
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        // auto() switches auto_show_record to 1, as asserted below.
        activity.auto(null);

        // Saving finishes the editor; its result is then handed back to MainActivity by hand,
        // which makes the fragment reload.
        activity.saveButton.performClick();
        assertTrue(activity.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Wait.until(() -> fragment.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("游泳", text(row(fragment.recyclerView, 0), R.id.title));
        hobby saved = only();
        assertEquals("游泳", saved.getTitle());
        assertEquals("777", saved.getType());
        assertEquals("运动", saved.getType_name());
        assertEquals("#FF2196F3", saved.getPicture());
        assertEquals("8-5", saved.getAlarmTime_str());
        assertEquals(1, saved.getRepeatType());
        assertEquals(4, saved.getDay_todo());
        assertEquals(1, saved.getAuto_show_record());
        // The new colour-cover hobby is expected to be stored with alpha 0.3, not the 0.5 stored()
        // writes.
        assertEquals(0.3, saved.getAlpha(), 0.001);
    }

    @Test
    @Config(qualifiers = "night")
    public void colourDialogReadsAtNight() {
        // Same contrast check as the add test, built straight from addHobbyActivity with the night
        // qualifier, so the night resources are the ones in use.
        addHobbyActivity activity = Robolectric.buildActivity(addHobbyActivity.class).setup().get();
        activity.setColor(null);
        settle();
        DialogFragment colours = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.cover_color));
        assertColourDialogReads((AlertDialog) colours.getDialog(), activity.colorDialog.colorText);
    }

    @Test
    public void repeatKindsAndTheirDayCounts() {
        addHobbyActivity activity = Robolectric.buildActivity(addHobbyActivity.class).setup().get();
        // Monthly, confirmed without scrolling: the picker's starting 15 is stored and shown.
        activity.setRepeat(activity.repeatTypeText);
        menuClick(R.id.month);
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        // repeatType 2 marks monthly; weekly is 1 and daily 0, as the steps below show.
        assertEquals(2, activity.hobby.getRepeatType());
        assertEquals(15, activity.hobby.getDay_todo());
        assertEquals("每月打卡15天", activity.repeatTypeText.getText().toString());
        // Weekly, scrolled to 6.
        activity.setRepeat(activity.repeatTypeText);
        menuClick(R.id.week);
        // The weekly count dialog is the app's NumberPickerDialog; its picker starts at 4.
        app.ui.picker.NumberPickerDialog week = (app.ui.picker.NumberPickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, week.numberPicker.getValue());
        // Calling onValueChange directly stands in for a scroll from 4 to 6; confirming then
        // stores 6.
        week.onValueChange(week.numberPicker, 4, 6);
        confirm(week);
        assertEquals(1, activity.hobby.getRepeatType());
        assertEquals(6, activity.hobby.getDay_todo());
        // Daily needs no count.
        activity.setRepeat(activity.repeatTypeText);
        // Daily opens no dialog: choosing it sets the type and the count to 0 at once and shows
        // "每天打卡".
        menuClick(R.id.day);
        assertEquals(0, activity.hobby.getRepeatType());
        assertEquals(0, activity.hobby.getDay_todo());
        assertEquals("每天打卡", activity.repeatTypeText.getText().toString());
    }

    @Test
    public void coverPictureIsPickedCroppedSavedAndShownEverywhere() throws Exception {
        addHobbyActivity activity = Robolectric.buildActivity(addHobbyActivity.class).setup().get();
        activity.titleEdit.setText("摄影");
        // Without the storage permissions the explanation comes first; its cancel closes it and
        // opens no gallery.
        activity.setPicture(null);
        // No storage permission is granted yet, so the explanation dialog is the last dialog
        // shown.
        Dialog explanation = ShadowDialog.getLatestDialog();
        clickDialog(R.id.button_cancel);
        assertFalse(explanation.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Its confirm asks Android; once granted the gallery opens.
        activity.setPicture(null);
        clickDialog(R.id.button_confirm);
        // The grant is recorded on the shadow application, but the activity is told through
        // onRequestPermissionsResult, with grant results 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // A picked picture whose file is gone: the crop fails, the user is told, no cover is set.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        // The picked URI points at a file never written, so UCrop cannot load it; its result,
        // passed back, triggers the "裁剪图片出错" toast and leaves the cover unset.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        Intent failedRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity failed = Robolectric.buildActivity(UCropActivity.class, failedRequest).setup().get();
        shadowOf(activity).receiveResult(failedRequest, shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
        assertEquals("裁剪图片出错", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.pictureView.getVisibility());
        // Permissions are granted by now, so setPicture goes straight to the gallery and a new
        // pick request is taken.
        activity.setPicture(null);
        gallery = shadowOf(activity).getNextStartedActivityForResult();

        // A real 160×50 PNG is picked this time; UCrop's result, fed back, sets the hobby's
        // picture to a path that exists on disk.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("photo.png"))));
        Intent cropRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        shadowOf(activity).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String path = activity.hobby.getPicture();
        assertTrue(path, path.contains("Android/"));
        assertTrue(new File(path).isFile());
        assertEquals(View.VISIBLE, activity.pictureView.getVisibility());

        // With a picture, the cover button offers the change menu: set the alpha to 0.58.
        activity.setPicture(activity.coverCard);
        // With a picture set, the cover button opens a PopupMenu; change_cover opens the alpha
        // dialog.
        menuClick(R.id.change_cover);
        Dialog alphaDialog = ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) alphaDialog.findViewById(R.id.seekBar)).setProgress(58);
        clickDialog(R.id.confirm);
        // A seek bar progress of 58 becomes an alpha of 0.58, progress divided by 100.
        assertEquals(0.58f, activity.coverCard.getAlpha(), 0.001f);
        // This editor was built without a request, so no result is passed on; the stored row is
        // read straight from the database.
        activity.saveButton.performClick();
        hobby saved = only();
        assertEquals(path, saved.getPicture());
        assertEquals(0.58, saved.getAlpha(), 0.001);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hobbyFragment fragment = openHobbies(main);
        View first = row(fragment.recyclerView, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.picture).getVisibility());
        // The list row and the hobby dialog opened from item_important both show the
        // 160-pixel-wide stored picture.
        assertEquals(160, width(first.findViewById(R.id.picture)));
        first.findViewById(R.id.item_important).performClick();
        assertEquals(160, width(ShadowDialog.getLatestDialog().findViewById(R.id.imageView_picture)));

        // An editor for an existing hobby receives it as the "hobby" extra.
        Intent edit = new Intent(main, addHobbyActivity.class).putExtra("hobby", saved);
        addHobbyActivity editor = Robolectric.buildActivity(addHobbyActivity.class, edit).setup().get();
        assertEquals(View.VISIBLE, editor.pictureView.getVisibility());
        assertEquals(0.58f, editor.coverCard.getAlpha(), 0.001f);
        // Its alpha dialog opens on the whole percentage.
        editor.setPicture(editor.coverCard);
        menuClick(R.id.change_cover);
        // The stored 0.58 goes back to a whole percentage: the label reads "透明度：58" and the seek
        // bar sits at 58.
        assertEquals("透明度：58", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView));
        assertEquals(58, ((android.widget.SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void editFromPopupAndDialogSavesBackAndTheListShowsIt() {
        // repeatType 1 with day_todo 3 is weekly, three days; "7-5" is the alarm at 7:05.
        hobby running = stored("跑步", "NULL", 0);
        running.setRepeatType(1);
        running.setDay_todo(3);
        running.setAlarmTime_str("7-5");
        running.save();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hobbyFragment fragment = openHobbies(main);
        row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
        // Position 2 of a row's more-popup opens the editor for that hobby.
        popupClick(2);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        addHobbyActivity editor = Robolectric.buildActivity(addHobbyActivity.class, request).setup().get();
        assertEquals("跑步", editor.titleEdit.getText().toString());
        assertEquals("每周打卡3天", editor.repeatTypeText.getText().toString());
        // The stored "7-5" is shown as 7:05, with the minute padded to two digits.
        assertEquals("在7:05提醒我", editor.alarmText.getText().toString());
        editor.titleEdit.setText("晨跑");
        editor.saveButton.performClick();
        shadowOf(main).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The fragment reloads after receiving the result, so the test polls until the first row
        // shows the new title.
        Wait.until(() -> "晨跑".equals(text(row(fragment.recyclerView, 0), R.id.title)));
        assertEquals("晨跑", only().getTitle());
        // Only the title was changed, so the weekly count of 3 is kept.
        assertEquals(3, only().getDay_todo());

        // The hobby dialog's details button opens the same editor.
        row(fragment.recyclerView, 0).findViewById(R.id.item_important).performClick();
        // item_details in the hobby dialog starts the same editor for a result.
        clickDialog(R.id.item_details);
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        editor = Robolectric.buildActivity(addHobbyActivity.class, request).setup().get();
        assertEquals("晨跑", editor.titleEdit.getText().toString());
        editor.titleEdit.setText("夜跑");
        editor.saveButton.performClick();
        shadowOf(main).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Wait.until(() -> "夜跑".equals(text(row(fragment.recyclerView, 0), R.id.title)));
        assertEquals("夜跑", only().getTitle());
    }

    @Test
    public void checkInTogglesStoresShowsAndSounds() {
        stored("跑步", "NULL", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running SoundLoader before the fragment opens loads the sounds into
        // SoundPlayer.soundPool, whose shadow records what is played.
        new SoundLoader(main).run();
        hobbyFragment fragment = openHobbies(main);

        // Tapping the row's check icon stores isFinish 1, plays the completion sound and swaps the
        // icon to ic_button_selected.
        row(fragment.recyclerView, 0).findViewById(R.id.icon_functions).performClick();
        assertEquals(1, only().getIsFinish());
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.wl_completion_sound));
        // row() lays the list out again, so the icon read is the one bound after the change.
        android.widget.ImageView icon = row(fragment.recyclerView, 0).findViewById(R.id.icon_functions);
        assertEquals(R.drawable.ic_button_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Checked in, the popup's first item reads "记录此事项" and starts nothing.
        row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
        // Position 0 starts nothing while the hobby is checked in.
        popupClick(0);
        assertNull(shadowOf(main).getNextStartedActivity());

        row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
        // Position 1 undoes the check-in, storing isFinish 0.
        popupClick(1);
        assertEquals(0, only().getIsFinish());

        // Not checked in, the same item starts the pomodoro.
        row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
        popupClick(0);
        // With the check-in undone, position 0 starts tomatoActivity.
        assertEquals(tomatoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row(fragment.recyclerView, 0).findViewById(R.id.item_important).performClick();
        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.textView22);
        // The dialog's textView22 toggles the check-in: it reads "完成今日打卡" before the tap and
        // "取消今日打卡" after, and the row is stored as finished.
        assertEquals("完成今日打卡", done.getText().toString());
        done.performClick();
        assertEquals("取消今日打卡", done.getText().toString());
        assertEquals(1, only().getIsFinish());
    }

    @Test
    public void deleteAsksAndCancelKeeps() {
        stored("跑步", "NULL", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hobbyFragment fragment = openHobbies(main);
        row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
        // Position 3 is delete; it asks first, and cancel leaves both the adapter and the table
        // unchanged.
        popupClick(3);
        clickDialog(R.id.button_cancel);
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(1, LitePal.findAll(hobby.class).size());

        row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
        popupClick(3);
        // Confirming removes the hobby from the adapter and from the database.
        clickDialog(R.id.button_confirm);
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(0, LitePal.findAll(hobby.class).size());
    }

    @Test
    public void rowsMovedUpByDeletesShowTheirOwnCover() throws Exception {
        // Three stored hobbies, with no sort preference, come out in stored order: colour, file
        // picture, web address.
        stored("读书", "#FF4CAF50", 0);
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "1.png");
        ImageIO.write(new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB), "png", picture);
        stored("画画", picture.getPath(), 0);
        stored("看展", "https://example.com/cover.png", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hobbyFragment fragment = openHobbies(main);
        for (int i = 0; i < 2; i++) {
            row(fragment.recyclerView, 0).findViewById(R.id.button_more).performClick();
            popupClick(3);
            clickDialog(R.id.button_confirm);
            // Runs tasks delayed by up to one second, which settle() would leave queued, so the
            // list has finished the removal before the next row is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The web cover's row does not show the picture of the deleted row whose view it took.
        View web = row(fragment.recyclerView, 0);
        assertEquals("看展", text(web, R.id.title));
        // The web cover's image view holds no drawable, so the picture of 画画, whose row was
        // deleted, does not linger in it.
        assertNull(((android.widget.ImageView) web.findViewById(R.id.picture)).getDrawable());
    }

    /** Records the bars the chart draws. */
    private static class BarCanvas extends Canvas {
        final List<Integer> colours = new ArrayList<>();

        BarCanvas() {
            super(android.graphics.Bitmap.createBitmap(1080, 600, android.graphics.Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            colours.add(paint.getColor());
        }
    }

    /**
     * A down, two moves and an up, all at y 50 and within 20 ms. From 600 to 300 moves the
     * calendar a month forward; from 300 to 600, a month back.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 15, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void detailsCalendarSwipesReturnsAndChartDrawsRoundedBars() {
        hobbyDetailsActivity activity = Robolectric.buildActivity(hobbyDetailsActivity.class).setup().get();
        Calendar today = Calendar.getInstance();
        String thisMonth = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月";
        // The subtitle shows the month as year, 年, month number and 月, with no zero padding.
        assertEquals(thisMonth, activity.toolbar.getSubtitle().toString());

        // A tap that wobbles a little on a day of the fourth row stays with that day.
        View cell = activity.calendarRecyclerView.findChildViewUnder(150, 150);
        long now = SystemClock.uptimeMillis();
        activity.calendarRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 150, 0));
        activity.calendarRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 152, 151, 0));
        // Lets tasks delayed up to 200 ms run, so the press is in place before it is checked; the
        // small move must not cancel it.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(cell.isPressed());
        activity.calendarRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 152, 151, 0));

        // One left swipe gives next month; two right swipes after it give last month; the location
        // action returns to this month.
        swipe(activity.calendarRecyclerView, 600, 300);
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", activity.toolbar.getSubtitle().toString());
        swipe(activity.calendarRecyclerView, 300, 600);
        swipe(activity.calendarRecyclerView, 300, 600);
        Calendar previous = (Calendar) today.clone();
        previous.add(Calendar.MONTH, -1);
        assertEquals(previous.get(Calendar.YEAR) + "年" + (previous.get(Calendar.MONTH) + 1) + "月", activity.toolbar.getSubtitle().toString());

        activity.toolbar.getMenu().performIdentifierAction(R.id.location, 0);
        assertEquals(thisMonth, activity.toolbar.getSubtitle().toString());

        // Back past New Year to December, then "回到今天": the first row is padded with the last
        // days of the month before this one, not with December's.
        for (int i = 0; i <= today.get(Calendar.MONTH); i++) {
            swipe(activity.calendarRecyclerView, 300, 600);
        }
        // MONTH + 1 right swipes from this month reach December of last year; in March, MONTH is
        // 2, so three swipes go to February, January and December.
        assertEquals((today.get(Calendar.YEAR) - 1) + "年12月", activity.toolbar.getSubtitle().toString());
        activity.toolbar.getMenu().performIdentifierAction(R.id.location, 0);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // SUNDAY is 1, so the padding is the number of leading cells before the first of the
        // month; a month starting on Friday (7 minus 1 for Saturday, 6 for Friday) gives 5, and
        // cell 0 is then five days before the first.
        int padding = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < padding; i++) {
            Calendar day = (Calendar) first.clone();
            day.add(Calendar.DAY_OF_MONTH, i - padding);
            assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), text(row(activity.calendarRecyclerView, i), R.id.title));
        }

        // Laid out at the BarCanvas size, the chart draws six bars as paths, and the first is
        // coloured 0xFF1A73E9.
        activity.barChart.layout(0, 0, 1080, 600);
        BarCanvas canvas = new BarCanvas();
        activity.barChart.draw(canvas);
        assertEquals(6, canvas.colours.size());
        assertEquals(0xFF1A73E9, (int) canvas.colours.get(0));
    }

    @Test
    public void holidayBoldStaysWithTheHoliday() {
        hobbyDetailsActivity activity = Robolectric.buildActivity(hobbyDetailsActivity.class).setup().get();
        RecyclerView days = activity.calendarRecyclerView;
        // Swipes back a month at a time until January 2021 is shown.
        while (!"2021年1月".equals(activity.toolbar.getSubtitle().toString())) {
            swipe(days, 300, 600);
        }
        settle();
        // 26 January 2021, a holiday, is bold; the days of December 2020 that reuse its cell are not.
        TextView holiday = days.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.title);
        // 1 January 2021 is a Friday, so five December days come first and position 30 is 30 − 5 +
        // 1 = day 26.
        assertEquals("26", holiday.getText().toString());
        assertEquals(Typeface.defaultFromStyle(Typeface.BOLD), holiday.getTypeface());
        swipe(days, 300, 600);
        settle();
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.title);
            // After moving to December 2020 no cell is bold, including those whose views showed
            // the bold holiday; the day's text is the failure message.
            assertNotEquals(day.getText().toString(), Typeface.defaultFromStyle(Typeface.BOLD), day.getTypeface());
        }
    }

    @Test
    public void januaryLeadingDaysBelongToDecemberOfTheYearBefore() {
        CalendarModel<CalendarDay> model = new CalendarModel<>();
        // The month argument is 1-based: 1 asks for January 2027.
        ArrayList<CalendarDay> days = model.buildMonth(2027, 1);
        // 1 January 2027 is a Friday: the row starts on Sunday 27 December 2026.
        CalendarDay first = days.get(0);
        assertEquals(2026, first.year);
        assertEquals(12, first.month);
        assertEquals(27, first.day);
        // The key packs the date as year × 10000 + month × 100 + day: 2026 × 10000 + 12 × 100 + 27
        // = 20261227; firstDayKey is the key of the first cell.
        assertEquals(20261227, first.dayKey);
        assertEquals(20261227, model.firstDayKey);
        // Five cells, 27 to 31 December, come first, so index 5 is 1 January 2027, the first cell
        // inside the month.
        assertTrue(days.get(5).inCurrentMonth);
        assertEquals(20270101, days.get(5).dayKey);
    }
}
