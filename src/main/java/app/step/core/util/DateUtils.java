package app.step.core.util;

import android.util.Pair;

import java.util.Calendar;

/**
 * Day and time helpers of the steps module, in the default time zone.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Calendar calendarAt(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /** 00:00:00.000 of the day that holds time. */
    public static long dayStart(long time) {
        return app.core.util.DateUtils.INSTANCE.startOfDay(time);
    }

    public static long getTodayStart() {
        return dayStart(now());
    }

    public static long dayStartForRange(long time) {
        return dayStart(time);
    }

    /** The day that holds time, as its start. */
    public static long dayOf(long time) {
        return dayStart(time);
    }

    /** Minutes since the epoch. */
    public static long currentMinute() {
        return now() / 60_000L;
    }

    /** month is 0-based, as in Calendar.MONTH. */
    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Today at hour:minute. */
    public static long timeOfDay(int hour, int minute) {
        Calendar calendar = calendarAt(dayStart(now()));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    /** The time of day of time, moved onto today. */
    public static long normalizeTime(long time) {
        Calendar stored = calendarAt(time);
        return timeOfDay(stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE))
                + stored.get(Calendar.SECOND) * 1000L + stored.get(Calendar.MILLISECOND);
    }

    /** The first and last millisecond of the day that holds time. */
    public static Pair<Long, Long> getDayRange(long time) {
        long start = dayStart(time);
        return new Pair<>(start, start + 86_399_999L);
    }

    /** The first and last millisecond of the week (from the locale's first day) that holds time. */
    public static Pair<Long, Long> getWeekRange(long time) {
        Calendar calendar = calendarAt(dayStart(time));
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        return new Pair<>(start, calendar.getTimeInMillis() - 1);
    }
}
