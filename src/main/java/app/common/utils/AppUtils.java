package app.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 权限检查、图片保存及星期标签的辅助方法
 */
public class AppUtils {

    /**
     * True only when the permission is granted right now; a denied or unrecognised permission
     * gives false.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes the bitmap to the path as a PNG, replacing any file there.
     */
    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Returns "今" for today, otherwise the weekday character for Calendar.DAY_OF_WEEK 1 (Sunday)
     * to 7 (Saturday).
     */
    public static String getDayLabel(int dayOfWeek, int todayDayOfWeek) {
        if (dayOfWeek == todayDayOfWeek) {
            return "今";
        }
        // Subtracting 1 maps 1..7 onto index 0..6; a value outside 1 to 7 throws.
        return "日一二三四五六".substring(dayOfWeek - 1, dayOfWeek);
    }
}
