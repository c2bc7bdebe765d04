// Stand-in for Tencent MMKV: the served AAR's native library loads nowhere on the JVM, so these
// members keep their values in SharedPreferences (one preferences file per MMKV id).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import cm.lib.CMLibFactory;

public class MMKV {
    private final SharedPreferences prefs;

    private MMKV(String id) {
        prefs = CMLibFactory.getApplication().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * Works without a prior MMKV.initialize() call, unlike the library, whose defaultMMKV throws
     * IllegalStateException when initialize was not called first.
     */
    public static MMKV defaultMMKV() {
        return mmkvWithID("default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    public boolean encode(String key, String value) {
        return putString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Always returns true here, whereas MMKV's encode reports whether the write succeeded.
     */
    public boolean putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }
}
