/*
 * Keeps one HealthEntry per entry name per day in an ObjectBox store and notifies ReminderListener
 * observers after each write. Each public method first checks that the store exists and is open,
 * either directly or through queryEntries or getEntriesForDay, and otherwise returns null, 0 or
 * nothing. recordEntry sets today's goal, accumulateEntry adds to today's count, and updateEntryAt
 * overwrites the count for any day. All three look up the existing row by the name and the day
 * start, or create one through createEntry, then put it. Read methods query by an exact day start
 * or by a day or week range.
 */
package app.health.reminder;

import android.text.TextUtils;
import android.util.Pair;

import cm.lib.core.im.CMObserverIntelligence;

import com.draratia.app.core.bean.HealthEntry;
import com.draratia.app.core.bean.HealthEntry_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryBuilder.StringOrder;

import cm.belrito.core.MyFactory;
import app.step.core.data.BoxStoreProvider;
import j.p.a.f.settings.SettingsManager;
import app.step.core.util.DateUtils;

import java.util.List;

public class HealthEntryManager extends CMObserverIntelligence<ReminderListener> implements HealthEntryService {

    /**
     * Null when BoxStoreProvider has no store; entryBox is then left null, which is why every
     * method checks boxStore before it touches entryBox.
     */
    public BoxStore boxStore;
    public Box<HealthEntry> entryBox;

    public HealthEntryManager() {
        boxStore = BoxStoreProvider.getStore();
        if (boxStore != null) {
            entryBox = boxStore.boxFor(HealthEntry.class);
        }
    }

    /**
     * Every new entry is stamped with today's start. updateEntryAt overwrites that stamp
     * afterwards when it targets another day. The score argument becomes the entry's weight.
     */
    private HealthEntry createEntry(String entryName, int goal, int count, float score) {
        HealthEntry entry = new HealthEntry();
        entry.setType(entryName).setTimestamp(DateUtils.getTodayStart()).setGoal(goal).setCount(count).setWeight(score);
        return entry;
    }

    /**
     * defaultGoal is returned only when no SettingsManager instance is available; otherwise the
     * result of getNotificationEnable(name) is used as the goal.
     */
    private int getGoalOrDefault(String name, int defaultGoal) {
        SettingsManager manager = MyFactory.getInstance().createInstance(SettingsManager.class);
        if (manager == null) {
            return defaultGoal;
        } else {
            return manager.getNotificationEnable(name);
        }
    }

    /**
     * Returns null when the store is missing or closed, and otherwise every entry whose date lies
     * between begin and end.
     */
    private List<HealthEntry> queryEntries(long begin, long end) {
        if (boxStore == null || boxStore.isClosed()) return null;
        QueryBuilder<HealthEntry> builder = entryBox.query();
        builder.between(HealthEntry_.date, begin, end);
        return builder.build().find();
    }

    // implements
    @Override
    public List<HealthEntry> getEntriesForDay(long day) {
        // The day is normalized to its start and matched by equality, so only rows stored under
        // that day-start value are found.
        if (boxStore == null || boxStore.isClosed()) return null;
        day = DateUtils.dayStart(day);
        QueryBuilder<HealthEntry> queryBuilder = entryBox.query();
        return queryBuilder.equal(HealthEntry_.date, day)
                .order(HealthEntry_.date)
                .build().find();
    }

    @Override
    public float getTotalForDay(long time) {
        List<HealthEntry> entries = getEntriesForDay(DateUtils.dayStart(time));
        // Sums weights, not counts: three entries of 12.5 each give 37.5. No store gives 0.
        float total = 0;
        if (entries == null) return total;
        for (HealthEntry entry : entries) {
            total += entry.getWeight();
        }
        return total;
    }

    @Override
    public List<HealthEntry> getTodayEntries(long day) {
        // The argument is not read; the range always comes from the current time.
        Pair<Long, Long> times = DateUtils.getDayRange(System.currentTimeMillis());
        return queryEntries(times.first, times.second);
    }

