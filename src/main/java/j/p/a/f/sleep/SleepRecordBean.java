package j.p.a.f.sleep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** One day's sleep: the day's start, when the user fell asleep and woke up. */
@Entity
public class SleepRecordBean {
    @Id
    public long _id;
    public long dateZeroTime;
    public long sleepTime;
    public long wakeUpTime;

    public void setDateZeroTime(long dateZeroTime) {
        this.dateZeroTime = dateZeroTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setWakeUpTime(long wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }
}
