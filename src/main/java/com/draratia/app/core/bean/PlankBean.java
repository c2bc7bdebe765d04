/*
 * Stored ObjectBox entity holding a plankTime and a data value, keyed by id. PlankBeanCursor and
 * the id getter call its getters and setters. The id field is declared after getData yet is still
 * the entity's id.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PlankBean {
    public int plankTime;
    public long data;

    public long getData() {
        return data;
    }

    @Id
    public long id;

    public long getId() {
        return id;
    }

    public int getPlankTime() {
        return plankTime;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlankTime(int plankTime) {
        this.plankTime = plankTime;
    }
}
