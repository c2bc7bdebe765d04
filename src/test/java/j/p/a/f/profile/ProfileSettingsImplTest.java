/*
 * Checks the profile's distance and calorie formulas with height 200 and weight 50, set on the
 * instance from the shared factory. For 10000 steps the distance must be 8.26 within 0.001, and
 * the calories weight x distance x 0.45, that is 50 x 8.26 x 0.45 = 185.85 within 0.01.
 */
package j.p.a.f.profile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cm.belrito.core.MyFactory;

/** Distance and calories from the profile's height and weight. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsImplTest {
    private final MyFactory factory = MyFactory.getInstance();

    @Test
    public void distanceAndCaloriesFollowTheProfile() {
        ProfileSettings profile = factory.createInstance(ProfileSettings.class);
        profile.setUserHeight(200);
        profile.setUserWeight(50f);
        assertEquals(8.26f, profile.calculateDistance(10_000), 0.001f);
        assertEquals(50f * 8.26f * 0.45f, profile.calculateCalories(10_000), 0.01f);
    }
}
