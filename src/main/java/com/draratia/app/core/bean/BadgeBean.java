/*
 * Carries one badge definition (level, titles, share text, category and unlock count) between
 * Android components as a Parcelable. Identity rests on id alone: equals and hashCode both use it,
 * so two instances with the same id match in hash-based collections even when their other fields
 * differ. isComplete is not written to the Parcel, so a copy rebuilt through CREATOR always starts
 * with false.
 */
package com.draratia.app.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class BadgeBean implements Parcelable {

    // 徽章类型取值
    public final static int TYPE_0 = 0;
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;

    public int id;
    public int level;//等级
    public String shareTitle;
    public String badgeTitle;//徽章名称
    public String shareContent;//徽章描述
    public int category;//徽章类型
    public int count;//徽章条件
    public boolean isComplete = false;// 未完成

    public String getBadgeTitle() {
        return badgeTitle;
    }

    public int getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof BadgeBean) {
            BadgeBean badgeBean = (BadgeBean) obj;
            return badgeBean.getId() == getId();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Returns id directly, which keeps it consistent with equals comparing only id.
        return id;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.level);
        dest.writeString(this.shareTitle);
        dest.writeString(this.badgeTitle);
        dest.writeString(this.shareContent);
        dest.writeInt(this.category);
        dest.writeInt(this.count);
    }

    public BadgeBean() {
    }

    /**
     * Reads in the order writeToParcel writes: id, level, shareTitle, badgeTitle, shareContent,
     * category, count.
     */
    public BadgeBean(Parcel in) {
        this.id = in.readInt();
        this.level = in.readInt();
        this.shareTitle = in.readString();
        this.badgeTitle = in.readString();
        this.shareContent = in.readString();
        this.category = in.readInt();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<BadgeBean> CREATOR = new Parcelable.Creator<BadgeBean>() {
        @Override
        public BadgeBean createFromParcel(Parcel source) {
            return new BadgeBean(source);
        }

        @Override
        public BadgeBean[] newArray(int size) {
            return new BadgeBean[size];
        }
    };
}
