// Stand-in for the maker's cm.lib SDK: the app's default SharedPreferences.
package cm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cm.lib.CMLibFactory;

public class UtilsSp {
    private static SharedPreferences prefs() {
        return CMLibFactory.getApplication().getSharedPreferences("cm_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
