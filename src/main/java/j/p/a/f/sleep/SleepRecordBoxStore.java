/*
 * Stores sleep records in ObjectBox keyed by the day-start timestamp. saveSleepRecord updates the
 * record that findSleepRecord returns for that day, or creates one if there is none. Both methods
 * normalise the date the same way, so a save and a lookup for any moment of one day meet on the
 * same record.
 */
package j.p.a.f.sleep;

import app.step.core.data.BoxStoreProvider;
import app.step.core.util.DateUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class SleepRecordBoxStore implements SleepRecordRepository {

    public BoxStore boxStore;
    public Box<SleepRecordBean> sleepRecordBox;

    public SleepRecordBoxStore() {
        boxStore = BoxStoreProvider.getStore();
        // With no store, sleepRecordBox stays null. Both methods check boxStore first, so they
        // never touch it in that case.
        if (boxStore != null) {
            sleepRecordBox = boxStore.boxFor(SleepRecordBean.class);
        }
    }

    @Override
    public void saveSleepRecord(long wakeUpTimeTimestamp, long sleepTimeTimestamp, long date) {
        if (boxStore == null || boxStore.isClosed()) {
            return;
        }
        // Reusing the found bean keeps its id, so put updates that day's row instead of adding a
        // second one.
        SleepRecordBean bean = findSleepRecord(date);
        if (bean == null) {
            bean = new SleepRecordBean();
        }
        bean.setDateZeroTime(DateUtils.dayStart(date));
        bean.setWakeUpTime(wakeUpTimeTimestamp);
        bean.setSleepTime(sleepTimeTimestamp);
        sleepRecordBox.put(bean);
    }

    @Override
    public SleepRecordBean findSleepRecord(long date) {
        if (boxStore == null || boxStore.isClosed()) {
            return null;
        }
        long dateZeroTime = DateUtils.dayStart(date);
        // findFirst returns null when no record exists for that day.
        return sleepRecordBox.query()
                .equal(SleepRecordBeanInfo.dateZeroTime, dateZeroTime)
                .build()
                .findFirst();
    }
}
