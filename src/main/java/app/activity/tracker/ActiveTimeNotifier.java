/*
 * Static helpers, one per ActiveTimeListener callback, each taking the listener first and then
 * that callback's arguments in the same order and types.
 */
package app.activity.tracker;

import android.util.SparseLongArray;

// No-op handlers for ActiveTimeListener callbacks.
public final class ActiveTimeNotifier {

	public static void notifyTodayTotal(ActiveTimeListener listener, long totalActiveTime) {
	}
	
	public static void notifyHourlyTimes(ActiveTimeListener listener, SparseLongArray hourlyActiveTimes, int greatestTime) {
	}
	
	public static void notifyDailyTimes(ActiveTimeListener listener, SparseLongArray dailyActiveTimes, int greatestTime) {
	}

	public static void notifyMonthlyTimes(ActiveTimeListener listener, SparseLongArray monthlyActiveTimes, int greatestTime) {
	}
}
