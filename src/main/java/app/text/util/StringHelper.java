/*
 * Shared static helpers that build strings with StringBuilder or concatenation, log a fragment,
 * compute a linear value, and append an item to a list while handing back a fresh empty item of
 * the same type. The methods are independent, share no state and need no call order.
 */
package app.text.util;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.globals.CountdownItem;
import app.home.menu.MenuEntry;
import app.choose.ChooseItem;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 字符串拼接、日志及列表添加的共用辅助方法
 */
public class StringHelper {

    /**
     * Returns (d - d2) * f + f2; for example lerp(5, 1, 2, 3) gives (4 * 2) + 3 = 11.
     */
    public static float lerp(float d, float d2, float f, float f2) {
        return ((d - d2) * f) + f2;
    }

    /**
     * Adds the given item to the list and returns a new empty CountdownItem, so the caller can
     * fill the next one in a loop.
     */
    public static CountdownItem addAndCreateItem(ArrayList arrayList, CountdownItem item) {
        arrayList.add(item);
        return new CountdownItem();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder concat2(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder concat3(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Appends the fragment's string form to the builder the caller passed in, so that builder is
     * changed, then logs the whole text at debug level under the tag.
     */
    public static void logFragment(StringBuilder logBuilder, Fragment fragment, String logTag) {
        logBuilder.append(fragment);
        Log.d(logTag, logBuilder.toString());
    }

    public static MenuEntry addAndCreateModel(ArrayList entries, MenuEntry entry) {
        entries.add(entry);
        return new MenuEntry();
    }

    public static ChooseItem addAndCreateHolder(ArrayList holders, ChooseItem holder) {
        holders.add(holder);
        return new ChooseItem();
    }

    /**
     * For example ("count", 5) gives "count5".
     */
    public static String concatInt(String str, int number) {
        return str + number;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends the parser's position description and then the suffix to the caller's builder, which
     * stays changed, and returns the full text.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
}