    @Override
    public void recordEntry(String entryName, int goal) {
        if (boxStore == null || boxStore.isClosed()) return;
        // An existing row for today keeps its count and only takes the new goal; a new row starts
        // at count 0 with weight 12.5.
        HealthEntry entry = findEntry(entryName, DateUtils.getTodayStart());
        if (entry == null) {
            if (TextUtils.equals(entryName, HealthEntryProps.TYPE_DRINK)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_FRUIT)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_BREATH)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_NECK)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_STRETCH)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_PLANK)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_SLEEP_TIPS)) {
                entry = createEntry(entryName, goal, 0, 12.5F);
            } else {
                // Unknown names are rejected before anything is written, so no row is stored and
                // no listener is called.
                throw new IllegalArgumentException("Illegal entry name : " + entryName);
            }
        } else {
            entry.setGoal(goal);
        }
        entryBox.put(entry);

        // Fired after the put, with the goal that was passed in.
        notifyListener(listener -> listener.onEntryRecorded(entryName, goal));
    }

    @Override
    public void accumulateEntry(String entryName, int count) {
        if (boxStore == null || boxStore.isClosed()) return;
        // A missing row is created with count as its starting value and a goal from settings or
        // the per-type default; an existing row adds count to its stored count.
        HealthEntry entry = findEntry(entryName, DateUtils.getTodayStart());
        int originCount = 0, countValue;
        if (entry == null) {
            if (TextUtils.equals(entryName, HealthEntryProps.TYPE_DRINK)) {
                entry = createEntry(entryName, getGoalOrDefault(entryName, HealthEntryProps.DEFAULT_DRINK_GOAL), count, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_FRUIT)) {
                entry = createEntry(entryName, getGoalOrDefault(entryName, HealthEntryProps.DEFAULT_FRUIT_GOAL), count, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_BREATH)) {
                entry = createEntry(entryName, getGoalOrDefault(entryName, 1), count, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_NECK)) {
                entry = createEntry(entryName, getGoalOrDefault(entryName, 1), count, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_STRETCH)) {
                entry = createEntry(entryName, getGoalOrDefault(entryName, 1), count, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_PLANK)) {
                entry = createEntry(entryName, getGoalOrDefault(entryName, 1), count, 12.5F);
            } else if (TextUtils.equals(entryName, HealthEntryProps.TYPE_SLEEP_TIPS)) {
                // The default goal for sleep tips is 8 * 60 * 60 * 1000 = 28,800,000.
                entry = createEntry(entryName, getGoalOrDefault(entryName, HealthEntryProps.EIGHT_HOURS_MS), count, 12.5F);
            } else {
                throw new IllegalArgumentException("Illegal entry name : " + entryName);
            }
        } else {
            // For example, a stored count of 3 with count 2 becomes 5, and listeners get (3, 5). A
            // new row leaves originCount at 0, so listeners get (0, count).
            originCount = entry.getCount();
            countValue = originCount + count;
            entry.setCount(countValue);
        }
        entryBox.put(entry);

        // originCount is reassigned above, so it cannot be captured by the lambda; these copies
        // are effectively final.
        int raw = originCount, result = entry.getCount();
        notifyListener(listener -> listener.onEntryChanged(entryName, raw, result, false));
    }

    @Override
    public HealthEntry findEntry(String entryName, long day) {
        if (boxStore == null || boxStore.isClosed()) {
            return null;
        }
        HealthEntry result = null;
        QueryBuilder<HealthEntry> queryBuilder = entryBox.query();
        if (queryBuilder == null) {
            return null;
        }
        day = DateUtils.dayStart(day);
        List<HealthEntry> entries = queryBuilder.equal(HealthEntry_.date, day)
                .equal(HealthEntry_.entryName, entryName, StringOrder.CASE_SENSITIVE)
                .order(HealthEntry_.date)
                .build().find();
        if (!entries.isEmpty()) {
            result = entries.get(0);
        }
        return result;
    }

    @Override
    public List<HealthEntry> getWeekEntries(long day) {
        // The argument is not read; the range is the week around the current time.
        Pair<Long, Long> times = DateUtils.getWeekRange(System.currentTimeMillis());
        return queryEntries(times.first, times.second);
    }

    @Override
    public void updateEntryAt(String entryName, int count, long day) {
        if (boxStore == null || boxStore.isClosed()) return;
        HealthEntry entry;
        long key = DateUtils.dayStart(day);
        int originCount;
        List<HealthEntry> entryList = entryBox.query().equal(HealthEntry_.date, key)
                .equal(HealthEntry_.entryName, entryName, StringOrder.CASE_SENSITIVE).build().find();
        if (entryList.size() == 0) {
            entry = createEntry(entryName, getGoalOrDefault(entryName, HealthEntryProps.EIGHT_HOURS_MS), count, 12.5F);
            // createEntry stamped today's start, so the row is moved to the requested day.
            entry.setTimestamp(key);
            originCount = 0;
        } else {
            entry = entryList.get(0);
            originCount = entry.getCount();
            entry.setCount(count);
        }
        entryBox.put(entry);

        int raw = originCount;
        // Effectively final copy of entry, so the lambda can read the count that was stored.
        HealthEntry current = entry;
        notifyListener(listener -> listener.onEntryChanged(entryName, raw, current.getCount(), false));
    }
}
