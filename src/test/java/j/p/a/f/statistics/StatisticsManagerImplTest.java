/*
 * Checks the step statistics of a week and of a month built from two stored days, and the flags
 * that say whether an earlier or later period can be shown. The anonymous listener copies the step
 * data and the two flags into fields. load clears the data, runs one request and waits until the
 * listener fills it again, so each block of assertions reads the answer to its own request.
 */
package j.p.a.f.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.tracker.StepStats;
import app.ranking.ServerSupport;
import cm.belrito.core.MyFactory;

/** Statistics of a week and a month over stored days, with the prev/next flags. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerImplTest {
    private SparseIntArray steps;
    private boolean canPrev;
    private boolean canNext;

    private final StatisticsListener listener = new StatisticsListener() {
        @Override
        public void onTitleUpdated(int statisticType, String title, boolean canGoPrev, boolean canGoNext) {
            canPrev = canGoPrev;
            canNext = canGoNext;
        }

        @Override
        public void onIntDataLoaded(SparseIntArray data, int statisticType, int timeFormat) {
        }

        @Override
        public void onStepsDataLoaded(SparseIntArray data, int statisticType, int timeFormat) {
            steps = data;
        }

        @Override
        public void onLongDataLoaded(SparseLongArray data, int statisticType, int timeFormat) {
        }
    };

    /**
     * Gives the epoch millis for an hour of March 1995 in the default time zone. clear() comes
     * first so that the current time's seconds and milliseconds are dropped rather than kept by
     * set().
     */
    private static long day(int dayOfMarch, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1995, Calendar.MARCH, dayOfMarch, hour, 0);
        return calendar.getTimeInMillis();
    }

    private void load(Runnable request) throws Exception {
        steps = null;
        request.run();
        ServerSupport.waitFor(() -> steps != null);
    }

    @Test
    public void weekAndMonthOfStoredStepsWithPrevAndNext() throws Exception {
        StepStats stepStats = MyFactory.getInstance().createInstance(StepStats.class);
        stepStats.setDayStepCount(day(6, 0), 10); // Monday, the first step day
        stepStats.setDayStepCount(day(8, 0), 20);
        StatisticsManager statistics = MyFactory.getInstance().createInstance(StatisticsManager.class);
        statistics.addListener(listener);
        statistics.setBaseTime(day(8, 12));

        load(() -> statistics.refreshPeriod(StatisticsManager.TIME_INDEX_WEEK, 0));
        // Week keys are Calendar day-of-week numbers: March 6, 1995 is a Monday (2) and March 8 a
        // Wednesday (4).
        assertEquals(10, steps.get(2));
        assertEquals(20, steps.get(4));
        // The week holds the first stored step day, so the test expects no earlier week but a
        // later one.
        assertFalse(canPrev);
        assertTrue(canNext);

        load(() -> statistics.refreshPeriod(StatisticsManager.TIME_INDEX_MONTH, 0));
        assertEquals(10, steps.get(6));
        assertEquals(20, steps.get(8));
        // The month is keyed by day of month, with one entry for each of March's 31 days.
        assertEquals(31, steps.size());

        load(() -> statistics.moveToPeriod(0, StatisticsManager.TIME_INDEX_WEEK, StatisticsManager.DIRECTION_NEXT));
        // The next week has no stored steps, so its Wednesday reads 0, and an earlier week now
        // exists.
        assertEquals(0, steps.get(4));
        assertTrue(canPrev);
        statistics.removeListener(listener);
    }
}
