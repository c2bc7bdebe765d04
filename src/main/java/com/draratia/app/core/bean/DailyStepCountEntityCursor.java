package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import l.a.q.p.c;
import l.a.t.b;

public final class DailyStepCountEntityCursor extends Cursor<DailyStepCountEntity> {
    public static final DailyStepCountEntity_.IdGetter ID_GETTER = DailyStepCountEntity_.ID_GETTER;


    public final static int __ID_dayTime = DailyStepCountEntity_.dayTime.c;
    public final static int __ID_stepCount = DailyStepCountEntity_.stepCount.c;


    public DailyStepCountEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DailyStepCountEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long r(DailyStepCountEntity entity) {
        return ID_GETTER.a(entity);
    }

    @Override
    public final long v0(DailyStepCountEntity entity) {
        long val = entity.getDayTime();

        // stepCount is an int and is widened to long, because both values go into the long slots
        // of collect004000.
        long val2= entity.getStepCount();
        // The trailing zero pairs are unused slots. The returned id replaces entity.id, so later
        // puts address the same row.
        long __p = collect004000(b_3, entity.id, 3, __ID_dayTime, val, __ID_stepCount, val2, 0, 0, 0, 0);
        entity.id = __p;
        return entity.id;
    }

    @c
    public static final class CursorFactory implements b<DailyStepCountEntity> {
        @Override
        public Cursor<DailyStepCountEntity> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new DailyStepCountEntityCursor(tx, cursor, boxStore);
        }
    }
}
