package com.draratia.app.core.bean;

/** A level reached at a time; stored as its LevelBeanEntity row. */
public class LevelBean extends LevelBeanEntity {
    public void setTime(long time) {
        setCreatTime(time);
    }
}
