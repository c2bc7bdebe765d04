/*
 * Writes LevelBeanEntity objects through an ObjectBox cursor, using the entity's getters for the
 * id, creatTime and level and the property ids from LevelBeanEntity_.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LevelBeanEntityCursor extends Cursor<LevelBeanEntity> {
  public static final LevelBeanEntity_.LevelBeanEntityIdGetter ID_GETTER = LevelBeanEntity_.__ID_GETTER;

  public static final int __ID_level = LevelBeanEntity_.level.id;
  public static final int __ID_creatTime = LevelBeanEntity_.creatTime.id;

  public LevelBeanEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, LevelBeanEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(LevelBeanEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(LevelBeanEntity entity) {
    // Both values travel in one complete put, with zero-id pairs marking the unused slots. An id
    // of 0 asks the store to assign a new one.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_creatTime, entity.getCreatTime(), __ID_level, entity.getLevel(), 0, 0, 0, 0);
    // setId stores the assigned id, so later puts of this object update the same record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<LevelBeanEntity> {
    @Override
    public Cursor<LevelBeanEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new LevelBeanEntityCursor(tx, cursor, boxStore);
    }
  }
}
