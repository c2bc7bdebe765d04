/*
 * Counts steps from whichever step source the device offers and turns its readings into today's
 * step total and active time, which it pushes to registered StepListener observers. init() takes
 * the first available detector in the order delta, hardware counter, accelerometer, registers
 * itself as that detector's listener and schedules a background reload of baselines from StepStats
 * and ActiveTimeStats. Each detector reading arrives in onStepChanged, which adds the reading to
 * those baselines, adds to active time, saves the totals and notifies listeners. startCounting()
 * only starts anything after a successful init(), because it needs the chosen detector.
 */
package app.steps.counter;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMFactory;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import cm.belrito.core.MyFactory;
import j.p.a.f.sensor.AccelerometerStepDetector;
import j.p.a.f.sensor.StepCounterDetector;
import j.p.a.f.sensor.StepDeltaDetector;
import j.p.a.f.sensor.StepDetector;
import app.activity.tracker.ActiveTimeStats;
import app.activity.tracker.StepStats;
import app.step.core.util.DateUtils;

public class StepCounterImpl extends CMObserver<StepListener> implements StepCounterManager, StepDetector.StepListener {
    public final Context context;
    public final ActiveTimeStats activeTimeStats;
    public final StepStats stepStats;
    public StepDetector sensor;
    public HandlerThread thread;
    public Handler handler;

    /**
     * Step total loaded by the background reload; steps is always this base plus the latest
     * detector reading.
     */
    public int baseSteps;
    public long todayActiveTime;
    /**
     * Starts at -1, so the first reading sees a huge gap: it takes the 500 ms per step path for
     * the hardware counter and adds nothing for other detectors.
     */
    public long lastTime;
    public long durationMs;
    public int tempSteps;
    public long minute;
    public long day;
    /**
     * Keeps a second reload from being queued while one is pending; onComplete clears it.
     */
    public boolean scheduled;
    /**
     * Base for today's stored count; totalSteps is this plus the reading and is what gets written
     * back to StepStats.
     */
    public int dayBase;
    public int steps;
    /**
     * Previous detector reading, used only for the hardware step counter to find how many steps
     * are new.
     */
    public int lastSteps;
    public int totalSteps;
    public boolean running = false;
    public boolean ready = false;
    public final ICMThreadPool threadPool;
    public final SharedPreferences prefs;

    public StepCounterImpl() {
        todayActiveTime = 0L;
        lastTime = -1L;
        durationMs = 0L;
        minute = 0L;
        day = 0L;
        scheduled = false;
        lastSteps = 0;
        tempSteps = 0;
        ready = false;
        context = MyFactory.getApplication();
        ICMFactory factory = MyFactory.getInstance();
        activeTimeStats = factory.createInstance(ActiveTimeStats.class);
        stepStats = factory.createInstance(StepStats.class);
        threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
    }

    @Override
    public boolean isInitialized() {
        return ready;
    }

    /**
     * Calls made while a reload is pending return at once. The reload runs on a pool thread: it
     * zeroes the detector and delta state, then reloads minute, day, active time and both step
     * baselines. onComplete then clears the flag and notifies listeners.
     */
    private void scheduleUpdate() {
        if (this.scheduled) {
            return;
        }

        this.scheduled = true;
        CMLibFactory.getInstance().createInstance(ICMThreadPool.class).run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                // Step delta tracking restarts from zero against the freshly loaded baselines,
                // which already hold the detector's steps so far.
                if (sensor != null) {
                    sensor.resetCounter(0);
                }
                lastSteps = 0;
                tempSteps = 0;

                minute = DateUtils.currentMinute();
                day = DateUtils.dayOf(System.currentTimeMillis());
                // Negative stored sums are clamped to zero for both durationMs and
                // todayActiveTime.
                durationMs = (activeTimeStats.sumTodayActiveTime() < 0L ? 0L : activeTimeStats.sumTodayActiveTime());
                todayActiveTime = (activeTimeStats.getTodayActiveTime() >= 0L ? activeTimeStats.getTodayActiveTime() : 0L);
                steps = baseSteps = stepStats.sumTodayStepCount();
                totalSteps = dayBase = stepStats.getTodayStepCount();
            }

