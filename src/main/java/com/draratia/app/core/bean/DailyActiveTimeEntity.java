/*
 * ObjectBox entity holding an active-time value for one day, keyed by an id that the store assigns
 * on put; dayTime and activeTime are plain long values with no unit set here.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

/**
 * Entity  活动时间
 */
@Entity
public class DailyActiveTimeEntity {
    @Id
    public long id;
    public long activeTime;
    public long dayTime; // 日期

    public long getActiveTime() {
        return activeTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public long getId() {
        return id;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setId(long id) {
        this.id = id;
    }
}
