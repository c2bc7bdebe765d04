/*
 * Contract for per-day drink-cup counts: first and last drink times, exact-day get and set, adding
 * one cup, window and all-time sums, and hourly, daily, weekly and monthly series in
 * SparseIntArray.
 */
package app.activity.tracker;

import android.util.SparseIntArray;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface DrinkCupStats extends ICMMgr, ICMObserver<DrinkCupListener> {

	/**
	 * Implementations add this to a long day start, so the window end is computed as a long.
	 */
	public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;// 86400000
	public long getLastDrinkTime();

	public long getFirstDrinkTime();

	public SparseIntArray getMonthlyDrinkCups(long dayTime);

	public SparseIntArray getWeeklyDrinkCups(long dayTime);

	public SparseIntArray getHourlyDrinkCups(long dayTime);

	public SparseIntArray getDailyDrinkCups(long dayTime);

	public int sumDayCups(long dayTime);

	public int sumAllDrinkCups();

	public int getDayCups(long dayTime);

	public void setDayCups(long dayTime, int drinkCups);
	
	public void addDrinkCup();
	
}
