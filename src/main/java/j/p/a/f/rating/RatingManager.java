/*
 * Records that the user has rated and times the next rating prompt.
 */
package j.p.a.f.rating;

import cm.lib.core.in.ICMMgr;

public interface RatingManager extends ICMMgr {

    void markAsRated();

    boolean isRatingDue();

    void scheduleNextRating();

}
