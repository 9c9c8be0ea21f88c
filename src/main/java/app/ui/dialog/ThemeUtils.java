/*
 * Chooses day or night styling from the current configuration's UI mode. It applies the choice by
 * setting the matching theme on the context and then making the matching AppPrefs style call.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;

import com.elderex.MagicTodoPre.R;

import app.util.AppPrefs;

/**
 * 主题工具类
 * <p>
 * 提供应用主题相关的工具方法
 */
public class ThemeUtils {
    /**
     * 判断当前是否为夜间模式
     *
     * @param context 上下文
     * @return 是否为夜间模式
     */
    public static boolean isNightMode(Context context) {
        // Only UI_MODE_NIGHT_YES counts as night; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both give false.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 应用主题
     *
     * @param context 上下文
     */
    public static void applyTheme(Context context) {
        if (isNightMode(context)) {
            context.setTheme(R.style.NightTheme);
            AppPrefs.applyNightStyle(context);
        } else {
            context.setTheme(R.style.DayTheme);
            AppPrefs.applyDayStyle(context);
        }
    }

    /**
     * 判断当前是否使用夜间主题
     *
     * @param context 上下文
     * @return 是否使用夜间主题
     */
    public static boolean isNightThemeActive(Context context) {
        // Returns exactly isNightMode's result.
        return isNightMode(context);
    }
}
