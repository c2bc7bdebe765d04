/*
 * ObjectBox cursor for SleepRecordBean. Its Factory makes one cursor for each transaction and
 * native handle. getId reads the id through SleepRecordBeanInfo. put writes the three long fields
 * in a single call and stores the id it gets back on the entity.
 */
package j.p.a.f.sleep;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SleepRecordBeanCursor extends Cursor<SleepRecordBean> {
    public SleepRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SleepRecordBeanInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(SleepRecordBean entity) {
        return SleepRecordBeanInfo.ID_GETTER.getId(entity);
    }

    @Override
    public long put(SleepRecordBean entity) {
        // The id is written back to the entity, so a new entity with id 0 gets the id it was
        // stored under, and the next put of the same object updates that row instead of adding
        // one.
        entity._id = collect004000(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                SleepRecordBeanInfo.dateZeroTime.id, entity.dateZeroTime, SleepRecordBeanInfo.sleepTime.id, entity.sleepTime,
                SleepRecordBeanInfo.wakeUpTime.id, entity.wakeUpTime, 0, 0);
        return entity._id;
    }

    @Internal
    public static final class Factory implements CursorFactory<SleepRecordBean> {
        @Override
        public Cursor<SleepRecordBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call gives a fresh cursor bound to the given transaction.
            return new SleepRecordBeanCursor(tx, cursor, boxStore);
        }
    }
}
