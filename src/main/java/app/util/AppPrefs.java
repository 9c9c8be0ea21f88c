package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.globals.CountdownItem;

import com.elderex.cleaner.timer.database.task_db;

/**
 * 共用辅助方法: dp 换算、软键盘、偏好设置读写、任务记录转换及状态栏图标样式
 */
public class AppPrefs {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The threshold is raw pixels, not dp. For example, a root height of 2000 with a visible
     * bottom of 1100 leaves 900 px covered, so this returns true.
     */
    public static boolean isKeyboardShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The same 200 px threshold as KeyboardVisibilityListener.
        return decorView.getRootView().getHeight() - rect.bottom > 200;
    }

    public static void hideKeyboard(Activity activity) {
        // The window token of the decor view still works after the callers have cleared focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the keyboard when it is hidden and hides it when it is shown.
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void save(Context context, String key, String value) {
        // apply() writes to disk later, but a read right after in this process already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Writes the task into its existing row, the one whose id is item.id.
     */
    public static void save(CountdownItem item) {
        // The row to update is chosen by item.id, so the item must carry the id of a stored row.
        toTaskDb(item).update(item.id);
    }

    /**
     * Returns null for a null row, which callers take to mean the task no longer exists.
     */
    public static CountdownItem toCountdownItem(task_db taskDb) {
        if (taskDb == null) {
            return null;
        }
        // Several fields are stored under other column names, for example reminderTime in
        // createTime and coverPath in endTime_str. toTaskDb must stay the exact mirror of this
        // mapping.
        CountdownItem item = new CountdownItem();
        item.id = taskDb.getId();
        item.title = taskDb.getTitle();
        item.category = taskDb.getMark();
        item.reminderTime = taskDb.getCreateTime();
        item.createdBy = taskDb.getArray_day();
        item.updatedBy = taskDb.getType();
        item.extraNote = taskDb.getType_name();
        item.degree = taskDb.getDegree();
        item.repeatType = taskDb.getRepeatType();
        item.iconName = taskDb.getList_repeat();
        item.deadline = taskDb.getEndTime();
        item.coverPath = taskDb.getEndTime_str();
        item.colorTag = taskDb.getAlarmTime_str();
        item.sortIndex = taskDb.getAlarmType();
        // Only 1 counts as set; a row that was never written holds -1.
        item.finished = taskDb.getIsFinish() == 1;
        // top follows the same rule as isFinish: only 1 means pinned.
        item.pinned = taskDb.getTop() == 1;
        item.remark = taskDb.getSubList();
        return item;
    }

    /**
     * Builds a detached row that carries the item's id; nothing here reads or writes the database.
     */
    public static task_db toTaskDb(CountdownItem item) {
        task_db taskDb = new task_db();
        taskDb.setId(item.id);
        taskDb.setTitle(item.title);
        taskDb.setMark(item.category);
        taskDb.setCreateTime(item.reminderTime);
        taskDb.setArray_day(item.createdBy);
        taskDb.setType(item.updatedBy);
        taskDb.setType_name(item.extraNote);
        taskDb.setDegree(item.degree);
        taskDb.setRepeatType(item.repeatType);
        taskDb.setList_repeat(item.iconName);
        taskDb.setEndTime(item.deadline);
        taskDb.setEndTime_str(item.coverPath);
        taskDb.setAlarmTime_str(item.colorTag);
        taskDb.setAlarmType(item.sortIndex);
        // Booleans go back as 1 or 0, so a row holding -1 comes back as 0 after a round trip.
        taskDb.setIsFinish(item.finished ? 1 : 0);
        taskDb.setTop(item.pinned ? 1 : 0);
        taskDb.setSubList(item.remark);
        return taskDb;
    }

    /**
     * Dark status-bar icons for the day theme.
     */
    public static void applyDayStyle(Context context) {
        setLightStatusBar(context, true);
    }

    /**
     * Light status-bar icons for the night theme.
     */
    public static void applyNightStyle(Context context) {
        setLightStatusBar(context, false);
    }

    private static SharedPreferences prefs(Context context) {
        // The settings screen writes its switches to this same file.
        return context.getSharedPreferences("com.elderex.cleaner.timer_preferences", Context.MODE_PRIVATE);
    }

    private static void setLightStatusBar(Context context, boolean light) {
        // context must be an Activity; any other context fails this cast.
        View decorView = ((Activity) context).getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the layout flags set by callers stay.
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
