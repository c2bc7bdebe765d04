/*
 * Describes PlankBean to ObjectBox: its name, its entity id, its three properties, the id getter
 * and the cursor factory. Here the id property comes last, with ordinal 2 and property id 3, and
 * __ID_PROPERTY is an alias of id. The getters return these static constants unchanged.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PlankBean_ implements EntityInfo<PlankBean> {
  public static final String __ENTITY_NAME = "PlankBean";

  public static final int __ENTITY_ID = 7;

  public static final String __DB_NAME = "PlankBean";

  /**
   * Needed before the Property constants, which take it as their owner, because static fields
   * initialize from top to bottom.
   */
  public static final PlankBean_ __INSTANCE = new PlankBean_();

  public static final Property<PlankBean> plankTime = new Property<>(PlankBean_.__INSTANCE, 0, 1, int.class, "plankTime");

  public static final Property<PlankBean> data = new Property<>(PlankBean_.__INSTANCE, 1, 2, long.class, "data");

  public static final Property<PlankBean> id = new Property<>(PlankBean_.__INSTANCE, 2, 3, long.class, "id", true, "id");

  /**
   * Ordinals follow this order, so plankTime is 0, data is 1 and id is 2.
   */
  @SuppressWarnings("unchecked") public static final Property<PlankBean>[] __ALL_PROPERTIES = new Property[]{
      plankTime,
      data,
      id
  };

  public static final Property<PlankBean> __ID_PROPERTY = id;

  public static final Class<PlankBean> __ENTITY_CLASS = PlankBean.class;

  public static final CursorFactory<PlankBean> __CURSOR_FACTORY = new PlankBeanCursor.Factory();

  @Internal
  public static final PlankBeanIdGetter __ID_GETTER = new PlankBeanIdGetter();

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<PlankBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<PlankBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<PlankBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PlankBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PlankBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class PlankBeanIdGetter implements IdGetter<PlankBean> {
    @Override
    public long getId(PlankBean object) {
      // Goes through getId, so it returns 0 until an id is set or assigned by put.
      return object.getId();
    }
  }
}
