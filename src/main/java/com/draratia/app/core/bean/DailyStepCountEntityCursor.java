/*
 * Writes DailyStepCountEntity objects into ObjectBox by sending dayTime and stepCount, with their
 * property ids from DailyStepCountEntity_, in one native collect call, then storing the returned
 * id back in the entity.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

public final class DailyStepCountEntityCursor extends Cursor<DailyStepCountEntity> {
    public static final DailyStepCountEntity_.IdGetter ID_GETTER = DailyStepCountEntity_.ID_GETTER;


    public final static int __ID_dayTime = DailyStepCountEntity_.dayTime.id;
    public final static int __ID_stepCount = DailyStepCountEntity_.stepCount.id;


    public DailyStepCountEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DailyStepCountEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DailyStepCountEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DailyStepCountEntity entity) {
        long dayTime = entity.getDayTime();

        // The int step count is widened to long so it fits a long value slot of the collect call.
        long stepCount = entity.getStepCount();
        entity.id = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_dayTime, dayTime, __ID_stepCount, stepCount, 0, 0, 0, 0);
        // Returning the id just written to entity.id lets callers and later puts refer to the same
        // row.
        return entity.id;
    }

    @Internal
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DailyStepCountEntity> {
        @Override
        public Cursor<DailyStepCountEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DailyStepCountEntityCursor(tx, cursor, boxStore);
        }
    }
}
