// Stands in for LitePal (org.litepal), which is not served.
package org.litepal;

import android.app.Application;

/**
 * Opens LitePal on the application context.
 */
public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(getApplicationContext());
    }
}
