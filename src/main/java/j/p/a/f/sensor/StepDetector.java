/*
 * Contract for the step detectors. Callers check isAvailable, set a StepListener, then call start
 * and later stop. The listener receives onStart, running totals through onStepChanged, and onStop,
 * and getSensorType names the sensor each implementation reads.
 */
package j.p.a.f.sensor;

import android.content.Context;

public interface StepDetector {
    boolean isAvailable(Context context);

    boolean isRunning();

    boolean start(Context context);

    void resetCounter(int initialValue);

    void setListener(StepListener listener);

    void stop();

    public interface StepListener {

        /**
         * 在调用{@link StepDetector#start(Context)} 成功的情况，调用此方法
         * */
        void onStart();


        /**
         * @param stepCount 步数
         * */
        void onStepChanged(int stepCount);

        /**
         * 在使用 {@link StepDetector#stop()}后调用
         * */
        void onStop();
    }

    int getSensorType();
}
