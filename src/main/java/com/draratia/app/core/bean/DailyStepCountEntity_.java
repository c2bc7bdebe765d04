package com.draratia.app.core.bean;

import l.a.i_2;
import l.a.n_2;
import l.a.q.p.c;
import l.a.t.b;

/**
 * Properties for entity "DailyStepCountEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DailyStepCountEntity_ implements i_2<DailyStepCountEntity> {
    public static final String __ENTITY_NAME = "DailyStepCountEntity";

    /**
     * Entity id 1. DailyActiveTimeEntity uses 2 and BadgeBeanEntity uses 3, so this one must
     * differ from both and stay stable.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __DB_NAME = "DailyStepCountEntity";

    public static final Class<DailyStepCountEntity> __ENTITY_CLASS = DailyStepCountEntity.class;

    public static final b<DailyStepCountEntity> __CURSOR_FACTORY = new DailyStepCountEntityCursor.CursorFactory();

    @c
    public static final IdGetter ID_GETTER = new IdGetter();


    /**
     * (Internal) Entity definition including name, ID, and properties.
     */
    public static final DailyStepCountEntity_ __INSTANCE = new DailyStepCountEntity_();


    public static final n_2<DailyStepCountEntity>
        id = new n_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    /**
     * dayTime and stepCount have 4 and 5 as second numbers, not 2 and 3. The gap is part of the
     * stored model and must be kept.
     */
    public static final n_2<DailyStepCountEntity>
            dayTime = new n_2<>(__INSTANCE, 1, 4, long.class, "dayTime");

    public static final n_2<DailyStepCountEntity>
            stepCount = new n_2<>(__INSTANCE, 2, 5, int.class, "stepCount");


    /**
     * The order must match each property's first number: id 0, dayTime 1, stepCount 2.
     */
    @SuppressWarnings("unchecked")
    public static final n_2<DailyStepCountEntity>[] ALL_PROPERTIES = new n_2[]{
        id,
            dayTime,
            stepCount
    };

    public static final n_2<DailyStepCountEntity> ID_PROPERTY = id;


    @Override
    public b<DailyStepCountEntity> C() {
        return __CURSOR_FACTORY;
    }

    @Override
    public l.a.t.c<DailyStepCountEntity> M() {
        return ID_GETTER;
    }

    @Override
    public n_2<DailyStepCountEntity> P() {
        return ID_PROPERTY;
    }

    @Override
    public n_2<DailyStepCountEntity>[] v() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<DailyStepCountEntity> x() {
        return __ENTITY_CLASS;
    }

    @Override
    public String W() {
        return __DB_NAME;

    }

    @Override
    public String Z() {
        return __ENTITY_NAME;
    }

    @c
    public static final class IdGetter implements l.a.t.c<DailyStepCountEntity> {
        @Override
        public long a(DailyStepCountEntity object) {
            return object.getId();
        }
    }

    @Override
    public int H() {
        return __ENTITY_ID;
    }

}
