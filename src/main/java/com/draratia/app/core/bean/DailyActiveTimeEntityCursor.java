/*
 * Writes DailyActiveTimeEntity objects into ObjectBox by passing activeTime and dayTime, each with
 * its property id from DailyActiveTimeEntity_, to one native collect call. CursorFactory creates
 * this cursor for each transaction.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

public final class DailyActiveTimeEntityCursor extends Cursor<DailyActiveTimeEntity> {
    public static final DailyActiveTimeEntity_.IdGetter ID_GETTER = DailyActiveTimeEntity_.ID_GETTER;


    public final static int __ID_activeTime = DailyActiveTimeEntity_.activeTime.id;
    public final static int __ID_dayTime = DailyActiveTimeEntity_.dayTime.id;


    public DailyActiveTimeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DailyActiveTimeEntity_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(DailyActiveTimeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DailyActiveTimeEntity entity) {

        // Both longs fill value slots and the remaining slots are zero. The returned id replaces
        // entity.id, so a new object with id 0 gets a key and later puts update the same row.
        entity.id = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_activeTime, entity.getActiveTime(), __ID_dayTime, entity.getDayTime(), 0, 0, 0, 0);
        return entity.id;
    }

    @Internal
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DailyActiveTimeEntity> {
        @Override
        public Cursor<DailyActiveTimeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DailyActiveTimeEntityCursor(tx, cursor, boxStore);
        }
    }
}
