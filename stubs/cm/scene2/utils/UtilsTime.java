// Stand-in for the maker's scene SDK: today's date, the time and the weekday as the lock screens show them.
package cm.scene2.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilsTime {
    /** For example 12月16日. */
    public static String getDate(Context context) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date());
    }

    /** For example 09:05. */
    public static String getTime() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /** For example 星期三. */
    public static String getWeek(Context context) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
    }
}
