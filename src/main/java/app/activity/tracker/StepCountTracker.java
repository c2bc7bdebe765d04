/*
 * Keeps one step count per day in an ObjectBox box of DailyStepCountEntity, plus first and last
 * step times in the default SharedPreferences. setTodayStepCount writes through setDayStepCount
 * under today's day start. getDayStepCount reads one row by exact key, while sumDayStepCount,
 * sumHour and sumForMonth add up rows in inclusive dayTime ranges that the daily, weekly, hourly
 * and monthly series call once per slot. loadTotalStepCountAsync computes the all-time sum on the
 * thread pool and hands it to listeners on completion, and query failures are printed and yield 0
 * or null.
 */
package app.activity.tracker;

import static java.util.Calendar.DAY_OF_MONTH;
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
import cm.lib.core.in.ICMThreadPoolListener;

import com.draratia.app.core.bean.DailyStepCountEntity;
import com.draratia.app.core.bean.DailyStepCountEntity_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.Calendar;
import java.util.List;

public class StepCountTracker extends CMObserver<StepListener> implements StepStats {
	public static final String LAST_STEP_TIME_KEY = "last_step_time";
	public static final String FIRST_STEP_TIME_KEY = "first_step_time";
	/**
	 * Used only by loadTotalStepCountAsync to run the all-time sum off the calling thread.
	 */
	public final ICMThreadPool threadPool;
	public BoxStore store;
	/**
	 * Null when BoxStoreProvider has no store; every query path checks store first.
	 */
	public Box<DailyStepCountEntity> entityBox;
	public final SharedPreferences prefs;

	public StepCountTracker() {
		store = BoxStoreProvider.getStore();
		if (store != null) {
			entityBox = store.boxFor(DailyStepCountEntity.class);
		}
		threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
		prefs = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
	}

	@Override public SparseIntArray getDailyStepCounts(long dayTimeAtStartOfMonth) {
		SparseIntArray dailyStepCounts = new SparseIntArray();
		Calendar calendar = DateUtils.calendarAt(dayTimeAtStartOfMonth);
		// Keys run 1..dayCount, matching day-of-month numbers; day 1 is used as set and each later
		// key advances one day first.
		int dayCount = DateUtils.daysInMonth(calendar.get(YEAR), calendar.get(MONTH));
		calendar.set(DAY_OF_MONTH, 1);
		for (int i = 1; i < dayCount + 1; i++) {
			if (i > 1) {
				calendar.add(Calendar.DAY_OF_YEAR, 1);
			}
			dailyStepCounts.put(i, sumDayStepCount(calendar.getTimeInMillis()));
		}
		return dailyStepCounts;
	}

