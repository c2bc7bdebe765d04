/*
 * Reports steps taken since start using the cumulative step-counter sensor. The first reading
 * after a reset becomes baseValue, and each later reading is reported as its difference from
 * baseValue. lastValue is not cleared by resetCounter, so steps counted between sessions carry
 * into the new delta.
 */
package j.p.a.f.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class StepDeltaDetector extends AbstractStepDetector implements StepDetector {

    public int stepDelta = 0;
    public boolean initialized = false;
    public int baseValue = 0;
    public int lastValue = 0;

    @Override
    public void resetCounter(int initialValue) {
        stepDelta = 0;
        initialized = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int value = (int) event.values[0];

        if (!initialized) {
            baseValue = value;
            initialized = true;
            // 非首次运行时，计入上次读数之后的增量
            if (lastValue != 0) {
                // Example: last reading 1000 and first new reading 1030 give stepDelta 30 and
                // baseValue 1000, so a next reading of 1035 reports 35.
                int newSteps = value - lastValue;
                if (newSteps > 0) {
                    stepDelta = newSteps;
                    baseValue = value - newSteps;
                }
            }
        } else {
            stepDelta = value - baseValue;
        }

        if (listener != null) {
            listener.onStepChanged(stepDelta);
        }
        lastValue = value;
    }

    @Override
    public int getSensorType() {
        return Sensor.TYPE_STEP_COUNTER;
    }
}
