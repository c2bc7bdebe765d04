/*
 * Describes LevelBeanEntity to ObjectBox: its name, its entity id, the id, level and creatTime
 * properties, the id getter and the cursor factory. LevelBeanEntityCursor takes the level and
 * creatTime ids from here for each put. Every getter returns a static constant, so this class
 * holds no per-call state.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LevelBeanEntity_ implements EntityInfo<LevelBeanEntity> {
  public static final String __ENTITY_NAME = "LevelBeanEntity";

  public static final int __ENTITY_ID = 4;

  public static final String __DB_NAME = "LevelBeanEntity";

  /**
   * Must come before the Property fields, which pass it to their constructors, because Java
   * initializes static fields in textual order.
   */
  public static final LevelBeanEntity_ __INSTANCE = new LevelBeanEntity_();

  /**
   * Ordinal 0 and property id 1, marked as the id, with the stored name "id".
   */
  public static final Property<LevelBeanEntity> __ID_PROPERTY = new Property<>(LevelBeanEntity_.__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<LevelBeanEntity> level = new Property<>(LevelBeanEntity_.__INSTANCE, 1, 2, int.class, "level");

  public static final Property<LevelBeanEntity> creatTime = new Property<>(LevelBeanEntity_.__INSTANCE, 2, 3, long.class, "creatTime");

  /**
   * The array order equals the ordinals: id, level, creatTime.
   */
  @SuppressWarnings("unchecked") public static final Property<LevelBeanEntity>[] __ALL_PROPERTIES = new Property[]{
      __ID_PROPERTY,
      level,
      creatTime
  };

  /**
   * The same object as __ID_PROPERTY, and the one getIdProperty returns.
   */
  public static final Property<LevelBeanEntity> __ID_PROPERTY_ = __ID_PROPERTY;

  public static final Class<LevelBeanEntity> __ENTITY_CLASS = LevelBeanEntity.class;

  public static final CursorFactory<LevelBeanEntity> __CURSOR_FACTORY = new LevelBeanEntityCursor.Factory();

  @Internal
  public static final LevelBeanEntityIdGetter __ID_GETTER = new LevelBeanEntityIdGetter();

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<LevelBeanEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<LevelBeanEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<LevelBeanEntity> getIdProperty() {
    return __ID_PROPERTY_;
  }

  @Override
  public IdGetter<LevelBeanEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LevelBeanEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class LevelBeanEntityIdGetter implements IdGetter<LevelBeanEntity> {
    @Override
    public long getId(LevelBeanEntity object) {
      return object.getId();
    }
  }
}