	@Override public int getDayStepCount(long dayTime) {
		if (store == null || store.isClosed()) return 0;
		int result = 0;
		try {
			// Normalized to the day start, so any instant within a day matches a row stored under
			// that day's start.
			long dayAt = DateUtils.dayStart(dayTime);
			QueryBuilder<DailyStepCountEntity> queryBuilder = entityBox.query();
			queryBuilder.equal(DailyStepCountEntity_.dayTime, dayAt);
			Query<DailyStepCountEntity> query = queryBuilder.build();
			List<DailyStepCountEntity> list = query.find();
			// If several rows share the key, only the first is read; no row, an unavailable store
			// or a failure all give 0.
			if (list.size() > 0) {
				DailyStepCountEntity entity = list.get(0);
				result = entity.getStepCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override public SparseIntArray getWeeklyStepCounts(long dayTime) {
		SparseIntArray weeklyStepCounts = new SparseIntArray();
		Calendar calendar = DateUtils.calendarAt(dayTime);
		// DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so this steps back to the Saturday
		// before. Example: a Friday (6) goes back 6 days, and the loop's keys 1..7 cover
		// Sunday..Saturday.
		calendar.add(Calendar.DAY_OF_YEAR, -calendar.get(Calendar.DAY_OF_WEEK));
		for (int i = 1; i < 8; i++) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			weeklyStepCounts.put(i, sumDayStepCount(calendar.getTimeInMillis()));
		}
		return weeklyStepCounts;
	}

	@Override public void loadTotalStepCountAsync() {
		threadPool.run(new ICMThreadPoolListener() {
			// Carries the sum from onRun to onComplete, since the two callbacks share only this
			// listener object.
			public int totalSteps;

			@Override public void onRun() {

				totalSteps = sumAllStepCounts();
			}

			@Override public void onComplete() {
				// Passes the stored total to listeners through the inherited notifyListener.
				notifyListener(listener -> listener.onTotalStepsLoaded(totalSteps));
			}
		});
	}

	@Override public SparseIntArray getMonthlyStepCounts(long dayTime) {
		SparseIntArray monthlyStepCounts = new SparseIntArray();
		// Only the year of dayTime matters; keys 0..11 are Calendar MONTH values, 0 being January.
		int year = DateUtils.calendarAt(dayTime).get(Calendar.YEAR);
		for (int i = 0; i < 12; i++) {
			monthlyStepCounts.put(i, sumForMonth(year, i));
		}
		return monthlyStepCounts;
	}

private int sumForMonth(int year, int month) {
	// Start is 00:00:00.000 on day 1 in the default zone. End is dayCount calendar days later, and
	// between stops 1 ms before it (it includes both ends).
	int dayCount = DateUtils.daysInMonth(year, month);
	Calendar calendar = Calendar.getInstance();
	calendar.set(YEAR, year);
	calendar.set(MONTH, month);
	calendar.set(DAY_OF_MONTH, 1);
	calendar.set(HOUR_OF_DAY, 0);
	calendar.set(MINUTE, 0);
	calendar.set(SECOND, 0);
	calendar.set(MILLISECOND, 0);
	long startAt = calendar.getTimeInMillis();
	// Adding the month's length reaches 00:00 on day 1 of the next month. Example: a 28-day month
	// gives endAt 28 days after startAt, and the query stops 1 ms earlier.
	calendar.add(DAY_OF_MONTH, dayCount);
	long endAt = calendar.getTimeInMillis();
	List<DailyStepCountEntity> list = queryRange(startAt, endAt - 1);
	// Null from queryRange means no usable store or a failed query, reported as 0.
	if (list == null) {
		return 0;
	} else {
		int result = 0;
		for (DailyStepCountEntity entity : list) {
			if (entity == null) {
				continue;
			}
			result += entity.getStepCount();
		}
		return result;
	}
}

private List<DailyStepCountEntity> queryRange(long startAt, long endAt) {
	if (store == null || store.isClosed()) return null;
	try {
		Query<DailyStepCountEntity> query =
				entityBox.query().between(DailyStepCountEntity_.dayTime, startAt, endAt).build();
		return query.find();
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}

@Override public int sumTodayStepCount() {
	return sumDayStepCount(System.currentTimeMillis());
}

@Override public int sumDayStepCount(long dayAt) {
	if (store == null || store.isClosed()) return 0;
	int result = 0;
	try {
		long startAt = DateUtils.dayStartForRange(dayAt);
		// Fixed 24-hour window from dayStartForRange(dayAt): with startAt S, endAt is S +
		// 86,399,999.
		long endAt = startAt + MILLIS_PER_DAY - 1;
		QueryBuilder<DailyStepCountEntity> queryBuilder = entityBox.query();
		queryBuilder.between(DailyStepCountEntity_.dayTime, startAt, endAt);
		Query<DailyStepCountEntity> query = queryBuilder.build();
		List<DailyStepCountEntity> list = query.find();
		for (DailyStepCountEntity entity : list) {
			if (entity == null) {
				continue;
			}
			result += entity.getStepCount();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	return result;
}

@Override public long getLastStepTime() {
	long result = DateUtils.now();
	long lastStepTime = prefs.getLong(LAST_STEP_TIME_KEY, result);
	// Returns the later of the stored value and now, with now as the default when nothing is
	// stored.
	return lastStepTime < result ? result : lastStepTime;
}

@Override public long getFirstStepTime() {
	// -1 marks no stored value; now is then written with apply, which updates the in-memory
	// preferences at once, so the re-read returns it.
	long firstTime = prefs.getLong(FIRST_STEP_TIME_KEY, -1L);
	if (firstTime == -1L) {
		firstTime = DateUtils.now();
		prefs.edit().putLong(FIRST_STEP_TIME_KEY, firstTime).apply();
	}
	return prefs.getLong(FIRST_STEP_TIME_KEY, -1L);
}

@Override public SparseIntArray getHourlyStepCounts(long dayTimeAtStartOfDay) {
	SparseIntArray stepCounts = new SparseIntArray();
	Calendar calendar = DateUtils.calendarAt(dayTimeAtStartOfDay);
	// Goes back to hour -1, so the first add lands on hour 0. Keys 0..23 each sum the rows within
	// their own hour.
	calendar.add(HOUR_OF_DAY, -calendar.get(HOUR_OF_DAY) - 1);
	for (int i = 0; i < 24; i++) {
		calendar.add(HOUR_OF_DAY, 1);
		stepCounts.put(i, sumHour(calendar.getTimeInMillis()));
	}
	return stepCounts;
}

/**
 * Unlike setDayCups, dayTime is used as passed, both as the row key and in the first and last
 * bound checks. setTodayStepCount passes a day start, the key getDayStepCount looks up; other
 * callers must pass one too for that lookup to find the row.
 */
@Override public void setDayStepCount(final long dayTime, int stepCount) {
	if (store == null || store.isClosed()) return;
	try {
		// getFirstStepTime writes now when nothing is stored, so this read does not return -1.
		long firstStepTime = getFirstStepTime();
		long lastStepTime = getLastStepTime();
		if (firstStepTime == -1L || dayTime < firstStepTime) {
			prefs.edit().putLong(FIRST_STEP_TIME_KEY, dayTime).apply();
		}
		if (dayTime > lastStepTime) {
			prefs.edit().putLong(LAST_STEP_TIME_KEY, dayTime).apply();
		}
		DailyStepCountEntity entity;
		QueryBuilder<DailyStepCountEntity> queryBuilder = entityBox.query();
		queryBuilder.equal(DailyStepCountEntity_.dayTime, dayTime);
		Query<DailyStepCountEntity> query = queryBuilder.build();
		entity = query.findFirst();
		if (entity == null) {// 第一次数据
			entity = new DailyStepCountEntity();
			entity.setStepCount(0);
			entity.setDayTime(dayTime);
		}
		entity.setStepCount(stepCount);
		// put inserts a new entity or updates the loaded one.
		entityBox.put(entity);
	} catch (Exception e) {
		e.printStackTrace();
	}
}

@Override public int getTodayStepCount() {
	return getDayStepCount(System.currentTimeMillis());
}

@Override public int sumAllStepCounts() {
	if (store == null || store.isClosed()) return 0;
	int result = 0;
	try {
		// getAll loads every row at once; the result is an int total over all days stored.
		List<DailyStepCountEntity> list = entityBox.getAll();
		if (list == null) {
			return result;
		}
		for (DailyStepCountEntity entity : list) {
			if (entity == null) {
				continue;
			}
			result += entity.getStepCount();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	return result;
}

/**
 * Synchronized on the tracker, so concurrent calls cannot both miss today's row and insert two;
 * direct setDayStepCount calls are outside this lock.
 */
@Override public synchronized void setTodayStepCount(final int newStepCount) {
	long dayTime = DateUtils.dayStart(System.currentTimeMillis());
	setDayStepCount(dayTime, newStepCount);
}

	/** The rows within the hour that starts at hourAt (between includes both ends). */
	private int sumHour(long hourAt) {
		// 3,599,999 is one hour in milliseconds minus one, so consecutive hours never both count a
		// row on their shared boundary.
		List<DailyStepCountEntity> list = queryRange(hourAt, hourAt + 3_599_999L);
		int result = 0;
		if (list != null) {
			for (DailyStepCountEntity entity : list) {
				result += entity.getStepCount();
			}
		}
		return result;
	}
}
