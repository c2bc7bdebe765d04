/*
 * Describes BadgeBeanEntity to ObjectBox: its name, entity id, Java class, each stored property,
 * and the cursor factory and id getter used for reads and writes. BadgeBeanEntityCursor takes its
 * property ids from the static Property fields here, and queries can use the same fields to name
 * columns. __INSTANCE is declared before the Property fields because each of them is built with it
 * as owner, and static fields initialize in textual order.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "BadgeBeanEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BadgeBeanEntity_ implements EntityInfo<BadgeBeanEntity> {
    public static final String __ENTITY_NAME = "BadgeBeanEntity";

    /**
     * Different from the entity ids 1 and 2 used by DailyStepCountEntity_ and
     * DailyActiveTimeEntity_.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __DB_NAME = "BadgeBeanEntity";

    public static final Class<BadgeBeanEntity> __ENTITY_CLASS = BadgeBeanEntity.class;

    public static final CursorFactory<BadgeBeanEntity> __CURSOR_FACTORY = new BadgeBeanEntityCursor.CursorFactory();

    @Internal
    public static final IdGetter ID_GETTER = new IdGetter();


    /**
     * (Internal) Entity definition including name, ID, and properties.
     */
    public static final BadgeBeanEntity_ __INSTANCE = new BadgeBeanEntity_();


    /**
     * The trailing true and "id" mark this as the id property, which ID_PROPERTY and getIdProperty
     * return.
     */
    public static final Property<BadgeBeanEntity>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    public static final Property<BadgeBeanEntity>
            badgeId = new Property<>(__INSTANCE, 1, 2, int.class, "badgeId");

    public static final Property<BadgeBeanEntity>
            shareTitle = new Property<>(__INSTANCE, 2, 3, String.class, "shareTitle");

    /**
     * The second argument is the position in ALL_PROPERTIES and the third is the property id, and
     * the two need not agree: count is at position 3 but has id 8.
     */
    public static final Property<BadgeBeanEntity>
            count = new Property<>(__INSTANCE, 3, 8, int.class, "count");

    public static final Property<BadgeBeanEntity>
            badgeTitle = new Property<>(__INSTANCE, 4, 4, String.class, "badgeTitle");

    public static final Property<BadgeBeanEntity>
            shareContent = new Property<>(__INSTANCE, 5, 5, String.class, "shareContent");

    public static final Property<BadgeBeanEntity>
            category = new Property<>(__INSTANCE, 6, 6, int.class, "category");

    public static final Property<BadgeBeanEntity>
            creatTime = new Property<>(__INSTANCE, 7, 7, long.class, "creatTime");


    /**
     * Listed in the same order as the position argument of each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BadgeBeanEntity>[] ALL_PROPERTIES = new Property[]{
            id,
            badgeId,
            shareTitle,
            count,
            badgeTitle,
            shareContent,
            category,
            creatTime
    };

    public static final Property<BadgeBeanEntity> ID_PROPERTY = id;


    @Override
    public CursorFactory<BadgeBeanEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BadgeBeanEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<BadgeBeanEntity> getIdProperty() {
        return ID_PROPERTY;
    }

    @Override
    public Property<BadgeBeanEntity>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<BadgeBeanEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;

    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Supplies an entity's key to BadgeBeanEntityCursor.getId and to the store through
     * getIdGetter.
     */
    @Internal
    public static final class IdGetter implements io.objectbox.internal.IdGetter<BadgeBeanEntity> {
        @Override
        public long getId(BadgeBeanEntity object) {
            return object.getId();
        }
    }

}
