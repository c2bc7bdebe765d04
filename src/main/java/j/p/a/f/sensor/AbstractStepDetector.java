/*
 * Base for the step detectors. start looks up the default sensor for the subclass's getSensorType
 * and registers this object as its listener at UI delay. The result is kept in running, which
 * isRunning reports and stop checks before unregistering. onStart fires only after a successful
 * registration, and onStop fires only when a running detector is stopped. Subclasses override
 * onSensorChanged to report steps.
 */
package j.p.a.f.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class AbstractStepDetector implements StepDetector, SensorEventListener {

    public StepListener listener;
    public boolean running = false;

    /**
     * Kept from start so that stop can unregister later. It stays null until start gets a non-null
     * context.
     */
    public SensorManager sensorManager;

    @Override
    public boolean start(Context context) {

        if (context == null) {
            return false;
        }
        int sensorType = getSensorType();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            // If no default sensor exists this line is skipped, and running keeps its previous
            // value, which is false on a fresh detector.
            running = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            if (running && listener != null) {
                listener.onStart();
            }
        }

        return running;
    }

    @Override
    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAvailable(Context context) {
        // Does the same lookup as start without registering, so it only tells whether a sensor of
        // this type exists.
        int sensorType = getSensorType();
        return ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
                .getDefaultSensor(sensorType) != null;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void stop() {
        // Checking running makes a repeated stop call do nothing, so onStop is not fired twice.
        if (running && sensorManager != null) {
            sensorManager.unregisterListener(this);
            running = false;
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
