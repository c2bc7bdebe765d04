/*
 * ObjectBox entity recording a step count for one day, with dayTime as a long and stepCount as an
 * int; the store assigns the id when DailyStepCountEntityCursor puts a new object.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

/**
 * Entity  当日步数
 */
@Entity
public class DailyStepCountEntity {
    @Id
    public long id;
    public long dayTime; // 日期
    public int  stepCount;

    public long getDayTime() {
        return dayTime;
    }

    public long getId() {
        return id;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
