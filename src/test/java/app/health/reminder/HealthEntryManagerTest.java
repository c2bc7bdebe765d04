/*
 * Robolectric tests of the health entries. They record entries for a fixed day and check the day's
 * total, where each entry's weight is pro-rated by count over goal. They also check that
 * accumulateEntry adds to today's count, that an unknown entry name throws, and that a manager
 * without a box store totals 0.
 */
package app.health.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cm.belrito.core.MyFactory;
import com.draratia.app.core.bean.HealthEntry;

/** The daily health checklist: seven entries, weights pro-rated by count/goal, the day total. */
@RunWith(RobolectricTestRunner.class)
public class HealthEntryManagerTest {
    private final HealthEntryService health = MyFactory.getInstance().createInstance(HealthEntryService.class);

    @Test
    public void dayTotalCountsACompleteEntryWholeAndAPartialOneProRated() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2004, Calendar.MARCH, 3);
        long day = calendar.getTimeInMillis();
        // One hour past midnight on March 3, still inside that day.
        health.updateEntryAt(HealthEntryProps.TYPE_DRINK, 4, day + 3_600_000); // goal 8 from the settings
        health.updateEntryAt(HealthEntryProps.TYPE_BREATH, 1, day); // goal 1: done
        // The drink entry gives 12.5 × 4 / 8 = 6.25 and the finished breath entry gives 12.5, for
        // 18.75. Two hours in, the time still falls on the same day.
        assertEquals(12.5f * 4 / 8 + 12.5f, health.getTotalForDay(day + 7_200_000), 0.001f);
        assertEquals(8, health.findEntry(HealthEntryProps.TYPE_DRINK, day).getGoal());

        // A manager whose boxStore is null returns 0 instead of reading entries.
        HealthEntryManager noStore = new HealthEntryManager();
        noStore.boxStore = null;
        assertEquals(0f, noStore.getTotalForDay(day), 0f);
    }

    @Test
    public void accumulateAddsToTodaysCountAndAnUnknownNameThrows() {
        HealthEntry before = health.findEntry(HealthEntryProps.TYPE_FRUIT, System.currentTimeMillis());
        // findEntry can return null when nothing was logged today, so the count starts from 0.
        int count = before == null ? 0 : before.getCount();
        health.accumulateEntry(HealthEntryProps.TYPE_FRUIT, 50);
        health.accumulateEntry(HealthEntryProps.TYPE_FRUIT, 30);
        // 50 + 30 adds 80 to whatever today already held.
        assertEquals(count + 80, health.findEntry(HealthEntryProps.TYPE_FRUIT, System.currentTimeMillis()).getCount());
        // An entry name that is not one of the known types throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> health.recordEntry("pull_unknown", 1));
    }
}
