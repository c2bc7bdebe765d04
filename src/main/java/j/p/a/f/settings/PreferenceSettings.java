/*
 * Stores profile data, sleep and wake times, the day's active time, an alert flag and per-reminder
 * notification values in the app's default SharedPreferences, writing each change with apply.
 * Getters fall back to fixed defaults when a key was never written. Only setNotificationEnabled
 * notifies registered SettingsListeners, and only when the effective value changes. Notification
 * values are keyed by the caller's name plus NOTIFICATION_ENABLE_KEY, with per-name defaults from
 * getDefaultNotificationValue.
 */
package j.p.a.f.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cm.lib.core.im.CMObserverIntelligence;

import cm.belrito.core.MyFactory;
import com.draratia.app.core.Gender;
import app.step.core.util.DateUtils;

public class PreferenceSettings extends CMObserverIntelligence<SettingsListener> implements SettingsManager {

    /**
     * A suffix, not a full key: "pull_drink" is stored under "pull_drink_notification_enable".
     */
    public static final String NOTIFICATION_ENABLE_KEY = "_notification_enable";

    public static final String GENDER_KEY = "gender";
    public static final String HEIGHT_KEY = "height";
    public static final String WEIGHT_KEY = "weight";
    public static final String BIRTHDAY_KEY = "birthday";
    public static final String TODAY_ACTIVE_TIME_KEY = "today_active_time";
    public static final String PROGRAM_USED_KEY = "program_used";
    public static final String GOING_BAR_KEY = "going_bar";
    public static final String SAVE_USED_KEY = "save_used";
    public static final String WAKEUP_TIME_KEY = "wakeup_time";
    public static final String SLEEP_TIME_KEY = "sleep_time";
    public static final String FIRST_IN_KEY = "first_in";
    public static final String ALERT_STATUS_KEY = "alert_status";

    /**
     * Passed to Gender.valueOf by getGender, so it has to match a constant name.
     */
    public String defaultGender = "FEMALE";
    public String defaultBirthday = "2000-01-01";
    public int defaultHeight = 165;
    public float defaultWeight = 60;
    public float minWeight = 50;

    public final SharedPreferences preferences;

    public PreferenceSettings() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
    }

    @Override
    public void setNotificationEnabled(String notification, int enable) {
        // The comparison uses the effective value, default included. Writing the default for an
        // unset name therefore stores nothing and fires no callback.
        if (enable != getNotificationEnable(notification)) {
            preferences.edit().putInt(notification + NOTIFICATION_ENABLE_KEY, enable).apply();
            // apply has already updated the in-memory preferences at this point, so a
            // getNotificationEnable call inside the callback sees the new value.
            notifyListener(s -> s.onNotificationChanged(notification, enable));
        }
    }

    @Override
    public void setSleepTime(long time) {
        preferences.edit().putLong(SLEEP_TIME_KEY, time).apply();
    }

    @Override
    public Gender getGender() {
        // setGender stores the constant's name(), which valueOf turns back into the same constant.
        return Gender.valueOf(preferences.getString(GENDER_KEY, defaultGender));
    }

    @Override
    public long getWakeupTime() {
        // Falls back to DateUtils.timeOfDay(7, 0) when unset. Both the stored and the default
        // value pass through DateUtils.normalizeTime.
        return DateUtils.normalizeTime(preferences.getLong(WAKEUP_TIME_KEY, DateUtils.timeOfDay(7, 0)));
    }

    @Override
    public long getTodayActiveTime() {
        return preferences.getLong(TODAY_ACTIVE_TIME_KEY, 0);
    }

    @Override
    public void setWeight(float weight) {
        preferences.edit().putFloat(WEIGHT_KEY, weight).apply();
    }

    @Override
    public int getNotificationEnable(String notification) {
        // The fallback depends on the name. Example: unset "pull_drink" yields 8, and an unlisted
        // name yields -1.
        return preferences.getInt(notification + NOTIFICATION_ENABLE_KEY, getDefaultNotificationValue(notification));
    }

    @Override
    public void setGender(Gender gender) {
        preferences.edit().putString(GENDER_KEY, gender.name()).apply();
    }

    @Override
    public float getHeight() {
        // Height is stored as a float, and the int defaultHeight is widened to a float for the
        // fallback.
        return preferences.getFloat(HEIGHT_KEY, defaultHeight);
    }

    @Override
    public long getSleepTime() {
        // Same handling as getWakeupTime, with DateUtils.timeOfDay(23, 0) as the fallback.
        return DateUtils.normalizeTime(preferences.getLong(SLEEP_TIME_KEY, DateUtils.timeOfDay(23, 0)));
    }

    /**
     * An unset name that is missing from getDefaultNotificationValue gets -1, so it reports
     * enabled.
     */
    @Override
    public boolean isNotificationEnabled(String key) {
        // The value is stored as an int (setNotificationEnabled); 0 turns the reminder off.
        return getNotificationEnable(key) != 0;
    }

    @Override
    public void setHeight(float height) {
        preferences.edit().putFloat(HEIGHT_KEY, height).apply();
    }

    @Override
    public void setAlertStatus(boolean alertStatus) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putBoolean(ALERT_STATUS_KEY, alertStatus).apply();
    }

    @Override
    public void setTodayActiveTime(long time) {
        preferences.edit().putLong(TODAY_ACTIVE_TIME_KEY, time).apply();
    }

    @Override
    public void setWakeupTime(long timeStamp) {
        preferences.edit().putLong(WAKEUP_TIME_KEY, timeStamp).apply();
    }

    @Override
    public float getWeight() {
        return preferences.getFloat(WEIGHT_KEY, defaultWeight);
    }

    @Override
    public void setBirthday(long birthday) {
        preferences.edit().putLong(BIRTHDAY_KEY, birthday).apply();
    }

    @Override
    public boolean isAlertStatus() {
        // Alerts count as on both here and when the key is unset.
        if (preferences == null) {
            return true;
        }
        return preferences.getBoolean(ALERT_STATUS_KEY, true);
    }

    /**
     * The value a reminder has before anything is stored for it. "tips_sleep" gets 8 * 60 * 60 *
     * 1000 = 28,800,000.
     */
    private int getDefaultNotificationValue(String key) {
        // 各提醒项未设置时的默认值
        if (TextUtils.equals(key, "pull_drink")) {
            return 8;
        } else if (TextUtils.equals(key, "pull_fruit")) {
            return 200;
        } else if (TextUtils.equals(key, "pull_breath")){
            return 1;
        } else if (TextUtils.equals(key, "pull_plank")){
            return 1;
        } else if(TextUtils.equals(key, "pull_neck")){
            return 1;
        } else if(TextUtils.equals(key, "pull_stretch")){
            return 1;
        } else if(TextUtils.equals(key, "tips_sleep")){
            return 8 * 60 * 60 * 1000;
        }
        return -1;
    }
}
