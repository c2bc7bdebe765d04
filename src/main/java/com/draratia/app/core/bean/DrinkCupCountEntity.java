/*
 * ObjectBox entity recording a daily cup count, with dayTime as a long and drinkCupCount as an
 * int. It is keyed by an id that stays 0 until the store assigns one on put.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

/**
 * Entity  喝水杯数
 */
@Entity
public class DrinkCupCountEntity {
    @Id
    public long id;
    public long dayTime; // 日期
    public int  drinkCupCount;

    public long getDayTime() {
        return dayTime;
    }

    public int getDrinkCupCount() {
        return drinkCupCount;
    }

    public long getId() {
        return id;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setDrinkCupCount(int drinkCupCount) {
        this.drinkCupCount = drinkCupCount;
    }

    public void setId(long id) {
        this.id = id;
    }
}
