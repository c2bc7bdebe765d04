/*
 * Stores the drink settings in the application's default shared preferences, using one key per
 * value. Reads supply fixed defaults when nothing is stored. Wake and sleep times are passed
 * through DateUtils.normalizeTime when read. Today's cup count is tied to the date of the last
 * recorded drink: getTodayDrinkCount clears the count on the first read of a new day, and
 * drinkOnce uses that check before it increments, stamps the time and notifies listeners.
 */
package app.drink.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cm.lib.core.im.CMObserverIntelligence;

import cm.belrito.core.MyFactory;
import app.step.core.util.DateUtils;

public class DrinkSettingsImpl extends CMObserverIntelligence<DrinkSettings.DrinkListener> implements DrinkSettings {

    public static final String KEY_WAKEUP_TIME = "sp_key_wakeup_time";      // 起床时间
    public static final String KEY_SLEEP_TIME = "sp_key_sleep_time";        // 睡眠时间

    public static final String KEY_INTERVAL_TIME = "sp_key_interval_time";  // 提醒间隔

    public static final String KEY_DRINK_TIME = "sp_key_drink_time";     // 上一次的喝水时间

    public static final String KEY_HAVE_DRINK_COUNT = "sp_key_have_drink_count";  // 今天已经喝了几杯水
    public static final String KEY_ALL_DRINK_COUNT = "sp_key_all_drink_count";  // 一天总共需要的喝水量

    public static final String KEY_REMINDER_MODE = "sp_key_reminder_mode";  // 提醒方式
    public static final String KEY_FURTHER_REMINDER = "sp_key_further_reminder";   // 强提醒开关

    /**
     * A static cache shared by every instance. It is created lazily from the application on first
     * access and is never replaced.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
        }
        return preferences;
    }

    /**
     * Static, so the count can be cleared without an instance. apply() updates the in-memory
     * preferences at once and writes to disk later.
     */
    public static void resetTodayCount() {
        getPreferences().edit().putInt(KEY_HAVE_DRINK_COUNT, 0).apply();
    }


    @Override
    public int getReminderMode() {
        // The default 2 is the same value as MODE_REPEAT and MODE_RING.
        return getPreferences().getInt(KEY_REMINDER_MODE, 2);
    }

    @Override
    public void setSleepTime(long time) {
        getPreferences().edit().putLong(KEY_SLEEP_TIME, time).apply();
    }

    @Override
    public void setReminderMode(int mode) {
        getPreferences().edit().putInt(KEY_REMINDER_MODE, mode).apply();
    }

    @Override
    public long getLastDrinkTime() {
        return getPreferences().getLong(KEY_DRINK_TIME, 0L);
    }

    @Override
    public long getWakeupTime() {
        // With no stored value, the default is DateUtils.timeOfDay(8, 0), which then goes through
        // normalizeTime like a stored value.
        return DateUtils.normalizeTime(getPreferences().getLong(KEY_WAKEUP_TIME, DateUtils.timeOfDay(8, 0)));
    }

    @Override
    public void recordDrinkTime() {
        getPreferences().edit().putLong(KEY_DRINK_TIME, System.currentTimeMillis()).apply();
    }

    @Override
    public boolean isFurtherReminder() {
        return getPreferences().getBoolean(KEY_FURTHER_REMINDER, true);
    }

    @Override
    public int getDailyDrinkGoal() {
        return getPreferences().getInt(KEY_ALL_DRINK_COUNT, DEFAULT_CUP_COUNT);
    }

    @Override
    public long getIntervalTime() {
        // The default is 1 * 60 * 60 * 1000 = 3,600,000 ms, one hour; the product fits in int
        // before it widens to long.
        return getPreferences().getLong(KEY_INTERVAL_TIME, 1 * 60 * 60 * 1000);
    }

    @Override
    public void setDailyDrinkGoal(int goal) {
        getPreferences().edit().putInt(KEY_ALL_DRINK_COUNT, goal).apply();
        // Listeners are called after the write is queued, so a listener that reads
        // getDailyDrinkGoal sees the new goal.
        notifyListener(listener -> listener.onGoalChanged(goal));
    }

    @Override
    public long getSleepTime() {
        return DateUtils.normalizeTime(getPreferences().getLong(KEY_SLEEP_TIME, DateUtils.timeOfDay(22, 0)));
    }

    @Override
    public void setFurtherReminder(boolean isOpen) {
        getPreferences().edit().putBoolean(KEY_FURTHER_REMINDER, isOpen).apply();
    }

    @Override
    public void setWakeupTime(long wakeup) {
        getPreferences().edit().putLong(KEY_WAKEUP_TIME, wakeup).apply();
    }

    @Override
    public void setIntervalTime(long interval) {
        getPreferences().edit().putLong(KEY_INTERVAL_TIME, interval).apply();
    }

    @Override
    public int getTodayDrinkCount() {
        // Compares today's formatted date with the formatted date of the last drink. If no drink
        // was ever recorded, the stored time is 0L, which formats to a different date, so the
        // count resets.
        String currentDate = app.core.util.DateUtils.INSTANCE.formatDate(System.currentTimeMillis());
        String lastDrinkDate = app.core.util.DateUtils.INSTANCE.formatDate(getLastDrinkTime());
        if (TextUtils.equals(currentDate, lastDrinkDate)) {
            return getPreferences().getInt(KEY_HAVE_DRINK_COUNT, 0);
        } else {
            // A read can also write: the first call on a new day clears the stored count to 0.
            resetTodayCount();
            return 0;
        }
    }

    @Override
    public void drinkOnce() {
        // getTodayDrinkCount runs before recordDrinkTime. On the first drink of a day the stale
        // count is cleared first, so the stored count becomes 1 and not yesterday's total + 1.
        int count = getTodayDrinkCount() + 1;
        getPreferences().edit().putInt(KEY_HAVE_DRINK_COUNT, count).apply();
        // Stamping now makes later getTodayDrinkCount calls see today's date, so the new count is
        // kept and not reset.
        recordDrinkTime();
        // The count is re-read inside the callback. Because apply() already updated memory and the
        // time is stamped, this returns the value just stored.
        notifyListener(listener -> listener.onCountChanged(getTodayDrinkCount()));
    }

    @Override
    public float getCupVolume() {
        // A fixed value; no preference is read.
        return 12f;
    }
}