            @Override
            public void onComplete() {
                scheduled = false;
                notifyCountChanged();
            }
        });
    }

    @Override
    public void notifyCountChanged() {
        // Listeners get steps first, then durationMs.
        notifyListener(listener -> listener.onStepsChanged(steps));
        notifyListener(listener -> listener.onDurationChanged(durationMs));
    }

    @Override
    public boolean isCounting() {
        return running;
    }

    @Override
    public void updateSteps(int value) {
        if (this.sensor != null) {
            this.sensor.resetCounter(value);
        }

        scheduleUpdate();
    }

    @Override
    public int getMaxSteps() {
        // Highest steps value saved by onStepChanged under "max_step", or 0 if none has been
        // saved.
        return this.prefs.getInt(this.maxStepKey, 0);
    }

    public String maxStepKey = "max_step";

    @Override
    public void stopCounting() {
        // Does nothing before a successful init(), so running keeps its value.
        if (isInitialized() && sensor != null) {
            this.sensor.stop();
            this.running = false;
        }
    }

    @Override
    public boolean init() {
        StepDetector detector = new StepDeltaDetector();
        if (!detector.isAvailable(this.context)) {
            detector = new StepCounterDetector();
        }
        if (!detector.isAvailable(this.context)) {
            detector = new AccelerometerStepDetector();
        }
        if (!detector.isAvailable(this.context)) {
            return false;
        }

        this.sensor = detector;
        this.sensor.setListener(this);
        this.ready = true;
        scheduleUpdate();
        this.thread = new HandlerThread("count");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        return true;
    }

    @Override
    public void onStepChanged(int currentStep) {
        long currentMinute = DateUtils.currentMinute();
        if (currentStep == 0 || currentMinute != this.minute) {
            this.scheduleUpdate();
            return;
        }

        long currentDay = DateUtils.dayOf(System.currentTimeMillis());
        if (this.day != currentDay) {
            // If the day has rolled over, the day base and today's active time are reloaded before
            // the reading is applied.
            totalSteps = dayBase = this.stepStats.getTodayStepCount();
            todayActiveTime = this.activeTimeStats.getTodayActiveTime() < 0L ? 0L : this.activeTimeStats.getTodayActiveTime();
            this.day = currentDay;
        }
        // For example, base 1200 and a reading of 35 give 1235.
        this.steps = this.baseSteps + currentStep;
        this.totalSteps = this.dayBase + currentStep;
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - this.lastTime;
        long stepTime;
        int newSteps;
        // For the hardware counter, active time grows by the real gap when it is at most 30 s, and
        // otherwise by 500 ms per new step. For example, 4 new steps after a 45 s gap add 2000 ms.
        if (this.sensor.getSensorType() == Sensor.TYPE_STEP_COUNTER) {
            if ((newSteps = currentStep - this.lastSteps) > 0) {
                if (deltaTime > 30000L) {
                    stepTime = newSteps * 500;
                    this.durationMs += stepTime;
                    this.todayActiveTime += stepTime;
                } else {
                    this.durationMs += deltaTime;
                    this.todayActiveTime += deltaTime;
                }

                this.activeTimeStats.setTodayActiveTime(this.todayActiveTime);
            }
            // Updated even when no new steps arrived, so a lower reading becomes the new
            // reference.
            this.lastSteps = currentStep;
        } else if (deltaTime > 0L && deltaTime < 3000L) {
            this.durationMs += deltaTime;
            this.todayActiveTime += deltaTime;
            this.activeTimeStats.setTodayActiveTime(this.todayActiveTime);
        }

        this.lastTime = currentTime;
        int max = this.prefs.getInt(this.maxStepKey, 0);
        if (this.steps > max) {
            this.prefs.edit().putInt(this.maxStepKey, steps).apply();
        }

        // Today's total is saved only while the minute and day still match the last reload;
        // otherwise a reload is scheduled.
        if (currentMinute != this.minute) {
            this.scheduleUpdate();
        } else if (this.day == currentDay) {
            this.stepStats.setTodayStepCount(totalSteps);
        }
        notifyListener(listener -> listener.onStepsChanged(steps));
        notifyListener(listener -> listener.onDurationChanged(durationMs));
    }

    @Override
    public boolean startCounting() {
        if (sensor != null) {
            // running takes whatever the detector's start returns; without a detector it stays
            // false.
            running = sensor.start(context);
        }
        return running;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
