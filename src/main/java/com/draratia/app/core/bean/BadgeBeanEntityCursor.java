/*
 * Writes BadgeBeanEntity objects into ObjectBox. put gathers each field with its property id from
 * BadgeBeanEntity_, passes them all to one native collect call and stores the returned id in the
 * entity. CursorFactory lets the store create this cursor for a transaction.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

public final class BadgeBeanEntityCursor extends Cursor<BadgeBeanEntity> {
    public static final BadgeBeanEntity_.IdGetter ID_GETTER = BadgeBeanEntity_.ID_GETTER;


    /**
     * Property ids are read from BadgeBeanEntity_, so they always match the ids declared there.
     */
    public final static int __ID_badgeId = BadgeBeanEntity_.badgeId.id;
    public final static int __ID_shareTitle = BadgeBeanEntity_.shareTitle.id;
    public final static int __ID_count = BadgeBeanEntity_.count.id;
    public final static int __ID_badgeTitle = BadgeBeanEntity_.badgeTitle.id;
    public final static int __ID_shareContent = BadgeBeanEntity_.shareContent.id;
    public final static int __ID_category = BadgeBeanEntity_.category.id;
    public final static int __ID_creatTime = BadgeBeanEntity_.creatTime.id;


    public BadgeBeanEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BadgeBeanEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BadgeBeanEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BadgeBeanEntity entity) {
        String shareTitle = entity.getShareTitle();
        // A null string is passed with property id 0 instead of its real id, so that slot carries
        // no value for the property.
        int __id3 = shareTitle != null ? __ID_shareTitle : 0;
        String badgeTitle = entity.getBadgeTitle();
        int __id4 = badgeTitle != null ? __ID_badgeTitle : 0;
        String shareContent = entity.getShareContent();
        int __id5 = shareContent != null ? __ID_shareContent : 0;
        long creatTime = entity.getCreatTime();

        // One call covers the whole entity, flagged as both first and complete, and slots the
        // entity does not use are filled with 0 or null. An id of 0 from getId makes the store
        // assign a new id.
        long __insertedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id3, shareTitle, __id4, badgeTitle, __id5, shareContent, 0, null, __ID_creatTime, creatTime, __ID_badgeId, entity.getBadgeId(), __ID_count, entity.getCount(), __ID_category, entity.getCategory(), 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting another one.
        entity.setId(__insertedId);
        return __insertedId;
    }

    @Internal
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<BadgeBeanEntity> {
        @Override
        public Cursor<BadgeBeanEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BadgeBeanEntityCursor(tx, cursor, boxStore);
        }
    }
}
