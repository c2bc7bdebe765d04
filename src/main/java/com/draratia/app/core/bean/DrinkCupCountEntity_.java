/*
 * Describes DrinkCupCountEntity to ObjectBox: its name, its entity id, the three stored properties
 * with their ordinals and ids, how to read an object's id, and which factory builds its cursor.
 * DrinkCupCountEntityCursor reads the property ids from here on every put, so renumbering a
 * property changes where its value is stored. Every getter returns one of the static constants, so
 * the class holds no per-call state.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DrinkCupCountEntity_ implements EntityInfo<DrinkCupCountEntity> {
  public static final String __ENTITY_NAME = "DrinkCupCountEntity";

  public static final int __ENTITY_ID = 5;

  public static final String __DB_NAME = "DrinkCupCountEntity";

  /**
   * Must be initialized before the Property fields below, because each passes __INSTANCE to its
   * constructor and Java runs static initializers in textual order. If it were moved lower, those
   * fields would receive null.
   */
  public static final DrinkCupCountEntity_ __INSTANCE = new DrinkCupCountEntity_();

  /**
   * The arguments are the owning info, ordinal 0, property id 1, the type, the name, the id flag
   * and the stored name.
   */
  public static final Property<DrinkCupCountEntity> __ID_PROPERTY = new Property<>(DrinkCupCountEntity_.__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DrinkCupCountEntity> dayTime = new Property<>(DrinkCupCountEntity_.__INSTANCE, 1, 2, long.class, "dayTime");

  public static final Property<DrinkCupCountEntity> drinkCupCount = new Property<>(DrinkCupCountEntity_.__INSTANCE, 2, 3, int.class, "drinkCupCount");

  /**
   * Ordinals follow this array's order: id is 0, dayTime is 1 and drinkCupCount is 2.
   */
  @SuppressWarnings("unchecked") public static final Property<DrinkCupCountEntity>[] __ALL_PROPERTIES = new Property[]{
      __ID_PROPERTY,
      dayTime,
      drinkCupCount
  };

  public static final Property<DrinkCupCountEntity> __ID_PROPERTY_ = __ID_PROPERTY;

  public static final Class<DrinkCupCountEntity> __ENTITY_CLASS = DrinkCupCountEntity.class;

  public static final CursorFactory<DrinkCupCountEntity> __CURSOR_FACTORY = new DrinkCupCountEntityCursor.Factory();

  @Internal
  public static final DrinkCupCountEntityIdGetter __ID_GETTER = new DrinkCupCountEntityIdGetter();

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<DrinkCupCountEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DrinkCupCountEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DrinkCupCountEntity> getIdProperty() {
    return __ID_PROPERTY_;
  }

  @Override
  public IdGetter<DrinkCupCountEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DrinkCupCountEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class DrinkCupCountEntityIdGetter implements IdGetter<DrinkCupCountEntity> {
    @Override
    public long getId(DrinkCupCountEntity object) {
      return object.id;
    }
  }
}
