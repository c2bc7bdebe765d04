/*
 * Counts steps from the platform step-detector sensor, which reports each detected step as an
 * event with value 1.0. Each such event increments stepCount and sends the running total to the
 * listener.
 */
package j.p.a.f.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class StepCounterDetector extends AbstractStepDetector implements StepDetector {

    public int stepCount = 0;

    @Override
    public void resetCounter(int initialValue) {
        stepCount = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values[0] == 1.0) {
            stepCount ++;
            if (listener != null) {
                listener.onStepChanged(stepCount);
            }
        }
    }

    @Override
    public int getSensorType() {
        return Sensor.TYPE_STEP_DETECTOR;
    }
}
