/*
 * Checks that nothing is found for the fixed time named noon before any save. Two saves follow,
 * with wake-up times noon - 1 h and noon - 30 min, the same sleep time of noon - 30000000 ms and
 * last arguments a minute apart. A lookup two minutes past noon must return the second save's
 * wake-up and sleep times.
 */
package j.p.a.f.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cm.belrito.core.MyFactory;

/** A day's sleep record saved in ObjectBox and found from any time of that day. */
@RunWith(RobolectricTestRunner.class)
public class SleepRecordBoxStoreTest {
    @Test
    public void sleepRecordIsSavedOncePerDayAndFound() {
        SleepRecordRepository sleep = MyFactory.getInstance().createInstance(SleepRecordRepository.class);
        long noon = 1_100_000_000_000L;
        assertNull(sleep.findSleepRecord(noon));
        sleep.saveSleepRecord(noon - 3_600_000, noon - 30_000_000, noon);
        sleep.saveSleepRecord(noon - 1_800_000, noon - 30_000_000, noon + 60_000);
        SleepRecordBean record = sleep.findSleepRecord(noon + 120_000);
        assertEquals(noon - 1_800_000, record.wakeUpTime);
        assertEquals(noon - 30_000_000, record.sleepTime);
    }
}
