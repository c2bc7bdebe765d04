/*
 * Describes DailyStepCountEntity to ObjectBox with its name, class, properties, cursor factory and
 * id getter. DailyStepCountEntityCursor reads the dayTime and stepCount property ids from the
 * Property fields here. __INSTANCE is initialized before those fields because each Property takes
 * it as owner.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "DailyStepCountEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DailyStepCountEntity_ implements EntityInfo<DailyStepCountEntity> {
    public static final String __ENTITY_NAME = "DailyStepCountEntity";

    /**
     * Different from the entity ids used by DailyActiveTimeEntity_ and BadgeBeanEntity_.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __DB_NAME = "DailyStepCountEntity";

    public static final Class<DailyStepCountEntity> __ENTITY_CLASS = DailyStepCountEntity.class;

    public static final CursorFactory<DailyStepCountEntity> __CURSOR_FACTORY = new DailyStepCountEntityCursor.CursorFactory();

    @Internal
    public static final IdGetter ID_GETTER = new IdGetter();


    /**
     * (Internal) Entity definition including name, ID, and properties.
     */
    public static final DailyStepCountEntity_ __INSTANCE = new DailyStepCountEntity_();


    public static final Property<DailyStepCountEntity>
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    /**
     * Position 1 but property id 4, while stepCount is position 2 with id 5: positions index
     * ALL_PROPERTIES, and the ids are what the cursor writes.
     */
    public static final Property<DailyStepCountEntity>
            dayTime = new Property<>(__INSTANCE, 1, 4, long.class, "dayTime");

    public static final Property<DailyStepCountEntity>
            stepCount = new Property<>(__INSTANCE, 2, 5, int.class, "stepCount");


    /**
     * Follows the position arguments 0, 1, 2 given to the properties.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DailyStepCountEntity>[] ALL_PROPERTIES = new Property[]{
        id,
            dayTime,
            stepCount
    };

    public static final Property<DailyStepCountEntity> ID_PROPERTY = id;


    @Override
    public CursorFactory<DailyStepCountEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DailyStepCountEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<DailyStepCountEntity> getIdProperty() {
        return ID_PROPERTY;
    }

    @Override
    public Property<DailyStepCountEntity>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<DailyStepCountEntity> getEntityClass() {
        return __ENTITY_CLASS;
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
     * Supplies the key for DailyStepCountEntityCursor.getId.
     */
    @Internal
    public static final class IdGetter implements io.objectbox.internal.IdGetter<DailyStepCountEntity> {
        @Override
        public long getId(DailyStepCountEntity object) {
            return object.getId();
        }
    }

    /**
     * Returns __ENTITY_ID, the value the store uses to identify this entity type.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

}
