package com.draratia.app.core.bean;

import l.a.i_2;
import l.a.n_2;
import l.a.q.p.c;
import l.a.t.b;

/**
 * Properties for entity "DailyActiveTimeEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DailyActiveTimeEntity_ implements i_2<DailyActiveTimeEntity> {
    public static final String __ENTITY_NAME = "DailyActiveTimeEntity";

    /**
     * Entity id 2. DailyStepCountEntity uses 1 and BadgeBeanEntity uses 3, so this one must differ
     * from both and stay stable.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __DB_NAME = "DailyActiveTimeEntity";

    public static final Class<DailyActiveTimeEntity> __ENTITY_CLASS = DailyActiveTimeEntity.class;

    public static final b<DailyActiveTimeEntity> __CURSOR_FACTORY = new DailyActiveTimeEntityCursor.CursorFactory();

    @c
    public static final IdGetter ID_GETTER = new IdGetter();


    /**
     * (Internal) Entity definition including name, ID, and properties.
     */
    public static final DailyActiveTimeEntity_ __INSTANCE = new DailyActiveTimeEntity_();


    /**
     * The first number is the property's index in ALL_PROPERTIES. The second numbers run 1 to 3 in
     * this class. Both must keep matching the stored model.
     */
    public static final n_2<DailyActiveTimeEntity>
            id = new n_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    public static final n_2<DailyActiveTimeEntity>
            activeTime = new n_2<>(__INSTANCE, 1, 2, long.class, "activeTime");

    public static final n_2<DailyActiveTimeEntity>
            dayTime = new n_2<>(__INSTANCE, 2, 3, long.class, "dayTime");


    /**
     * The order must match each property's first number: id 0, activeTime 1, dayTime 2.
     */
    @SuppressWarnings("unchecked")
    public static final n_2<DailyActiveTimeEntity>[] ALL_PROPERTIES = new n_2[]{
            id,
            activeTime,
            dayTime
    };

    public static final n_2<DailyActiveTimeEntity> ID_PROPERTY = id;


    @Override
    public b<DailyActiveTimeEntity> C() {
        return __CURSOR_FACTORY;
    }

    @Override
    public l.a.t.c<DailyActiveTimeEntity> M() {
        return ID_GETTER;
    }

    @Override
    public n_2<DailyActiveTimeEntity> P() {
        return ID_PROPERTY;
    }

    @Override
    public n_2<DailyActiveTimeEntity>[] v() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<DailyActiveTimeEntity> x() {
        return __ENTITY_CLASS;
    }

    @Override
    public int H() {
        return __ENTITY_ID;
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
    public static final class IdGetter implements l.a.t.c<DailyActiveTimeEntity> {
        @Override
        public long a(DailyActiveTimeEntity object) {
            return object.getId();
        }
    }

}
