/*
 * Stored ObjectBox entity holding a level and its creatTime, keyed by id. The cursor and the id
 * getter reach these fields through the getters and setters.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class LevelBeanEntity {
    public int level;
    public long creatTime;
    @Id
    public long id;

    public long getCreatTime() {
        return creatTime;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
