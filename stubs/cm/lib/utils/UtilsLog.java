// Stand-in for the maker's cm.lib SDK: logcat logging.
package cm.lib.utils;

import android.util.Log;

public class UtilsLog {
    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
