/*
 * Checks the daily counter behind drinkOnce. With the stored drink time reset to 0, two calls give
 * a count of 2. Once the stored time is moved back 24 hours, the next call gives 1, so a last
 * drink on an earlier day restarts the count.
 */
package app.drink.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cm.belrito.core.MyFactory;

/** The drink reminder's own daily counter. */
@RunWith(RobolectricTestRunner.class)
public class DrinkSettingsImplTest {
    private final MyFactory factory = MyFactory.getInstance();

    @Test
    public void drinkOnceCountsTodayAndStartsAgainOnANewDay() {
        DrinkSettings drink = factory.createInstance(DrinkSettings.class);
        // Setting the stored time to 0 makes the test start from a count of 0 whatever earlier
        // runs left.
        DrinkSettingsImpl.getPreferences().edit().putLong(DrinkSettingsImpl.KEY_DRINK_TIME, 0).apply();
        drink.drinkOnce();
        drink.drinkOnce();
        assertEquals(2, drink.getTodayDrinkCount());
        DrinkSettingsImpl.getPreferences().edit()
                .putLong(DrinkSettingsImpl.KEY_DRINK_TIME, System.currentTimeMillis() - 86_400_000L).apply();
        drink.drinkOnce();
        assertEquals(1, drink.getTodayDrinkCount());
    }
}
