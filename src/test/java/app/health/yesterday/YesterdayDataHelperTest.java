/*
 * Robolectric test of the once-a-day summary. It clears the helper's preferences, opens the main
 * activity and switches to the steps page, then expects yesterday's dialog to be showing and one
 * more level row to be stored. It then checks that the helper declines a second showing the same
 * day and allows one again once the stored last show time is moved to an earlier day.
 */
package app.health.yesterday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ranking.ServerSupport;
import app.step.core.data.BoxStoreProvider;
import cm.belrito.core.MyFactory;
import cm.belrito.main.MainActivity;
import com.draratia.app.core.bean.LevelBeanEntity;

/** The steps page shows yesterday's summary once per new day; the first run saves level 1. */
@RunWith(RobolectricTestRunner.class)
public class YesterdayDataHelperTest {
    @Test
    public void yesterdayDialogShowsOncePerDayFromTheStepsPage() {
        YesterdayDataHelper helper = (YesterdayDataHelper) MyFactory.getInstance().createInstance(YesterdayDataService.class);
        // With no stored last show time, the helper allows the summary.
        helper.preferences.edit().clear().apply();
        // Counts the level rows before the activity starts so that only the one new row is
        // checked.
        long levels = BoxStoreProvider.getStore().boxFor(LevelBeanEntity.class).count();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 is the steps page; making it current is what resumes its fragment and lets it
        // show the summary.
        main.getViewBinding().viewPager.setCurrentItem(3, false);
        ServerSupport.pass(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Exactly one level row is added by this first run.
        assertEquals(levels + 1, BoxStoreProvider.getStore().boxFor(LevelBeanEntity.class).count());
        // The showing has stamped today, so a second request the same day is refused.
        assertFalse(helper.shouldShowYesterdayData());
        helper.preferences.edit().putLong(YesterdayDataHelper.KEY_LAST_SHOW_TIME, 0).apply(); // stamped on an earlier day
        assertTrue(helper.shouldShowYesterdayData());
    }
}
