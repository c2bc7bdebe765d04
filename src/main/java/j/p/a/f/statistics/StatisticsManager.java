/*
 * Steps a statistics view through weeks, months, years or days and reports each period's title and
 * data to StatisticsListener observers.
 */
package j.p.a.f.statistics;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface StatisticsManager extends ICMMgr, ICMObserver<StatisticsListener> {
    /**
     * Only TYPE_ACTIVE_TIME and TYPE_DRINK_CUPS select their own data source, and any other type
     * reads step data.
     */
    int TYPE_MONTH = 1;
    int TYPE_YEAR = 2;
    int TYPE_DAY = 3;
    int TYPE_ACTIVE_TIME = 4;
    int TYPE_DRINK_CUPS = 5;

    /**
     * Any other index is treated as a week.
     */
    int TIME_INDEX_WEEK = 0;
    int TIME_INDEX_MONTH = 1;
    int TIME_INDEX_YEAR = 2;
    int TIME_INDEX_DAY = 3;

    /**
     * Any direction other than DIRECTION_PREVIOUS moves forward.
     */
    int DIRECTION_PREVIOUS = 0;
    int DIRECTION_NEXT = 1;

    /**
     * Must be called before the other methods, which read the calendars it creates.
     */
    void setBaseTime(long time);
    void moveToPeriod(int dataType, int timeFormat, int direction);
    void updatePeriodTitle(int timeFormat, int dataType);
    void refreshPeriod(int timeFormat, int dataType);
}
