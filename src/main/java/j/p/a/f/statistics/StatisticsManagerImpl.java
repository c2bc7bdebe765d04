package j.p.a.f.statistics;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.UtilsLog;

import cm.belrito.core.MyFactory;
import app.activity.tracker.ActiveTimeStats;
import app.activity.tracker.DrinkCupStats;
import app.activity.tracker.StepStats;
import app.step.core.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps one calendar per granularity, so each of week, month, year and day keeps its own position
 * when the user switches between them.
 */
public class StatisticsManagerImpl extends CMObserver<StatisticsListener> implements StatisticsManager {
    public final StepStats stepStats;
    public final ActiveTimeStats activeTimeStats;
    public final DrinkCupStats drinkCupStats;

    /**
     * Null until setBaseTime. moveToPeriod, updatePeriodTitle and refreshPeriod throw
     * NullPointerException if called before it.
     */
    public Calendar weekCalendar;
    public Calendar monthCalendar;
    public Calendar yearCalendar;
    public Calendar dayCalendar;
    public final ICMThreadPool threadPool;

    public StatisticsManagerImpl() {
        stepStats = MyFactory.getInstance().createInstance(StepStats.class);
        activeTimeStats = MyFactory.getInstance().createInstance(ActiveTimeStats.class);
        drinkCupStats = MyFactory.getInstance().createInstance(DrinkCupStats.class);
        threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
    }

