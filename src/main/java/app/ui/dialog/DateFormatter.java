package app.ui.dialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public class DateFormatter {

    /**
     * Returns the time of day as "HH:mm", e.g. "09:05".
     */
    public static String formatTime(long millis) {
        // HH gives 24-hour time, so 9 pm formats as "21:00".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
