/*
 * Writes PlankBean objects through an ObjectBox cursor. put sends data and plankTime with their
 * ids from PlankBean_, then passes the assigned id to setId.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PlankBeanCursor extends Cursor<PlankBean> {
  public static final PlankBean_.PlankBeanIdGetter ID_GETTER = PlankBean_.__ID_GETTER;

  public static final int __ID_plankTime = PlankBean_.plankTime.id;
  public static final int __ID_data = PlankBean_.data.id;

  public PlankBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PlankBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(PlankBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(PlankBean entity) {
    // The id travels as its own argument, not as a property pair, even though PlankBean_ lists it
    // last. Zero pairs fill the unused slots.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_data, entity.getData(), __ID_plankTime, entity.getPlankTime(), 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<PlankBean> {
    @Override
    public Cursor<PlankBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PlankBeanCursor(tx, cursor, boxStore);
    }
  }
}
