/*
 * Keeps one cup count per day in an ObjectBox box of DrinkCupCountEntity keyed by day start, plus
 * first and last drink times in the default SharedPreferences. addDrinkCup reads today's count,
 * writes it back one higher through setDayCups, then notifies listeners with the day's summed
 * count. Reads use an exact-key lookup in getDayCups and inclusive range sums for a day, hour or
 * month, and the hourly, daily, weekly and monthly series call those sums once per slot. No method
 * here catches exceptions, so query failures reach the caller.
 */
package app.activity.tracker;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseIntArray;

import cm.belrito.core.MyFactory;
import app.step.core.data.BoxStoreProvider;
import app.step.core.util.DateUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;

import com.draratia.app.core.bean.DrinkCupCountEntity;
import com.draratia.app.core.bean.DrinkCupCountEntity_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.Calendar;
import java.util.List;

public class DrinkCupTracker extends CMObserver<DrinkCupListener> implements DrinkCupStats {
	/**
	 * Preference keys read and written by getFirstDrinkTime, getLastDrinkTime and setDayCups;
	 * their values are epoch milliseconds.
	 */
	public static final String LAST_DRINK_TIME_KEY = "last_drink_time";
	public static final String FIRST_DRINK_TIME_KEY = "first_drink_time";
	public final ICMThreadPool threadPool;
	/**
	 * Null when BoxStoreProvider has no store; every query path checks it before using entityBox,
	 * which is then also null.
	 */
	public BoxStore store;
	public Box<DrinkCupCountEntity> entityBox;
	public final SharedPreferences prefs;

	public DrinkCupTracker() {
		super();
		store = BoxStoreProvider.getStore();
		if (store != null) {
			entityBox = store.boxFor(DrinkCupCountEntity.class);
		}
		threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
		prefs = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
	}

	@Override public int getDayCups(long dayTime) {
		if (store == null || store.isClosed()) return 0;
		int result = 0;
		// Normalized to the day start, the key setDayCups stores under, so any instant within a
		// day finds that day's row.
		long todayTime = DateUtils.dayStart(dayTime);
		QueryBuilder<DrinkCupCountEntity> queryBuilder = entityBox.query();
		queryBuilder.equal(DrinkCupCountEntity_.dayTime, todayTime);
		Query<DrinkCupCountEntity> query = queryBuilder.build();
		DrinkCupCountEntity entity = query.findFirst();
		if (entity != null) {
			result = entity.getDrinkCupCount();
		}
		return result;
	}

	@Override public int sumDayCups(long dayTime) {
		if (store == null || store.isClosed()) return 0;
		int result = 0;
		// Sums every row whose dayTime lies in a fixed 24-hour window from
		// dayStartForRange(dayTime); with startAt S, endAt is S + 86,399,999.
		long startAt = DateUtils.dayStartForRange(dayTime);
		long endAt = startAt + MILLIS_PER_DAY - 1;
		QueryBuilder<DrinkCupCountEntity> queryBuilder = entityBox.query();
		queryBuilder.between(DrinkCupCountEntity_.dayTime, startAt, endAt);
		Query<DrinkCupCountEntity> query = queryBuilder.build();
		List<DrinkCupCountEntity> list = query.find();
		// find returns a list, possibly empty, so an empty window simply gives 0.
		for (DrinkCupCountEntity entity : list) {
			if (entity == null) {
				continue;
			}
			result += entity.getDrinkCupCount();
		}
		return result;
	}

	@Override public SparseIntArray getWeeklyDrinkCups(long dayTime) {
		SparseIntArray weeklyDrinkCups = new SparseIntArray();
		Calendar calendar = DateUtils.calendarAt(dayTime);
		// DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so this steps back to the Saturday
		// before and the first add reaches Sunday. Example: a Wednesday (4) goes back 4 days, and
		// keys 1..7 cover Sunday..Saturday.
		calendar.add(DAY_OF_YEAR, -calendar.get(Calendar.DAY_OF_WEEK));
		for (int i = 1; i < 8; i++) {
			calendar.add(DAY_OF_YEAR, 1);
			weeklyDrinkCups.put(i, sumDayCups(calendar.getTimeInMillis()));
		}
		return weeklyDrinkCups;
	}

