/*
 * Contract for per-day step counts: series by hour, day, week and month in SparseIntArray, window
 * and all-time sums, exact-day get and set, first and last step times, and an asynchronous total
 * load.
 */
package app.activity.tracker;

import android.util.SparseIntArray;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface StepStats extends ICMMgr, ICMObserver<StepListener> {

	/**
	 * Implementations add this to a long day start, so the 24-hour window end is computed as a
	 * long.
	 */
	public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;// 86400000
	public SparseIntArray getMonthlyStepCounts(long dayTime);

	public SparseIntArray getWeeklyStepCounts(long dayTime);

	public SparseIntArray getHourlyStepCounts(long dayTime);

	public SparseIntArray getDailyStepCounts(long dayTime);

	public int sumDayStepCount(long dayTime);

	public int sumTodayStepCount();

	public int getDayStepCount(long dayTime);

	public void setDayStepCount(long dayTime, int stepCount);

	public int sumAllStepCounts();

	public int getTodayStepCount();

	public void setTodayStepCount(int stepCount);

	public long getLastStepTime();

	public long getFirstStepTime();

	public void loadTotalStepCountAsync();
}
