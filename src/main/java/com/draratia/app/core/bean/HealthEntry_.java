/*
 * Describes HealthEntry to ObjectBox: its entity name and id, the five stored properties with an
 * ordinal and id each, the id getter and the cursor factory. HealthEntryCursor reads the property
 * ids from here, so renumbering one changes which stored property a value goes to. totalScore has
 * no Property because it is transient.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HealthEntry_ implements EntityInfo<HealthEntry> {
  public static final String __ENTITY_NAME = "HealthEntry";

  public static final int __ENTITY_ID = 6;

  public static final String __DB_NAME = "HealthEntry";

  /**
   * Created before the Property constants, because their constructors take it and static fields
   * initialize from top to bottom.
   */
  public static final HealthEntry_ __INSTANCE = new HealthEntry_();

  /**
   * _id is property id 1 and is flagged as the id. The other properties follow with ordinals 1 to
   * 4 and ids 2 to 5.
   */
  public static final Property<HealthEntry> __ID_PROPERTY = new Property<>(HealthEntry_.__INSTANCE, 0, 1, long.class, "_id", true, "_id");

  public static final Property<HealthEntry> entryName = new Property<>(HealthEntry_.__INSTANCE, 1, 2, String.class, "entryName");

  public static final Property<HealthEntry> goal = new Property<>(HealthEntry_.__INSTANCE, 2, 3, int.class, "goal");

  public static final Property<HealthEntry> progressValue = new Property<>(HealthEntry_.__INSTANCE, 3, 4, int.class, "progressValue");

  public static final Property<HealthEntry> date = new Property<>(HealthEntry_.__INSTANCE, 4, 5, long.class, "date");

  /**
   * The order here matches the ordinals, starting with the id property.
   */
  @SuppressWarnings("unchecked") public static final Property<HealthEntry>[] __ALL_PROPERTIES = new Property[]{
      __ID_PROPERTY,
      entryName,
      goal,
      progressValue,
      date
  };

  public static final Property<HealthEntry> __ID_PROPERTY_ = __ID_PROPERTY;

  public static final Class<HealthEntry> __ENTITY_CLASS = HealthEntry.class;

  public static final CursorFactory<HealthEntry> __CURSOR_FACTORY = new HealthEntryCursor.Factory();

  @Internal
  public static final HealthEntryIdGetter __ID_GETTER = new HealthEntryIdGetter();

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<HealthEntry> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<HealthEntry>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HealthEntry> getIdProperty() {
    return __ID_PROPERTY_;
  }

  @Override
  public IdGetter<HealthEntry> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HealthEntry> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class HealthEntryIdGetter implements IdGetter<HealthEntry> {
    @Override
    public long getId(HealthEntry object) {
      // Reads the field directly, so it gives 0 for an object whose _id was never set or assigned.
      return object._id;
    }
  }
}