	@Override public void setDayCups(long dayTime, int drinkCups) {
		if (store == null || store.isClosed()) return;
		// Normalizing first makes the stored key and the preference bounds both use the day start,
		// matching what getDayCups looks up.
		dayTime = DateUtils.dayStart(dayTime);
		long firstDrinkTime = getFirstDrinkTime();
		// Stores dayTime as the first drink time when the read returns -1 or dayTime is earlier.
		if (firstDrinkTime == -1L || dayTime < firstDrinkTime) {
			prefs.edit().putLong(FIRST_DRINK_TIME_KEY, dayTime).apply();
		}
		// getLastDrinkTime is never below the current time, so this writes only when dayTime is
		// later than both now and the stored value.
		if (dayTime > getLastDrinkTime()) {
			prefs.edit().putLong(LAST_DRINK_TIME_KEY, dayTime).apply();
		}
		DrinkCupCountEntity entity = null;
		QueryBuilder<DrinkCupCountEntity> queryBuilder = entityBox.query();
		queryBuilder.equal(DrinkCupCountEntity_.dayTime, dayTime);
		Query<DrinkCupCountEntity> query = queryBuilder.build();
		entity = query.findFirst();
		if (entity == null) {// 第一次数据
			entity = new DrinkCupCountEntity();
			entity.setDrinkCupCount(0);
			entity.setDayTime(dayTime);
		}
		entity.setDrinkCupCount(drinkCups);
		// put inserts a new entity or updates the loaded one, so one call covers both the first
		// write of a day and later writes.
		entityBox.put(entity);
	}

	@Override public synchronized void addDrinkCup() {
		long dayTime = DateUtils.dayStart(System.currentTimeMillis());
		// Read, increment and write happen under this tracker's lock, so two addDrinkCup calls
		// cannot read the same count; direct setDayCups calls are outside that lock.
		int newCupCount = getDayCups(dayTime) + 1;
		setDayCups(dayTime, newCupCount);
		// Listeners receive the 24-hour window sum, not just the value written; the two match when
		// that window holds only this row.
		final int cupCount = sumDayCups(dayTime);
		notifyListener(listener -> listener.onTodayCountChanged(cupCount));
	}

	@Override public int sumAllDrinkCups() {
		if (store == null || store.isClosed()) return 0;
		int result = 0;
		// getAll loads every row at once; the int total covers all days stored.
		List<DrinkCupCountEntity> list = entityBox.getAll();
		if (list == null) {
			return result;
		}
		for (DrinkCupCountEntity entity : list) {
			if (entity == null) {
				continue;
			}
			result += entity.getDrinkCupCount();
		}
		return result;
	}

	@Override public SparseIntArray getHourlyDrinkCups(long dayTimeAtStartOfDay) {
		SparseIntArray hourlyDrinkCups = new SparseIntArray();
		Calendar calendar = DateUtils.calendarAt(dayTimeAtStartOfDay);
		// Rewinds to hour -1 so the first add lands on hour 0. Keys run 0..23, and each hour sums
		// the rows within that hour.
		calendar.add(HOUR_OF_DAY, -calendar.get(HOUR_OF_DAY) - 1);
		for (int i = 0; i < 24; i++) {
			calendar.add(HOUR_OF_DAY, 1);
			hourlyDrinkCups.put(i, sumHour(calendar.getTimeInMillis()));
		}
		return hourlyDrinkCups;
	}

