// Stand-in for the maker's cm.lib SDK: logcat logging.
package cm.lib.utils;

import android.util.Log;

import org.json.JSONObject;

public class UtilsLog {
    /** One event: its name, a key (may be null) and its fields (may be null). */
    public static void log(String name, String key, JSONObject json) {
        Log.i(name, key + (json == null ? "" : " " + json));
    }

    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
