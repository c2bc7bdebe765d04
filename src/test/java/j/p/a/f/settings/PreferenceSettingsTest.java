/*
 * Reads and writes the pull_neck reminder switch through the shared SettingsManager. It reads as
 * enabled at first; writing 0 turns it off and 1 turns it on again, so the int the setter stores
 * must be what the getter checks. The wake-up time, never written here, is compared with
 * DateUtils.timeOfDay(7, 0).
 */
package j.p.a.f.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.step.core.util.DateUtils;
import cm.belrito.core.MyFactory;

/** The user and reminder settings read each key as the type they write. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceSettingsTest {
    private final MyFactory factory = MyFactory.getInstance();

    @Test
    public void reminderSwitchReadsTheIntItWrites() {
        SettingsManager settings = factory.createInstance(SettingsManager.class);
        assertTrue(settings.isNotificationEnabled("pull_neck"));
        settings.setNotificationEnabled("pull_neck", 0);
        assertFalse(settings.isNotificationEnabled("pull_neck"));
        settings.setNotificationEnabled("pull_neck", 1);
        assertTrue(settings.isNotificationEnabled("pull_neck"));
        assertEquals(DateUtils.timeOfDay(7, 0), settings.getWakeupTime());
    }
}
