/*
 * Robolectric tests that store a value at the start of a month's last day and at the start of the
 * next month's first day. They then read these back through the month, day-of-month, week and hour
 * series of steps, active time and drink cups. A value stored at local midnight must appear under
 * its own month and its own day, and its whole amount in hour 0.
 */
package app.activity.tracker;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.step.core.data.BoxStoreProvider;
import app.step.core.util.DateUtils;
import cm.belrito.core.MyFactory;
import com.draratia.app.core.bean.DailyActiveTimeEntity;

/** Series and sums of the trackers over stored days: a month's end, an hour. */
@RunWith(RobolectricTestRunner.class)
public class TrackerSeriesTest {
    private final MyFactory factory = MyFactory.getInstance();

    /**
     * Local midnight of the date: clear() zeroes the time fields before set(). The month is
     * zero-based.
     */
    private static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    @Test
    public void stepsOfAMonthEndOnItsLastDayAndEachHourHasItsOwnCount() {
        StepStats steps = factory.createInstance(StepStats.class);
        steps.setDayStepCount(day(2001, Calendar.JANUARY, 31), 100);
        steps.setDayStepCount(day(2001, Calendar.FEBRUARY, 1), 7);
        // The reference date is June 2001 (month 5). The monthly series is keyed by Calendar month
        // constants, so January and February land apart even though they are one day apart.
        assertEquals(100, steps.getMonthlyStepCounts(day(2001, 5, 1)).get(Calendar.JANUARY));
        assertEquals(7, steps.getMonthlyStepCounts(day(2001, 5, 1)).get(Calendar.FEBRUARY));
        // The daily series is keyed by day of month. Any date in January gives January's days, so
        // key 31 holds the 100 steps.
        assertEquals(100, steps.getDailyStepCounts(day(2001, Calendar.JANUARY, 5)).get(31));
        // The week that contains Wednesday January 31 also holds February 1. Key 5 equals
        // Calendar.THURSDAY, which shows the week is keyed by day-of-week constants.
        assertEquals(7, steps.getWeeklyStepCounts(day(2001, Calendar.JANUARY, 31)).get(5)); // Thursday
        // Stored at midnight, the whole count sits in hour 0, and hour 5 stays at 0.
        assertEquals(100, steps.getHourlyStepCounts(day(2001, Calendar.JANUARY, 31)).get(0));
        assertEquals(0, steps.getHourlyStepCounts(day(2001, Calendar.JANUARY, 31)).get(5));
    }

    /** The tracker writes only today's row; earlier days are put as it stores them. */
    private static void storeActiveTime(long dayTime, long activeTime) {
        DailyActiveTimeEntity entity = new DailyActiveTimeEntity();
        entity.setDayTime(dayTime);
        entity.setActiveTime(activeTime);
        BoxStoreProvider.getStore().boxFor(DailyActiveTimeEntity.class).put(entity);
    }

    @Test
    public void activeTimeOfAMonthEndOnItsLastDayAndEachHourHasItsOwnTime() {
        ActiveTimeStats activeTime = factory.createInstance(ActiveTimeStats.class);
        storeActiveTime(day(2002, Calendar.APRIL, 30), 60_000);
        storeActiveTime(day(2002, Calendar.MAY, 1), 1_000);
        assertEquals(60_000, activeTime.getMonthlyActiveTimes(day(2002, 0, 1)).get(Calendar.APRIL));
        // A time one hour into April 30 still finds the row stored at that day's midnight.
        assertEquals(60_000, activeTime.sumDayActiveTime(day(2002, Calendar.APRIL, 30) + 3_600_000));
        // Hour 12 is empty because the time is counted in hour 0.
        assertEquals(0, activeTime.getHourlyActiveTimes(day(2002, Calendar.APRIL, 30)).get(12));
    }

    @Test
    public void drinkCupsOfAMonthEndOnItsLastDayAndEachHourHasItsOwnCount() {
        DrinkCupStats cups = factory.createInstance(DrinkCupStats.class);
        cups.setDayCups(day(2003, Calendar.JUNE, 30), 6);
        cups.setDayCups(day(2003, Calendar.JULY, 1), 2);
        assertEquals(6, cups.getMonthlyDrinkCups(day(2003, 0, 1)).get(Calendar.JUNE));
        assertEquals(6, cups.getHourlyDrinkCups(day(2003, Calendar.JUNE, 30)).get(0));
        assertEquals(0, cups.getHourlyDrinkCups(day(2003, Calendar.JUNE, 30)).get(23));
        // The first drink time is the day start of June 30, the earlier of the two stored days.
        assertEquals(DateUtils.dayStart(day(2003, Calendar.JUNE, 30)), cups.getFirstDrinkTime());
    }
}
