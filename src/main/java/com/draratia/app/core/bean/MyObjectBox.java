/*
 * Builds the ObjectBox model as bytes and pairs it, in builder(), with the EntityInfo of each of
 * the eight entities so that a BoxStore can be opened. getModel declares each entity and its
 * properties through the entity and property helpers. Every id passes through uid, so an entity's
 * or property's uid follows from its ids alone. The ids here have to agree with the ones in the
 * Cursor and underscore classes that builder registers.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;
import j.p.a.f.sleep.SleepRecordBeanInfo;

/**
 * The ObjectBox model of the entities in this package and the sleep record, matching their Cursor and `_` classes
 * (entity and property ids). UIDs are this model's own: entity e, property p has uid BASE + e * 100 + p.
 */
public class MyObjectBox {
    /**
     * Shared offset of every uid in this model.
     */
    private static final long BASE = 7_310_400_000_000_000L;
    /**
     * Short names for the property flags used in the property calls below.
     */
    private static final int ID = PropertyFlags.ID;
    private static final int NOT_NULL = PropertyFlags.NOT_NULL;

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each EntityInfo names an entity that getModel declares. Entity 8 comes from
        // SleepRecordBeanInfo in another package.
        builder.entity(DailyStepCountEntity_.__INSTANCE);
        builder.entity(DailyActiveTimeEntity_.__INSTANCE);
        builder.entity(BadgeBeanEntity_.__INSTANCE);
        builder.entity(LevelBeanEntity_.__INSTANCE);
        builder.entity(DrinkCupCountEntity_.__INSTANCE);
        builder.entity(HealthEntry_.__INSTANCE);
        builder.entity(PlankBean_.__INSTANCE);
        builder.entity(SleepRecordBeanInfo.INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder model = new ModelBuilder();
        // Names the highest entity id, 8, with the same uid that entity 8 is given.
        model.lastEntityId(8, uid(8, 0));
        // No indexes or relations are declared, so both last ids are zero.
        model.lastIndexId(0, 0);
        model.lastRelationId(0, 0);

        // The last property id is 5, the highest id used, not the count of three properties; ids 2
        // and 3 are unused in this entity.
        EntityBuilder entity = entity(model, "DailyStepCountEntity", 1, 5);
        property(entity, 1, 1, "id", PropertyType.Long, ID);
        property(entity, 1, 4, "dayTime", PropertyType.Long, NOT_NULL);
        property(entity, 1, 5, "stepCount", PropertyType.Int, NOT_NULL);
        entity.entityDone();

        entity = entity(model, "DailyActiveTimeEntity", 2, 3);
        property(entity, 2, 1, "id", PropertyType.Long, ID);
        property(entity, 2, 2, "activeTime", PropertyType.Long, NOT_NULL);
        property(entity, 2, 3, "dayTime", PropertyType.Long, NOT_NULL);
        entity.entityDone();

        entity = entity(model, "BadgeBeanEntity", 3, 8);
        property(entity, 3, 1, "id", PropertyType.Long, ID);
        property(entity, 3, 2, "badgeId", PropertyType.Int, NOT_NULL);
        property(entity, 3, 3, "shareTitle", PropertyType.String, 0);
        property(entity, 3, 4, "badgeTitle", PropertyType.String, 0);
        property(entity, 3, 5, "shareContent", PropertyType.String, 0);
        property(entity, 3, 6, "category", PropertyType.Int, NOT_NULL);
        property(entity, 3, 7, "creatTime", PropertyType.Long, NOT_NULL);
        property(entity, 3, 8, "count", PropertyType.Int, NOT_NULL);
        entity.entityDone();

        entity = entity(model, "LevelBeanEntity", 4, 3);
        property(entity, 4, 1, "id", PropertyType.Long, ID);
        property(entity, 4, 2, "level", PropertyType.Int, NOT_NULL);
        property(entity, 4, 3, "creatTime", PropertyType.Long, NOT_NULL);
        entity.entityDone();

        entity = entity(model, "DrinkCupCountEntity", 5, 3);
        property(entity, 5, 1, "id", PropertyType.Long, ID);
        property(entity, 5, 2, "dayTime", PropertyType.Long, NOT_NULL);
        property(entity, 5, 3, "drinkCupCount", PropertyType.Int, NOT_NULL);
        entity.entityDone();

        entity = entity(model, "HealthEntry", 6, 5);
        // The id column here is named _id. ObjectBox matches properties by their name in the
        // model.
        property(entity, 6, 1, "_id", PropertyType.Long, ID);
        property(entity, 6, 2, "entryName", PropertyType.String, 0);
        property(entity, 6, 3, "goal", PropertyType.Int, NOT_NULL);
        property(entity, 6, 4, "progressValue", PropertyType.Int, NOT_NULL);
        property(entity, 6, 5, "date", PropertyType.Long, NOT_NULL);
        entity.entityDone();

        entity = entity(model, "PlankBean", 7, 3);
        property(entity, 7, 1, "plankTime", PropertyType.Int, NOT_NULL);
        property(entity, 7, 2, "data", PropertyType.Long, NOT_NULL);
        // The ID flag, not the order of declaration, marks the id property, so here it is listed
        // third.
        property(entity, 7, 3, "id", PropertyType.Long, ID);
        entity.entityDone();

        entity = entity(model, "SleepRecordBean", 8, 4);
        property(entity, 8, 1, "_id", PropertyType.Long, ID);
        property(entity, 8, 2, "dateZeroTime", PropertyType.Long, NOT_NULL);
        property(entity, 8, 3, "sleepTime", PropertyType.Long, NOT_NULL);
        property(entity, 8, 4, "wakeUpTime", PropertyType.Long, NOT_NULL);
        entity.entityDone();
        return model.build();
    }

    private static EntityBuilder entity(ModelBuilder model, String name, int id, int lastPropertyId) {
        // The last property's uid comes from the same formula. USE_NO_ARG_CONSTRUCTOR makes
        // ObjectBox build objects with the no-argument constructor and then set their fields.
        return model.entity(name).id(id, uid(id, 0)).lastPropertyId(lastPropertyId, uid(id, lastPropertyId))
                .flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
    }

    private static void property(EntityBuilder entity, int entityId, int id, String name, int type, int flags) {
        // A flag value of 0 leaves the String properties nullable; NOT_NULL marks the primitive
        // ones.
        entity.property(name, type).id(id, uid(entityId, id)).flags(flags);
    }

    private static long uid(int entityId, int propertyId) {
        // The 100L makes the arithmetic long. For example, uid(3, 7) is BASE + 307. Property ids
        // must stay below 100, or uids would clash, since uid(1, 100) equals uid(2, 0).
        return BASE + entityId * 100L + propertyId;
    }
}
