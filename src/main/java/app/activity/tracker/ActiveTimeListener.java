/*
 * Callbacks for active-time results: today's total as a long, and hourly, daily and monthly series
 * as SparseLongArray with an int greatestTime.
 */
package app.activity.tracker;

import android.util.SparseLongArray;

public interface ActiveTimeListener {
	void onTodayTotal(long totalActiveTime);
	void onHourlyTimes(SparseLongArray hourlyActiveTimes, int greatestTime);
	void onDailyTimes(SparseLongArray dailyActiveTimes, int greatestTime);
	void onMonthlyTimes(SparseLongArray monthlyActiveTimes, int greatestTime);
}
