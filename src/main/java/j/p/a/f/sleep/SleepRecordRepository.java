package j.p.a.f.sleep;

import cm.lib.core.in.ICMMgr;

/**
 * Sleep records keyed by day; date may be any moment within that day.
 */
public interface SleepRecordRepository extends ICMMgr {

    /**
     * @param wakeUpTimeTimestamp 起床时间时间戳
     * @param sleepTimeTimestamp 入睡时间时间戳
     * */
    void saveSleepRecord(long wakeUpTimeTimestamp, long sleepTimeTimestamp, long date);

    /**
     * @param date 获取记录的日期时间戳
     * */
    SleepRecordBean findSleepRecord(long date);
}
