/*
 * Contract for per-day active time: a setter for today, exact-day lookups, 24-hour window sums,
 * and hourly, daily, weekly and monthly series in SparseLongArray, plus the library's ICMObserver
 * and ICMMgr contracts.
 */
package app.activity.tracker;

import android.util.SparseLongArray;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface ActiveTimeStats extends ICMObserver<ActiveTimeListener>, ICMMgr {

	/**
	 * Fits in an int; implementations add it to a long day start, so the sum is computed as a
	 * long.
	 */
	int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;// 86400000
	
	void setTodayActiveTime(long activeTime);

	long getDayActiveTime(long dayTime);

	long getTodayActiveTime();

	SparseLongArray getMonthlyActiveTimes(long dayTime);

	long sumDayActiveTime(long dayTime);
	
	long sumTodayActiveTime();

	SparseLongArray getHourlyActiveTimes(long dayTime);

	SparseLongArray getDailyActiveTimes(long dayTime);

	SparseLongArray getWeeklyActiveTimes(long dayTime);
}
