/*
 * Walks the rating schedule through the next-rating time it stores in preferences. After clearing
 * preferences and scheduling, the stored time must be more than 4 days (4 x 86400000 ms) and at
 * most 5 days from now, a window that allows for the midnight it lands on, and no rating is due
 * yet. Setting that time 1 ms into the past makes a rating due, and marking as rated turns it off
 * again even with the past time still stored.
 */
package j.p.a.f.rating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cm.belrito.core.MyFactory;

/** The next rating is due 5 days ahead at local midnight, and never once rated. */
@RunWith(RobolectricTestRunner.class)
public class RatingManagerImplTest {
    @Test
    public void ratingIsDueAfterTheScheduledMidnightUntilRated() {
        RatingManagerImpl rating = (RatingManagerImpl) MyFactory.getInstance().createInstance(RatingManager.class);
        // apply updates the in-memory preferences at once, so the reads that follow already see
        // the change.
        rating.prefs.edit().clear().apply();
        rating.scheduleNextRating();
        assertFalse(rating.isRatingDue());
        long next = rating.prefs.getLong(RatingManagerImpl.KEY_NEXT_RATING_TIME, -1);
        assertTrue(next > System.currentTimeMillis() + 4 * 86_400_000L && next <= System.currentTimeMillis() + 5 * 86_400_000L);
        rating.prefs.edit().putLong(RatingManagerImpl.KEY_NEXT_RATING_TIME, System.currentTimeMillis() - 1).apply();
        assertTrue(rating.isRatingDue());
        rating.markAsRated();
        assertFalse(rating.isRatingDue());
    }
}
