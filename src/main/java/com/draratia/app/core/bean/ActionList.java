/*
 * Holds one exercise action of a fitness plan and passes it between Android components as a
 * Parcelable. Numbers arrive as strings: getCountValue and getActionCalValue parse count and
 * actionCal when asked, and getActionProgress turns them into a percentage only when unit equals
 * UNIT_SECOND. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.draratia.app.core.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import fitness.pedometer.app.util.NumberUtils;

/**
 * @Description 描述:健身计划 运动动作
 */
public class ActionList implements Parcelable {

    public String actionId; // 动作id
    public String actionImage; // 封面图片
    public String actionName; // 动作名称
    public String actionNameAudio; // 动作名称语音
    public String actionTipAudio; // 动作提示语音
    public String actionVideo; // 视频名称
    public String actionInfo; // 动作描述
    public long   actionDuration; // 动作完成时长
    /**
     * Kept as text; getCountValue turns it into an int and treats a null or empty value as 1.
     */
    public String count;//运动次数或运动时间
    /**
     * Text parsed by getActionCalValue; it is the numerator in getActionProgress.
     */
    public String actionCal;

    public String unit;//运动次数或运动时间单位
    /**
     * isUnitSecond compares unit with this value, and that check decides whether getActionProgress
     * computes anything.
     */
    public final static String UNIT_SECOND = "second";

    public boolean haPlayTips; // 标识提示是否已经播放过


    public void setCount(String count) {
        this.count = count;
    }

    public void setHaPlayTips(boolean haPlayTips) {
        this.haPlayTips = haPlayTips;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getActionCal() {
        return actionCal;
    }

    public long getActionDuration() {
        return actionDuration;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionImage() {
        return actionImage;
    }

    public String getActionInfo() {
        return actionInfo;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionNameAudio() {
        return actionNameAudio;
    }

    public String getActionTipAudio() {
        return actionTipAudio;
    }

    public String getActionVideo() {
        return actionVideo;
    }

    /**
     * Returns actionCal as a percentage of count times 1000. The product getCountValue() * 1000 is
     * int arithmetic, so a count above 2,147,483 wraps around before the division.
     */
    public float getActionProgress() {
        //非秒的类型目前不做处理
        if (!isUnitSecond()) {
            return 0;
        }

        int calValue = getActionCalValue();
        int countValue = getCountValue() * 1000;
        // Example: count "30" and actionCal "15000" give 100 × 15000 / 30000 = 50. This is float
        // math and the result is not clamped to 100. A count of 0 gives 0.
        return countValue == 0 ? 0 : 100f * calValue / countValue;
    }

    /**
     * Parses actionCal and returns 0 when it is null or empty, and also when parsing throws any
     * exception, so callers never see a parse failure.
     */
    public int getActionCalValue() {
        if (TextUtils.isEmpty(actionCal)) {
            return 0;
        }
        try {
            return NumberUtils.parseInt(actionCal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getCount() {
        return count;
    }

    /**
     * Parses count. Unlike getActionCalValue, a null or empty count gives 1 and an unparsable one
     * gives 0. Only NumberFormatException is caught here, so any other exception from parsing
     * reaches the caller.
     */
    public int getCountValue() {
        if (TextUtils.isEmpty(count)) {
            return 1;
        }
        try {
            return NumberUtils.parseInt(count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Builds an asset URL from actionVideo; the context argument is not used. For actionVideo
     * "squat" the result ends with "/squat.mp4", and a null actionVideo puts the text null into
     * the path.
     */
    public String getVideoUrl(Context context) {
        return "file:///android_asset/encryption" + "/" + actionVideo + ".mp4";
    }

    public boolean isHaPlayTips() {
        return haPlayTips;
    }

    /**
     * TextUtils.equals accepts null, so a null unit returns false rather than throwing.
     */
    public boolean isUnitSecond() {
        return TextUtils.equals(unit, UNIT_SECOND);
    }

    public void setActionCal(String actionCal) {
        this.actionCal = actionCal;
    }

    public void setActionDuration(long actionDuration) {
        this.actionDuration = actionDuration;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionImage(String actionImage) {
        this.actionImage = actionImage;
    }

    public void setActionInfo(String actionInfo) {
        this.actionInfo = actionInfo;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionId);
        dest.writeString(this.actionImage);
        dest.writeString(this.actionName);
        dest.writeString(this.unit);
        dest.writeString(this.count);
        dest.writeString(this.actionNameAudio);
        dest.writeString(this.actionTipAudio);
        dest.writeString(this.actionVideo);
        dest.writeString(this.actionInfo);
        dest.writeLong(this.actionDuration);
        dest.writeString(this.actionCal);
        // The boolean is written as a byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(haPlayTips ? (byte) 1 : (byte) 0);
    }

    public void setActionNameAudio(String actionNameAudio) {
        this.actionNameAudio = actionNameAudio;
    }

    public void setActionTipAudio(String actionTipAudio) {
        this.actionTipAudio = actionTipAudio;
    }

    public void setActionVideo(String actionVideo) {
        this.actionVideo = actionVideo;
    }

    public ActionList() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so a new field has to be added at
     * the same position in both.
     */
    public ActionList(Parcel in) {
        this.actionId = in.readString();
        this.actionImage = in.readString();
        this.actionName = in.readString();
        this.unit = in.readString();
        this.count = in.readString();
        this.actionNameAudio = in.readString();
        this.actionTipAudio = in.readString();
        this.actionVideo = in.readString();
        this.actionInfo = in.readString();
        this.actionDuration = in.readLong();
        this.actionCal = in.readString();
        this.haPlayTips = in.readByte() != 0;
    }

    public static final Creator<ActionList> CREATOR = new Creator<ActionList>() {
        @Override
        public ActionList createFromParcel(Parcel source) {
            return new ActionList(source);
        }

        @Override
        public ActionList[] newArray(int size) {
            return new ActionList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
