/*
 * Describes DailyActiveTimeEntity to ObjectBox: its name, class, the id, activeTime and dayTime
 * properties, and the cursor factory and id getter. DailyActiveTimeEntityCursor takes its property
 * ids from the Property fields here. __INSTANCE is declared before those fields because each
 * Property is built with it as owner.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "DailyActiveTimeEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DailyActiveTimeEntity_ implements EntityInfo<DailyActiveTimeEntity> {
    public static final String __ENTITY_NAME = "DailyActiveTimeEntity";

    /**
     * Different from the entity ids 1 and 3 used by DailyStepCountEntity_ and BadgeBeanEntity_.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __DB_NAME = "DailyActiveTimeEntity";

    public static final Class<DailyActiveTimeEntity> __ENTITY_CLASS = DailyActiveTimeEntity.class;

    public static final CursorFactory<DailyActiveTimeEntity> __CURSOR_FACTORY = new DailyActiveTimeEntityCursor.CursorFactory();

    @Internal
    public static final IdGetter ID_GETTER = new IdGetter();


    /**
     * (Internal) Entity definition including name, ID, and properties.
     */
    public static final DailyActiveTimeEntity_ __INSTANCE = new DailyActiveTimeEntity_();


    /**
     * The trailing true marks this as the id property, which getIdProperty returns.
     */
    public static final Property<DailyActiveTimeEntity>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    /**
     * Position 1 and property id 2; the cursor sends this id when it writes activeTime.
     */
    public static final Property<DailyActiveTimeEntity>
            activeTime = new Property<>(__INSTANCE, 1, 2, long.class, "activeTime");

    public static final Property<DailyActiveTimeEntity>
            dayTime = new Property<>(__INSTANCE, 2, 3, long.class, "dayTime");


    /**
     * The order matches each Property's position argument: 0, 1, 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DailyActiveTimeEntity>[] ALL_PROPERTIES = new Property[]{
            id,
            activeTime,
            dayTime
    };

    public static final Property<DailyActiveTimeEntity> ID_PROPERTY = id;


    @Override
    public CursorFactory<DailyActiveTimeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DailyActiveTimeEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<DailyActiveTimeEntity> getIdProperty() {
        return ID_PROPERTY;
    }

    @Override
    public Property<DailyActiveTimeEntity>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<DailyActiveTimeEntity> getEntityClass() {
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
     * Returns the entity's key for DailyActiveTimeEntityCursor.getId.
     */
    @Internal
    public static final class IdGetter implements io.objectbox.internal.IdGetter<DailyActiveTimeEntity> {
        @Override
        public long getId(DailyActiveTimeEntity object) {
            return object.getId();
        }
    }

}
