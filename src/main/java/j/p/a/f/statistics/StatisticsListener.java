/*
 * Receives statistics results: a period title with flags for whether earlier and later data exist,
 * then the period's data. Drink cups and steps arrive as int arrays, and active time arrives as
 * long arrays.
 */
package j.p.a.f.statistics;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

public interface StatisticsListener {
    void onTitleUpdated(int statisticType, String title, boolean canGoPrev, boolean canGoNext);
    void onIntDataLoaded(SparseIntArray data, int statisticType, int timeFormat);
    void onStepsDataLoaded(SparseIntArray data, int statisticType, int timeFormat);
    void onLongDataLoaded(SparseLongArray data, int statisticType, int timeFormat);
}
