// Stands in for MMKV (com.tencent.mmkv), whose native library cannot load on the JVM.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store kept in a SharedPreferences file of the context given to initialize().
 */
public class MMKV {

    private static final String NAME = "mmkv";

    private static SharedPreferences prefs;

    public static String initialize(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns the preferences name, whereas MMKV returns its root directory.
        return NAME;
    }

    public static MMKV defaultMMKV() {
        return new MMKV();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }
}
