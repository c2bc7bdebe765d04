/*
 * Writes DrinkCupCountEntity objects through an ObjectBox cursor. put pairs each stored property's
 * numeric id, taken from DrinkCupCountEntity_, with the entity's value, sends them in one native
 * collect call, then copies the returned id back into the entity.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DrinkCupCountEntityCursor extends Cursor<DrinkCupCountEntity> {
  /**
   * Shared with DrinkCupCountEntity_, so id lookups read the public id field directly.
   */
  public static final DrinkCupCountEntity_.DrinkCupCountEntityIdGetter ID_GETTER = DrinkCupCountEntity_.__ID_GETTER;

  public static final int __ID_dayTime = DrinkCupCountEntity_.dayTime.id;
  public static final int __ID_drinkCupCount = DrinkCupCountEntity_.drinkCupCount.id;

  public DrinkCupCountEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DrinkCupCountEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(DrinkCupCountEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(DrinkCupCountEntity entity) {
    // PUT_FLAG_FIRST with PUT_FLAG_COMPLETE sends the whole object in this single call. The
    // trailing zero id/value pairs fill the unused slots.
    long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_dayTime, entity.getDayTime(), __ID_drinkCupCount, entity.getDrinkCupCount(), 0, 0, 0, 0);
    // Writing the id back means a second put of the same object updates that record instead of
    // inserting a new one.
    entity.id = __assignedId;
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<DrinkCupCountEntity> {
    @Override
    public Cursor<DrinkCupCountEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DrinkCupCountEntityCursor(tx, cursor, boxStore);
    }
  }
}
