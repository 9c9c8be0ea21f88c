// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils), which is not served here.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    public static float convertDpToPixel(float dp) {
        // No init is needed here; MPAndroidChart returns dp unchanged until Utils.init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
