/*
 * ObjectBox entity holding one badge record: the badge's own number in badgeId, its titles, share
 * text, category and count, plus a creation time. The database key is the separate id field, which
 * BadgeBeanEntityCursor fills in on put, so badgeId and id are independent values.
 */
package com.draratia.app.core.bean;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class BadgeBeanEntity {
    /**
     * 0 marks an object that has not been stored yet; put assigns the real id and writes it back
     * through setId.
     */
    @Id
    public long id;
    public int badgeId;//徽章id
    public String shareTitle;
    public String badgeTitle;//徽章名称
    public int count;//徽章条件
    public String shareContent;//徽章描述
    public int category;//徽章类型
    public long creatTime; //  徽章创建时间

    public int getBadgeId() {
        return badgeId;
    }

    public String getBadgeTitle() {
        return badgeTitle;
    }

    public int getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public long getId() {
        return id;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public void setBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
