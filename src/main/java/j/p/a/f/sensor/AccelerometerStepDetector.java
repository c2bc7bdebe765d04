/*
 * Counts steps from raw accelerometer readings. onSensorChanged turns each sample into the vector
 * magnitude and passes it to onMagnitude, which uses detectPeak to find local maxima. A step is
 * counted when the peak-to-valley swing reaches dynamicThreshold and at least minStepIntervalMs
 * have passed since the last qualifying peak. Swings of at least STEP_THRESHOLD go to
 * updateThreshold, whose four-slot window of recent swings sets dynamicThreshold through
 * computeAdaptiveThreshold. All detection state lives in fields, so one instance follows one
 * sensor stream.
 */
package j.p.a.f.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class AccelerometerStepDetector extends AbstractStepDetector implements StepDetector {

    // 滑动窗口大小
    public final int WINDOW_SIZE = 4;
    // 波峰与波谷差值的最小阈值
    public final float STEP_THRESHOLD = 1.3f;

    public float[] axisValues = new float[3];
    public float[] magnitudeWindow = new float[WINDOW_SIZE];

    /**
     * Number of window slots filled so far, up to WINDOW_SIZE. Once the window is full it slides
     * instead of filling.
     */
    public int windowCount = 0;
    public boolean wasAbove = false;
    public int aboveCount = 0;
    /**
     * Length of the rising run that just ended. A peak is accepted only after at least 2 rising
     * samples, unless the peak reaches 20.
     */
    public int lastAboveCount  = 0;

    public boolean wasPrevAbove = false;

    /**
     * Latest local maximum and minimum set by detectPeak. Their difference is the swing tested in
     * onMagnitude.
     */
    public float peakValue = 0;
    public float valleyValue = 0;

    // 最后一次步伐的时间
    public long lastStepTime = 0;
    // 上上次步伐的时间
    public long prevStepTime = 0;
    // 最后数据记录时间
    public long lastSampleTime = 0;

    // 当前合加速度的值
    public float magnitude = 0f;
    // 上一次合加速度的值
    public float lastMagnitude = 0f;
    // 动态阈值
    public float dynamicThreshold = 2f;
    /**
     * Measured with System.currentTimeMillis at processing time, not with the event timestamps.
     */
    public int minStepIntervalMs = 250;

    public int stepCount = 0;

    @Override
    public int getSensorType() {
        return Sensor.TYPE_ACCELEROMETER;
    }

    @Override
    public void resetCounter(int initialValue) {
        stepCount = 0;
    }

    /**
     * Called with count equal to WINDOW_SIZE, so this is the plain mean of the window, mapped to a
     * band. Example: swings 6, 8, 9, 9 sum to 32, the mean is 8, and the result is 4.3. A mean
     * below 3 falls back to STEP_THRESHOLD.
     */
    public float computeAdaptiveThreshold(float[] window, int count) {
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            sum += window[i];
        }
        float average = sum / WINDOW_SIZE;

        if (average >= 8) {
            return 4.3f;
        } else if (average >= 7 && average < 8) {
            return 3.3f;
        } else if (average >= 4 && average < 7) {
            return 2.3f;
        } else if (average >= 3 && average < 4) {
            return 2.0f;
        }
        return STEP_THRESHOLD;
    }

    /**
     * @param magnitude 合加速度
     * */
    public void onMagnitude(float magnitude) {
        // Until a non-zero magnitude has been seen there is nothing to compare against, so the
        // sample only seeds lastMagnitude.
        if (lastMagnitude == 0) {
            lastMagnitude = magnitude;
            return;
        }

        boolean isPeak = detectPeak(magnitude, lastMagnitude);

        if (isPeak) {
            // prevStepTime takes the time of the last qualifying peak so that the gap to now can
            // be tested.
            prevStepTime = lastStepTime;
            lastSampleTime = System.currentTimeMillis();

            // Example: a peak 180 ms after the last qualifying one is ignored. At 300 ms, with
            // peak 12.5 and valley 9.8, the swing of 2.7 counts a step when dynamicThreshold is 2.
            if ((lastSampleTime - prevStepTime) >= minStepIntervalMs) {
                if (peakValue - valleyValue >= dynamicThreshold) {
                    lastStepTime = lastSampleTime;
                    stepCount++;
                    if (listener != null) {
                        listener.onStepChanged(stepCount);
                    }
                }
            }

            // Runs after the count check and uses the lower STEP_THRESHOLD. Swings too small to
            // count as a step still feed the threshold window and still move lastStepTime.
            if ((lastSampleTime - prevStepTime) >= minStepIntervalMs) {
                if (peakValue - valleyValue >= STEP_THRESHOLD) {
                    lastStepTime = lastSampleTime;
                    dynamicThreshold = updateThreshold(peakValue - valleyValue);
                }
            }
        }
        lastMagnitude = magnitude;
    }

    /**
     * Tracks whether the signal is rising (not below the previous sample) and how long the rise
     * lasts. A rise then fall marks lastMagnitude as a peak, and a fall then rise records it as
     * the valley. Example: 9, 10, 11, 10.5 sets the valley to 9, and then, with lastAboveCount 2,
     * the peak to 11.
     */
    public boolean detectPeak(float magnitude, float lastMagnitude) {
        wasPrevAbove = wasAbove;
        if (magnitude >= lastMagnitude) {
            wasAbove = true;
            aboveCount ++;
        } else {
            lastAboveCount = aboveCount;
            aboveCount = 0;
            wasAbove = false;
        }

        if (!wasAbove && wasPrevAbove) {
            if (lastAboveCount >= 2 || lastMagnitude >= 20) {
                peakValue = lastMagnitude;
                return true;
            }
        } else {
            if (!wasPrevAbove && wasAbove) {
                valleyValue = lastMagnitude;
            }
        }
        return false;
    }

    /**
     * The first four swings only fill the window, and the current threshold is returned unchanged.
     * After that, each call computes the threshold from the full window and then shifts in
     * currentAmp, so the result lags one swing behind.
     */
    public float updateThreshold(float currentAmp) {
        float threshold = dynamicThreshold;
        if (windowCount < WINDOW_SIZE) {
            magnitudeWindow[windowCount] = currentAmp;
            windowCount ++;
        } else {
            threshold = computeAdaptiveThreshold(magnitudeWindow, WINDOW_SIZE);
            for (int i = 1; i < WINDOW_SIZE; i++) {
                magnitudeWindow[i - 1] = magnitudeWindow[i];
            }
            magnitudeWindow[WINDOW_SIZE - 1] = currentAmp;
        }
        return threshold;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only x, y and z are read. The magnitude includes gravity, so a device at rest reads
        // close to 9.8.
        for (int i = 0; i < 3; i ++) {
            axisValues[i] = event.values[i];
        }
        magnitude = (float) Math.sqrt(axisValues[0] * axisValues[0]
                + axisValues[1] * axisValues[1]
                + axisValues[2] * axisValues[2]);
        onMagnitude(magnitude);
    }
}
