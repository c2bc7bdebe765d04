/*
 * Tracks in the application's default SharedPreferences whether the user has rated and when the
 * next rating is due. scheduleNextRating stores a due time, and markAsRated sets a flag that
 * overrides that time. isRatingDue returns true only when a due time exists, the flag is unset and
 * the current time has reached the due time.
 */
package j.p.a.f.rating;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cm.belrito.core.MyFactory;

import java.util.Calendar;

public class RatingManagerImpl implements RatingManager {
    public static final String KEY_IS_RATED = "is_rated";
    public static final String KEY_NEXT_RATING_TIME = "next_rating_time";
    public static final String KEY_START_NUM = "start_num";
    public static final String KEY_START_NUM_TIME = "start_num_time";
    public SharedPreferences prefs;

    public RatingManagerImpl() {
        initPreferences();
    }

    private void initPreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
    }

    @Override
    public void markAsRated() {
        // Re-acquires the preferences if the public field was set to null after construction. The
        // same guard appears in each method that uses prefs.
        if (prefs == null) {
            initPreferences();
        }
        prefs.edit().putBoolean(KEY_IS_RATED, true).apply();
    }

    @Override
    public boolean isRatingDue() {
        if (prefs == null) {
            initPreferences();
        }
        long nextTime = prefs.getLong(KEY_NEXT_RATING_TIME, -1);
        // If nothing has been scheduled yet, or the user has rated, a rating is never due.
        if (nextTime == -1 || prefs.getBoolean(KEY_IS_RATED, false)) {
            return false;
        }
        return System.currentTimeMillis() >= nextTime;
    }

    @Override
    public void scheduleNextRating() {
        Calendar calendar = Calendar.getInstance();
        // Truncates the current local time to midnight today and then adds five days. A call at
        // 15:30 on the 10th stores 00:00 on the 15th, and Calendar.add carries the date across
        // month and year ends.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 5);
        if (prefs == null) {
            initPreferences();
        }
        prefs.edit().putLong(KEY_NEXT_RATING_TIME, calendar.getTimeInMillis()).apply();
    }
}
