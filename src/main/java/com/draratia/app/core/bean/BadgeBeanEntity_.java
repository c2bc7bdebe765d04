package com.draratia.app.core.bean;

import l.a.i_2;
import l.a.n_2;
import l.a.q.p.c;
import l.a.t.b;

/**
 * Properties for entity "BadgeBeanEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BadgeBeanEntity_ implements i_2<BadgeBeanEntity> {
    public static final String __ENTITY_NAME = "BadgeBeanEntity";

    /**
     * Entity ids in use: 1 for DailyStepCountEntity, 2 for DailyActiveTimeEntity, 3 here. Each
     * must stay distinct and stable against the stored model.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __DB_NAME = "BadgeBeanEntity";

    public static final Class<BadgeBeanEntity> __ENTITY_CLASS = BadgeBeanEntity.class;

    public static final b<BadgeBeanEntity> __CURSOR_FACTORY = new BadgeBeanEntityCursor.CursorFactory();

    @c
    public static final IdGetter ID_GETTER = new IdGetter();


    /**
     * (Internal) Entity definition including name, ID, and properties.
     */
    public static final BadgeBeanEntity_ __INSTANCE = new BadgeBeanEntity_();


    /**
     * For each property, the first number equals its index in ALL_PROPERTIES. The second number
     * does not follow from it: count has 3 and 8. Neither number may be renumbered on its own.
     */
    public static final n_2<BadgeBeanEntity>
            id = new n_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    public static final n_2<BadgeBeanEntity>
            badgeId = new n_2<>(__INSTANCE, 1, 2, int.class, "badgeId");

    public static final n_2<BadgeBeanEntity>
            shareTitle = new n_2<>(__INSTANCE, 2, 3, String.class, "shareTitle");

    public static final n_2<BadgeBeanEntity>
            count = new n_2<>(__INSTANCE, 3, 8, int.class, "count");

    public static final n_2<BadgeBeanEntity>
            badgeTitle = new n_2<>(__INSTANCE, 4, 4, String.class, "badgeTitle");

    public static final n_2<BadgeBeanEntity>
            shareContent = new n_2<>(__INSTANCE, 5, 5, String.class, "shareContent");

    public static final n_2<BadgeBeanEntity>
            category = new n_2<>(__INSTANCE, 6, 6, int.class, "category");

    public static final n_2<BadgeBeanEntity>
            creatTime = new n_2<>(__INSTANCE, 7, 7, long.class, "creatTime");


    /**
     * The order here must match each property's first number, from id at 0 to creatTime at 7.
     */
    @SuppressWarnings("unchecked")
    public static final n_2<BadgeBeanEntity>[] ALL_PROPERTIES = new n_2[]{
            id,
            badgeId,
            shareTitle,
            count,
            badgeTitle,
            shareContent,
            category,
            creatTime
    };

    /**
     * Same object as id above, not a second property.
     */
    public static final n_2<BadgeBeanEntity> ID_PROPERTY = id;


    @Override
    public b<BadgeBeanEntity> C() {
        return __CURSOR_FACTORY;
    }

    @Override
    public l.a.t.c<BadgeBeanEntity> M() {
        return ID_GETTER;
    }

    @Override
    public n_2<BadgeBeanEntity> P() {
        return ID_PROPERTY;
    }

    @Override
    public n_2<BadgeBeanEntity>[] v() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<BadgeBeanEntity> x() {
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
    public static final class IdGetter implements l.a.t.c<BadgeBeanEntity> {
        @Override
        public long a(BadgeBeanEntity object) {
            return object.getId();
        }
    }

}
