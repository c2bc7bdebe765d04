/*
 * Checks how StepCounterImpl.init chooses its sensor from what the shadow SensorManager reports.
 * With no sensors init returns false, with only an accelerometer it uses
 * AccelerometerStepDetector, and with a step detector added as well it uses StepCounterDetector.
 * Each stage builds a new StepCounterImpl after sensors are added.
 */
package app.steps.counter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import j.p.a.f.sensor.AccelerometerStepDetector;
import j.p.a.f.sensor.StepCounterDetector;

/** The step counter picks the step counter, the step detector, then the accelerometer. */
@RunWith(RobolectricTestRunner.class)
public class StepCounterImplTest {
    private final SensorManager sensors =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

    @Test
    public void absentSensorsFallBackInOrder() {
        assertFalse(new StepCounterImpl().init());
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        StepCounterImpl counter = new StepCounterImpl();
        assertTrue(counter.init());
        assertTrue(counter.sensor instanceof AccelerometerStepDetector);
        // Sensors added to the shadow stay for the rest of the test, so this counter sees both the
        // accelerometer and the step detector.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        counter = new StepCounterImpl();
        counter.init();
        assertTrue(counter.sensor instanceof StepCounterDetector);
    }
}