	@Override public SparseIntArray getDailyDrinkCups(long dayTimeAtStartOfMonth) {
		SparseIntArray dailyDrinkCups = new SparseIntArray();
		Calendar calendar = DateUtils.calendarAt(dayTimeAtStartOfMonth);
		int year = calendar.get(YEAR);
		int month = calendar.get(MONTH);
		// The day count comes from the argument's year and month; moving to day 1 afterwards
		// changes neither.
		int dayCount = DateUtils.daysInMonth(year, month);
		calendar.set(DAY_OF_MONTH, 1);
		for (int i = 1; i < dayCount + 1; i++) {
			if (i > 1) {
				calendar.add(Calendar.DAY_OF_YEAR, 1);
			}
			dailyDrinkCups.put(i, sumDayCups(calendar.getTimeInMillis()));
		}
		return dailyDrinkCups;
	}

	@Override public SparseIntArray getMonthlyDrinkCups(long dayTime) {
		SparseIntArray monthlyDrinkCups = new SparseIntArray();
		// Only the year of dayTime matters; keys 0..11 are Calendar MONTH values, 0 being January.
		int year = DateUtils.calendarAt(dayTime).get(Calendar.YEAR);
		for (int i = 0; i < 12; i++) {
			monthlyDrinkCups.put(i, sumForMonth(year, i));
		}
		return monthlyDrinkCups;
	}

	private int sumForMonth(int year, int month) {
		// The range runs from 00:00 on day 1 to 1 ms before the next month's first day, in the
		// default time zone.
		int days = DateUtils.daysInMonth(year, month);
		Calendar calendar = Calendar.getInstance();
		calendar.set(YEAR, year);
		calendar.set(MONTH, month);
		calendar.set(DAY_OF_MONTH, 1);
		calendar.set(HOUR_OF_DAY, 0);
		calendar.set(MINUTE, 0);
		calendar.set(SECOND, 0);
		calendar.set(MILLISECOND, 0);
		long startAt = calendar.getTimeInMillis();
		// Adding the month's length reaches 00:00 on day 1 of the next month. Example: a 30-day
		// month gives endAt 30 days after startAt, and the query stops 1 ms before it.
		calendar.add(DAY_OF_MONTH, days);
		long endAt = calendar.getTimeInMillis();
		List<DrinkCupCountEntity> list = queryRange(startAt, endAt - 1);
		int result = 0;
		if (list != null) {
			for (DrinkCupCountEntity entity : list) {
				if (entity == null) {
					continue;
				}
				result += entity.getDrinkCupCount();
			}
		}
		return result;
	}

	private List<DrinkCupCountEntity> queryRange(long startAt, long endAt) {
		// Null means no usable store; callers treat it as no rows.
		if (store == null || store.isClosed()) return null;
		Query<DrinkCupCountEntity> query =
				entityBox.query().between(DrinkCupCountEntity_.dayTime, startAt, endAt).build();
		return query.find();
	}

	/**
	 * Returns the later of the stored value and now, with now as the default when nothing is
	 * stored. Example: a stored value earlier than now gives now; a stored future day start is
	 * returned as is.
	 */
	@Override public long getLastDrinkTime() {
		long result = DateUtils.now();
		long lastDrinkTime = prefs.getLong(LAST_DRINK_TIME_KEY, result);
		return lastDrinkTime < result ? result : lastDrinkTime;
	}

	@Override public long getFirstDrinkTime() {
		// -1 marks no stored value. Then now is written with apply, which updates the in-memory
		// preferences at once, so the re-read returns it and this method does not return -1.
		long firstTime = prefs.getLong(FIRST_DRINK_TIME_KEY, -1L);
		if (firstTime == -1L) {
			firstTime = DateUtils.now();
			prefs.edit().putLong(FIRST_DRINK_TIME_KEY, firstTime).apply();
		}
		return prefs.getLong(FIRST_DRINK_TIME_KEY, -1L);
	}


	/** The rows within the hour that starts at hourAt (between includes both ends). */
	private int sumHour(long hourAt) {
		// 3,599,999 is one hour in milliseconds minus one, so consecutive hours never both count a
		// row on their shared boundary.
		List<DrinkCupCountEntity> list = queryRange(hourAt, hourAt + 3_599_999L);
		int result = 0;
		if (list != null) {
			for (DrinkCupCountEntity entity : list) {
				result += entity.getDrinkCupCount();
			}
		}
		return result;
	}
}