    /**
     * Computes period range information for a given time, time index, and data type.
     * Analyzes if previous/next periods exist based on available data timestamps.
     *
     * @param timeMillis The time in milliseconds to compute range for
     * @param timeIndex The index indicating the type of time period (month/year/day/week)
     * @param dataType The type of data (determines which stats provider to use)
     * @return A boolean array where: [0] = whether there is data available for previous period, [1] = whether there is data available for next period
     */
    private boolean[] computePeriodRange(long timeMillis, int timeIndex, int dataType) {
        Calendar calendar = DateUtils.calendarAt(timeMillis);
        boolean[] result = new boolean[2];
        long firstTimestamp, lastTimestamp;
        // Only drink data has its own bounds. Every other type, including active time, is bounded
        // by step timestamps.
        if (dataType == StatisticsManager.TYPE_DRINK_CUPS) {
            firstTimestamp = drinkCupStats.getFirstDrinkTime();
            lastTimestamp = drinkCupStats.getLastDrinkTime();
        } else {
            firstTimestamp = stepStats.getFirstStepTime();
            lastTimestamp = stepStats.getLastStepTime();
        }

        switch (timeIndex) {
            case TIME_INDEX_MONTH:
                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.MONTH, -1);
                // Probe the last day of the previous month at the input's time of day. A previous
                // period exists if that moment is at or after the first record.
                calendar.set(Calendar.DAY_OF_MONTH, DateUtils.daysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
                result[0] = calendar.getTimeInMillis() >= firstTimestamp;

                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.MONTH, 1);
                // Probe day 1 of the next month. A next period exists if that moment is at or
                // before the last record.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                result[1] = calendar.getTimeInMillis() <= lastTimestamp;
                break;
            case TIME_INDEX_YEAR:
                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.YEAR, -1);
                // The previous year probes 31 December and the next year probes 1 January, with
                // the time of day kept.
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                result[0] = calendar.getTimeInMillis() >= firstTimestamp;

                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.YEAR, 1);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                result[1] = calendar.getTimeInMillis() <= lastTimestamp;
                break;
            case TIME_INDEX_DAY:
                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.DATE, -1);
                // The previous day probes 23:59 and the next day probes 00:01, with seconds and
                // milliseconds kept from the input.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                result[0] = calendar.getTimeInMillis() >= firstTimestamp;

                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.DATE, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 1);
                result[1] = calendar.getTimeInMillis() <= lastTimestamp;
                break;
            case TIME_INDEX_WEEK:
            default:
                calendar.setTimeInMillis(timeMillis);
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so weeks run Sunday to Saturday,
                // as in the title. Example: Wednesday the 10th (4) minus 7 is the 3rd, plus 3 is
                // Saturday the 6th.
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DATE, -7);
                calendar.add(Calendar.DATE, 7 - dayOfWeek);
                result[0] = calendar.getTimeInMillis() >= firstTimestamp;

                calendar.setTimeInMillis(timeMillis);
                calendar.add(Calendar.DATE, 7);
                // Example: Wednesday the 10th plus 7 is the 17th, minus 3 is Sunday the 14th, the
                // first day of the next week.
                calendar.add(Calendar.DATE, -dayOfWeek + 1);
                result[1] = calendar.getTimeInMillis() <= lastTimestamp;
        }

        return result;
    }

    /**
     * Executes a background task to load statistics data for a specific time period.
     * Runs asynchronously using a thread pool to fetch data from the appropriate stats provider
     * based on the specified data type and time index. Results are dispatched to listeners
     * in the appropriate format.
     *
     * @param timeMillis The timestamp representing the target period to retrieve data for
     * @param dataType The type of statistics to retrieve (steps, active times, or drink cups)
     * @param timeIndex The index indicating whether to retrieve hourly, daily, weekly, monthly, or yearly data
     */
    private void requestData(long timeMillis, int dataType, int timeIndex) {
        UtilsLog.logD("nevermore", "requestData: " + dataType + ",timeIndex:" + timeIndex);
        // onRun fills intData or longData according to dataType, and onComplete reads that field
        // afterwards.
        threadPool.run(new ICMThreadPoolListener() {
            private SparseIntArray intData;
            private SparseLongArray longData;

            @Override
            public void onComplete() {
                super.onComplete();
                switch (dataType) {
                    case TYPE_DRINK_CUPS:
                        // Drink cups go through onIntDataLoaded. TYPE_MONTH, TYPE_YEAR, TYPE_DAY
                        // and unknown types are treated as steps.
                        notifyListener(l -> l.onIntDataLoaded(intData, dataType, timeIndex));
                        break;
                    case TYPE_ACTIVE_TIME:
                        notifyListener(l -> l.onLongDataLoaded(longData, dataType, timeIndex));
                        break;
                    default:
                        notifyListener(l -> l.onStepsDataLoaded(intData, dataType, timeIndex));
                        break;
                }
            }

            @Override
            public void onRun() {
                // In every branch, TIME_INDEX_WEEK and any unknown index load weekly data.
                switch (dataType) {
                    case TYPE_DRINK_CUPS:
                        switch (timeIndex) {
                            case TIME_INDEX_MONTH:
                                intData = drinkCupStats.getDailyDrinkCups(timeMillis);
                                break;
                            case TIME_INDEX_YEAR:
                                intData = drinkCupStats.getMonthlyDrinkCups(timeMillis);
                                break;
                            case TIME_INDEX_DAY:
                                intData = drinkCupStats.getHourlyDrinkCups(timeMillis);
                                break;
                            case TIME_INDEX_WEEK:
                            default:
                                intData = drinkCupStats.getWeeklyDrinkCups(timeMillis);
                                break;
                        }
                        break;
                    case TYPE_ACTIVE_TIME:
                        switch (timeIndex) {
                            case TIME_INDEX_MONTH:
                                longData = activeTimeStats.getDailyActiveTimes(timeMillis);
                                break;
                            case TIME_INDEX_YEAR:
                                longData = activeTimeStats.getMonthlyActiveTimes(timeMillis);
                                break;
                            case TIME_INDEX_DAY:
                                longData = activeTimeStats.getHourlyActiveTimes(timeMillis);
                                break;
                            case TIME_INDEX_WEEK:
                            default:
                                longData = activeTimeStats.getWeeklyActiveTimes(timeMillis);
                                break;
                        }
                        break;
                    default:
                        switch (timeIndex) {
                            case TIME_INDEX_MONTH:
                                intData = stepStats.getDailyStepCounts(timeMillis);
                                break;
                            case TIME_INDEX_YEAR:
                                intData = stepStats.getMonthlyStepCounts(timeMillis);
                                break;
                            case TIME_INDEX_DAY:
                                intData = stepStats.getHourlyStepCounts(timeMillis);
                                break;
                            case TIME_INDEX_WEEK:
                            default:
                                intData = stepStats.getWeeklyStepCounts(timeMillis);
                                break;
                        }
                }
            }
        });
    }

    /**
     * Updates the current statistics time period by moving forward or backward
     * based on the specified direction. This method adjusts the appropriate calendar
     * (week, month, year, or day) value by adding or subtracting one unit.
     *
     * @param dataType identifies the category of statistics
     * @param timeFormat specifies the time granularity (week, month, year, or day)
     * @param direction 0 moves backward, any other value moves forward in time
     */
    @Override
    public void moveToPeriod(int dataType, int timeFormat, int direction) {
        // Moves the stored calendar itself, so the new position persists for later refreshes.
        long period = 0;
        switch (timeFormat) {
            case TIME_INDEX_MONTH:
                // Calendar clamps the day and the clamp sticks: 31 January moved forward gives 28
                // or 29 February, and forward again gives 28 or 29 March.
                monthCalendar.add(Calendar.MONTH, direction == DIRECTION_PREVIOUS ? -1 : 1);
                period = monthCalendar.getTimeInMillis();
                break;
            case TIME_INDEX_YEAR:
                // 29 February moved by one year gives 28 February.
                yearCalendar.add(Calendar.YEAR, direction == DIRECTION_PREVIOUS ? -1 : 1);
                period = yearCalendar.getTimeInMillis();
                break;
            case TIME_INDEX_DAY:
                dayCalendar.add(Calendar.DATE, direction == DIRECTION_PREVIOUS ? -1 : 1);
                period = dayCalendar.getTimeInMillis();
                break;
            case TIME_INDEX_WEEK:
            default:
                weekCalendar.add(Calendar.DATE, direction == DIRECTION_PREVIOUS ? -7 : 7);
                period = weekCalendar.getTimeInMillis();
        }
        // The title and range flags are computed on the caller's thread; the data is loaded
        // through the thread pool.
        updatePeriodTitle(timeFormat, dataType);
        requestData(period, dataType, timeFormat);
    }

    /**
     * Updates the displayed period title for statistics based on the specified time format and data type.
     * Formats the title according to the time period type (day, week, month, or year)
     * and notifies listeners with the updated title and data availability range.
     *
     * @param timeIndex the time period format (1=month, 2=year, 3=day, otherwise week)
     * @param statisticType the type of statistic to display for the given period
     */
    @Override
    public void updatePeriodTitle(int timeIndex, int statisticType) {
        String title = "";
        // A working copy, so the week arithmetic below does not move the stored calendars.
        Calendar calendar = Calendar.getInstance();
        switch (timeIndex) {
            case TIME_INDEX_MONTH:
                // Titles use the default locale, so month names follow the device language.
                SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
                title = monthFormat.format(new Date(monthCalendar.getTimeInMillis()));
                calendar.setTimeInMillis(monthCalendar.getTimeInMillis());

                break;
            case TIME_INDEX_YEAR:
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                title = yearFormat.format(new Date(yearCalendar.getTimeInMillis()));

                calendar.setTimeInMillis(yearCalendar.getTimeInMillis());
                break;
            case TIME_INDEX_DAY:
                SimpleDateFormat dayFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                title = dayFormat.format(new Date(dayCalendar.getTimeInMillis()));
                calendar.setTimeInMillis(dayCalendar.getTimeInMillis());
                break;
            case TIME_INDEX_WEEK:
            default:
                calendar.setTimeInMillis(weekCalendar.getTimeInMillis());
                SimpleDateFormat fmt = new SimpleDateFormat("MMM dd", Locale.getDefault());
                String start, end;
                long ts;
                // Step back to Sunday. Example: Wednesday the 10th (4) goes back 3 to Sunday the
                // 7th, and adding 6 gives Saturday the 13th, so an English locale shows "Mar 07 -
                // Mar 13" in March.
                int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayInWeek == Calendar.SUNDAY) {
                    ts = calendar.getTimeInMillis();
                } else {
                    calendar.add(Calendar.DATE, -dayInWeek + 1);
                    ts = calendar.getTimeInMillis();
                }
                start = fmt.format(new Date(ts));

                calendar.add(Calendar.DATE, 6);

                ts = calendar.getTimeInMillis();
                end = fmt.format(new Date(ts));

                title = String.format(Locale.getDefault(), "%s - %s", start, end);
                // Reset so the range check sees the stored position instead of the Saturday
                // computed above.
                calendar.setTimeInMillis(weekCalendar.getTimeInMillis());
                break;
        }
        boolean[] result = computePeriodRange(calendar.getTimeInMillis(), timeIndex, statisticType);
        // title is reassigned in the switch, so the lambda needs this effectively final copy.
        String t = title;
        notifyListener(l -> l.onTitleUpdated(statisticType, t, result[0], result[1]));
    }

    /**
     * Refreshes statistics for a specified time period and data type.
     * This method updates the period title and triggers a data request
     * for the appropriate calendar time based on the time format.
     *
     * @param timeFormat identifies the time granularity (year, month, day, or week)
     * @param dataType determines which data set to retrieve (different data types)
     */
    @Override
    public void refreshPeriod(int timeFormat, int dataType) {
        // If either provider is missing, neither a title nor data is sent.
        if (activeTimeStats == null || stepStats == null) {
            return;
        }
        long period = 0;
        switch (timeFormat) {
            case TIME_INDEX_YEAR:
                period = yearCalendar.getTimeInMillis();
                break;
            case TIME_INDEX_MONTH:
                period = monthCalendar.getTimeInMillis();
                break;
            case TIME_INDEX_DAY:
                period = dayCalendar.getTimeInMillis();
                break;
            default:
                period = weekCalendar.getTimeInMillis();
                break;
        }

        updatePeriodTitle(timeFormat, dataType);
        requestData(period, dataType, timeFormat);
    }

    /**
     * Initializes the calendar base time for all time period calendars.
     * This method sets the time for year, month, week, and day calendars
     * to the provided millisecond timestamp, establishing a common reference point
     * for all statistics period calculations.
     *
     * @param millis The timestamp in milliseconds to set as the base time for all calendars
     */
    @Override
    public void setBaseTime(long millis) {
        // Each call replaces all four calendars and discards any earlier navigation. After this
        // the calendars move independently.
        this.yearCalendar = Calendar.getInstance();
        yearCalendar.setTimeInMillis(millis);

        this.monthCalendar = Calendar.getInstance();
        monthCalendar.setTimeInMillis(millis);

        this.weekCalendar = Calendar.getInstance();
        weekCalendar.setTimeInMillis(millis);

        this.dayCalendar = Calendar.getInstance();
        dayCalendar.setTimeInMillis(millis);
    }
}
