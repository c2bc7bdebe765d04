/*
 * Describes SleepRecordBean to ObjectBox: its entity name and id, the four persisted properties,
 * the primary key, the cursor factory and how to read an entity's id. The static Property fields
 * are what queries use, as SleepRecordBoxStore does with dateZeroTime. Each getter returns one of
 * the shared static instances, so no per-call objects are created.
 */
package j.p.a.f.sleep;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * SleepRecordBean 的 ObjectBox 实体信息
 * */
public final class SleepRecordBeanInfo implements EntityInfo<SleepRecordBean> {

    public static final String ENTITY_NAME = "SleepRecordBean";
    public static final int ENTITY_ID = 8;
    public static final String TABLE_NAME = ENTITY_NAME;
    public static final Class<SleepRecordBean> ENTITY_CLASS = SleepRecordBean.class;
    public static final CursorFactory<SleepRecordBean> CURSOR_FACTORY = new SleepRecordBeanCursor.Factory();
    @Internal
    public static final SleepRecordIdGetter ID_GETTER = new SleepRecordIdGetter();

    /**
     * Declared before the Property fields because each of them takes INSTANCE as its entity.
     * Static initialisation runs top to bottom.
     */
    public static final SleepRecordBeanInfo INSTANCE = new SleepRecordBeanInfo();

    /**
     * Each property gets its position in ALL_PROPERTIES and a property id. Only _id passes true,
     * which marks it as the id property.
     */
    public static final Property<SleepRecordBean> _id = new Property<>(INSTANCE, 0, 1, long.class, "_id", true, "_id");
    public static final Property<SleepRecordBean> dateZeroTime = new Property<>(INSTANCE, 1, 2, long.class, "dateZeroTime");
    public static final Property<SleepRecordBean> sleepTime = new Property<>(INSTANCE, 2, 3, long.class, "sleepTime");
    public static final Property<SleepRecordBean> wakeUpTime = new Property<>(INSTANCE, 3, 4, long.class, "wakeUpTime");

    /**
     * Ordered to match the ordinals 0 to 3 passed to each Property.
     */
    public static final Property<SleepRecordBean>[] ALL_PROPERTIES = new Property[] {_id, dateZeroTime, sleepTime, wakeUpTime};

    public static final Property<SleepRecordBean> PRIMARY_KEY_PROPERTY = _id;

    @Override
    public Property<SleepRecordBean>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<SleepRecordBean> getIdProperty() {
        return PRIMARY_KEY_PROPERTY;
    }

    @Override
    public IdGetter<SleepRecordBean> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<SleepRecordBean> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public Class<SleepRecordBean> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public String getDbName() {
        // TABLE_NAME is an alias of ENTITY_NAME, so the stored name is the entity name.
        return TABLE_NAME;
    }

    @Internal
    public static final class SleepRecordIdGetter implements IdGetter<SleepRecordBean> {
        @Override
        public long getId(SleepRecordBean object) {
            // Reads the public field directly. ObjectBox treats an id of 0 as an object that has
            // not been stored yet.
            return object._id;
        }

    }
}
