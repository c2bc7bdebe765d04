/*
 * Contract for storing daily health entries and notifying ReminderListener observers when they
 * change. It has query methods by day and by range, and three write methods that differ in how
 * they treat the count.
 */
package app.health.reminder;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.draratia.app.core.bean.HealthEntry;

import java.util.List;

public interface HealthEntryService extends ICMMgr, ICMObserver<ReminderListener> {

    List<HealthEntry> getEntriesForDay(long timestamp);

    /**
     * Calculate total points scored of the day.
     */
    float getTotalForDay(long timestamp);

    List<HealthEntry> getTodayEntries(long timestamp);

    List<HealthEntry> getWeekEntries(long timestamp);

    void recordEntry(String entryName, int goal);

    /**
     * Adds count to today's row, while updateEntryAt replaces the count on the given day.
     */
    void accumulateEntry(String entryName, int count);

    void updateEntryAt(String entryName, int count, long timestamp);

    HealthEntry findEntry(String entryName, long timestamp);
}
