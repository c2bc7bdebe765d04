/*
 * Stores one health entry as an ObjectBox entity and exposes it through HealthEntryProps. setType
 * and setCount write entryName and progressValue, and each setter returns this for chaining.
 * getWeight scales the unstored totalScore by progress toward the goal.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import app.health.reminder.HealthEntryProps;

@Entity
public class HealthEntry implements HealthEntryProps {
    @Id
    public long _id;
    public String entryName;
    public int goal;
    public int progressValue;
    /**
     * Transient, so it is not stored. An object built by the store starts at 12.5 until setWeight
     * changes it.
     */
    @Transient
    public float totalScore = 12.5f;
    public long date;

    @Override
    public HealthEntryProps setGoal(int goal) {
        this.goal = goal;
        return this;
    }

    @Override
    public int getGoal() {
        return goal;
    }

    @Override
    public int getCount() {
        return progressValue;
    }

    @Override
    public HealthEntryProps setType(String type) {
        this.entryName = type;
        return this;
    }

    @Override
    public String getType() {
        return entryName;
    }

    @Override
    public float getWeight() {
        if (isDone()) {
            return totalScore;
        }

        // Until the goal is reached, only the share matching the progress counts
        return totalScore * progressValue / goal;
    }

    @Override
    public float getScore() {
        return totalScore;
    }

    @Override
    public long getTimestamp() {
        return date;
    }

    @Override
    public HealthEntryProps setWeight(float weight) {
        this.totalScore = weight;
        return this;
    }

    @Override
    public boolean isDone() {
        // A goal of 0 counts as done once progress is 0 or more, and getWeight divides by goal
        // only after this check fails.
        if (progressValue >= goal) {
            return true;
        }
        return false;
    }

    @Override
    public HealthEntryProps setTimestamp(long timestamp) {
        this.date = timestamp;
        return this;
    }

    @Override
    public HealthEntryProps setCount(int count) {
        this.progressValue = count;
        return this;
    }
}
