/*
 * Extends LitePalApplication and, after its onCreate, initializes MMKV with this application.
 */
package com.elderex.cleaner.timer;

import com.tencent.mmkv.MMKV;

import org.litepal.LitePalApplication;

public class application extends LitePalApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();
        MMKV.initialize(this);
    }
}
