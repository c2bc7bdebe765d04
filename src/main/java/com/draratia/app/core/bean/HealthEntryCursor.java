/*
 * Writes HealthEntry objects through an ObjectBox cursor. It reads values through the
 * HealthEntryProps getters and property ids from HealthEntry_, then stores the returned id in _id.
 * totalScore has no property id here and is never written.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class HealthEntryCursor extends Cursor<HealthEntry> {
  public static final HealthEntry_.HealthEntryIdGetter ID_GETTER = HealthEntry_.__ID_GETTER;

  public static final int __ID_entryName = HealthEntry_.entryName.id;
  public static final int __ID_goal = HealthEntry_.goal.id;
  public static final int __ID_progressValue = HealthEntry_.progressValue.id;
  public static final int __ID_date = HealthEntry_.date.id;

  public HealthEntryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HealthEntry_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(HealthEntry entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(HealthEntry entity) {
    String entryName = entity.getType();
    // A null name is sent with property id 0, the same marker the unused slots carry, so no value
    // is stored for it.
    int __id2 = entryName != null ? __ID_entryName : 0;

    // The name goes in the first string slot, date, goal and count go in the numeric slots, and
    // zero pairs fill the rest.
    long __assignedId = collect313311(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, entryName, 0, null, 0, null, 0, null, __ID_date, entity.getTimestamp(), __ID_goal, entity.getGoal(), __ID_progressValue, entity.getCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity._id = __assignedId;
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<HealthEntry> {
    @Override
    public Cursor<HealthEntry> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new HealthEntryCursor(tx, cursor, boxStore);
    }
  }
}
