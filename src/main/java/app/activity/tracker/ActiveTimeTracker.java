/*
 * Stores one active-time value per day in an ObjectBox box of DailyActiveTimeEntity keyed by
 * dayTime and answers reads from it. setTodayActiveTime finds or creates today's row and
 * overwrites its value. getDayActiveTime reads one row by exact key, while sumDayActiveTime,
 * sumHour and sumForMonth add up rows whose dayTime lies in an inclusive range. The hourly, daily,
 * weekly and monthly series step a Calendar and call one of those sums per slot, and every store
 * access is preceded by a check that returns 0 or null when the store is missing or closed.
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

import android.util.SparseLongArray;

import app.step.core.data.BoxStoreProvider;
import app.step.core.util.DateUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;

import com.draratia.app.core.bean.DailyActiveTimeEntity;
import com.draratia.app.core.bean.DailyActiveTimeEntity_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.Calendar;
import java.util.List;

public class ActiveTimeTracker extends CMObserver<ActiveTimeListener> implements ActiveTimeStats {

	public final ICMThreadPool threadPool;
	/**
	 * Null when BoxStoreProvider has no store, and entityBox then stays null too; every query path
	 * tests store first, so entityBox is only touched when it exists.
	 */
	public BoxStore store;
	public Box<DailyActiveTimeEntity> entityBox;

	public ActiveTimeTracker() {
		store = BoxStoreProvider.getStore();
		if (store != null) {
			entityBox = store.boxFor(DailyActiveTimeEntity.class);
		}
		threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
	}

	/**
	 * Synchronized on the tracker, so two concurrent calls cannot both miss today's row and each
	 * insert one for the same day.
	 */
	@Override public synchronized void setTodayActiveTime(final long activeTime) {
		if (store == null || store.isClosed()) return;
		try {
			// Rows are keyed by the day start of the current time, the same key getTodayActiveTime
			// looks up through getDayActiveTime.
			long dayStartTime = DateUtils.dayStart(System.currentTimeMillis());
			QueryBuilder<DailyActiveTimeEntity> queryBuilder = entityBox.query();
			queryBuilder.equal(DailyActiveTimeEntity_.dayTime, dayStartTime);
			Query<DailyActiveTimeEntity> query = queryBuilder.build();
			// If several rows share the key, only the first found is updated.
			DailyActiveTimeEntity entity = query.findFirst();
			if (entity == null) {// 第一次数据
				entity = new DailyActiveTimeEntity();
				entity.setDayTime(dayStartTime);
			}
			// The day's value becomes activeTime exactly as passed.
			entity.setActiveTime(activeTime);
			// put inserts a new entity and updates a loaded one, so one call covers both the first
			// write of a day and later writes.
			entityBox.put(entity);
		} catch (Exception e) {
			// Failures are printed and dropped; the caller gets no sign that nothing was stored.
			e.printStackTrace();
		}
	}

	@Override public long getTodayActiveTime() {
		return getDayActiveTime(System.currentTimeMillis());
	}

	@Override public long getDayActiveTime(long timeMillis) {
		// Returns 0 both when the store is unavailable and when the day has no row, so callers
		// cannot tell these apart.
		if (store == null || store.isClosed()) return 0;
		long result = 0;
		try {
			long dayStartAt = DateUtils.dayStart(timeMillis);
			QueryBuilder<DailyActiveTimeEntity> queryBuilder = entityBox.query();
			// Exact match on the day start, so any instant within a day finds that day's row; rows
			// stored under other keys are missed here but may be counted by sumDayActiveTime.
			queryBuilder.equal(DailyActiveTimeEntity_.dayTime, dayStartAt);
			Query<DailyActiveTimeEntity> query = queryBuilder.build();
			List<DailyActiveTimeEntity> list = query.find();
			if (list.size() > 0) {
				DailyActiveTimeEntity entity = list.get(0);
				result = entity.getActiveTime();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override public SparseLongArray getHourlyActiveTimes(long dayTimeAtStartOfDay) {
		SparseLongArray hourlyActiveTimes = new SparseLongArray();
		Calendar calendar = DateUtils.calendarAt(dayTimeAtStartOfDay);
		// Rewinds to one hour before hour 0, so the first add in the loop lands on hour 0.
		// Example: at 00:00, HOUR_OF_DAY is 0, so this goes back 1 hour; the first add returns to
		// 00:00. Keys run 0..23, each the sum of the rows within its own hour.
		calendar.add(HOUR_OF_DAY, -calendar.get(HOUR_OF_DAY) - 1);
		for (int i = 0; i < 24; i++) {
			calendar.add(HOUR_OF_DAY, 1);
			hourlyActiveTimes.put(i, sumHour(calendar.getTimeInMillis()));
		}
		return hourlyActiveTimes;
	}

	@Override public SparseLongArray getDailyActiveTimes(long dayTimeAtStartOfMonth) {
		SparseLongArray dailyActiveTimes = new SparseLongArray();
		Calendar calendar = DateUtils.calendarAt(dayTimeAtStartOfMonth);
		int year = calendar.get(YEAR);
		int month = calendar.get(MONTH);
		calendar.set(DAY_OF_MONTH, 1);
		int dayCount = DateUtils.daysInMonth(year, month);
		// Keys run 1..dayCount, matching day-of-month numbers; day 1 is used as set, and each
		// later key first advances one day. Example: a 30-day month yields keys 1..30 and 30
		// sumDayActiveTime calls.
		for (int i = 1; i < dayCount + 1; i++) {
			if (i > 1) {
				calendar.add(Calendar.DAY_OF_YEAR, 1);
			}
			dailyActiveTimes.put(i, sumDayActiveTime(calendar.getTimeInMillis()));
		}
		return dailyActiveTimes;
	}

	@Override public SparseLongArray getWeeklyActiveTimes(long dayTime) {
		SparseLongArray weeklyActiveTimes = new SparseLongArray();
		Calendar calendar = DateUtils.calendarAt(dayTime);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this lands on the Saturday
		// before and the first add reaches Sunday. Example: a Wednesday (4) goes back 4 days; keys
		// 1..7 then cover Sunday..Saturday.
		calendar.add(DAY_OF_YEAR, -calendar.get(Calendar.DAY_OF_WEEK));
		for (int i = 1; i < 8; i++) {
			calendar.add(DAY_OF_YEAR, 1);
			weeklyActiveTimes.put(i, sumDayActiveTime(calendar.getTimeInMillis()));
		}
		return weeklyActiveTimes;
	}

	@Override public SparseLongArray getMonthlyActiveTimes(long dayTime) {
		SparseLongArray monthlyActiveTimes = new SparseLongArray();
		// Only the year of dayTime matters; keys 0..11 are Calendar MONTH values, 0 being January,
		// each filled by one range query.
		int year = DateUtils.calendarAt(dayTime).get(Calendar.YEAR);
		for (int i = 0; i < 12; i++) {
			monthlyActiveTimes.put(i, sumForMonth(year, i));
		}
		return monthlyActiveTimes;
	}

	//获取当月活跃时间
	private long sumForMonth(int year, int month) {
		int days = DateUtils.daysInMonth(year, month);
		// Starts from the current instant in the default zone, then every field from year down to
		// millisecond is set, leaving 00:00:00.000 on day 1 of the requested month.
		Calendar calendar = Calendar.getInstance();
		calendar.set(YEAR, year);
		calendar.set(MONTH, month);
		calendar.set(DAY_OF_MONTH, 1);
		calendar.set(HOUR_OF_DAY, 0);
		calendar.set(MINUTE, 0);
		calendar.set(SECOND, 0);
		calendar.set(MILLISECOND, 0);
		long startAt = calendar.getTimeInMillis();
		// Adding the month's length reaches 00:00 on day 1 of the next month. Example: for a
		// 31-day month, endAt is 31 days after startAt, and the query stops 1 ms earlier because
		// between includes both ends.
		calendar.add(DAY_OF_MONTH, days);
		long endAt = calendar.getTimeInMillis();
		List<DailyActiveTimeEntity> list = queryRange(startAt, endAt - 1);
		long result = 0;
		// A null list (store unavailable or query failed) and an empty one both give 0.
		if (list != null && !list.isEmpty()) {
			for (DailyActiveTimeEntity entity : list) {
				if (entity == null) {
					continue;
				}
				result += entity.getActiveTime();
			}
		}
		return result;
	}

	private List<DailyActiveTimeEntity> queryRange(long startAt, long endAt) {
		// Null means the store is unavailable or the query threw; each caller here treats it as no
		// rows.
		if (store == null || store.isClosed()) return null;
		try {
			Query<DailyActiveTimeEntity> query =
					entityBox.query().between(DailyActiveTimeEntity_.dayTime, startAt, endAt).build();
			return query.find();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override public long sumTodayActiveTime() {
		return sumDayActiveTime(System.currentTimeMillis());
	}

	/**
	 * Unlike getDayActiveTime, this adds every row whose dayTime lies in a fixed 24-hour window
	 * from dayStartForRange(timeMillis). Example: startAt S gives endAt S + 86,399,999, the last
	 * millisecond before S plus one day.
	 */
	@Override public long sumDayActiveTime(long timeMillis) {
		if (store == null || store.isClosed()) return 0;
		long result = 0;
		try {
			long startAt = DateUtils.dayStartForRange(timeMillis);
			long endAt = startAt + MILLIS_PER_DAY - 1;
			QueryBuilder<DailyActiveTimeEntity> queryBuilder = entityBox.query();
			queryBuilder.between(DailyActiveTimeEntity_.dayTime, startAt, endAt);
			Query<DailyActiveTimeEntity> query = queryBuilder.build();
			List<DailyActiveTimeEntity> list = query.find();
			// An empty list leaves the result at 0; failures are printed and also return 0.
			if (list.size() > 0) {
				for (DailyActiveTimeEntity entity : list) {
					if (entity == null) {
						continue;
					}
					result += entity.getActiveTime();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/** The rows within the hour that starts at hourAt (between includes both ends). */
	private long sumHour(long hourAt) {
		// 3,599,999 is one hour in milliseconds minus one, so consecutive hours never both count a
		// row on their shared boundary.
		List<DailyActiveTimeEntity> list = queryRange(hourAt, hourAt + 3_599_999L);
		long result = 0;
		if (list != null) {
			for (DailyActiveTimeEntity entity : list) {
				result += entity.getActiveTime();
			}
		}
		return result;
	}
}
