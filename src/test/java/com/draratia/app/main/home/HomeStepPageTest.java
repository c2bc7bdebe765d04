/*
 * Opens the main activity with a step-counter sensor and activity-recognition permission in place,
 * switches its pager to index 3 and takes the HomeStepFragment from the fragment manager. Tests
 * feed readings straight into the counter's listener or tap page buttons, then compare the page
 * text with what the stat objects from the shared factory report. Every check reads a before value
 * and asserts only the change, so no test relies on counts starting at zero. Each reading waits
 * until the counter has no reload scheduled, so the store and the page are current when asserted.
 */
package com.draratia.app.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import app.activity.tracker.ActiveTimeStats;
import app.activity.tracker.DrinkCupStats;
import app.activity.tracker.StepStats;
import app.ranking.ServerSupport;
import app.steps.counter.StepCounterImpl;
import app.steps.counter.StepCounterManager;
import cm.belrito.R;
import cm.belrito.core.MyFactory;
import cm.belrito.main.MainActivity;
import com.bramerel.app.main.setting.SettingActivity;
import j.p.a.f.profile.ProfileSettings;

/** The steps page (page 3) over the step counter, the trackers and the ObjectBox store. */
@RunWith(RobolectricTestRunner.class)
public class HomeStepPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyFactory factory = MyFactory.getInstance();
    /**
     * Cast to the implementation to reach its sensor, scheduled and minute fields, which the tests
     * read and set directly.
     */
    private final StepCounterImpl counter = (StepCounterImpl) factory.createInstance(StepCounterManager.class);
    private final StepStats steps = factory.createInstance(StepStats.class);
    private MainActivity main;
    private HomeStepFragment page;

    @Before
    public void openStepsPage() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Both the sensor and the permission are set before the activity is built, so they are in
        // place when the page starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // false switches the pager without a smooth scroll, so index 3 is current at once.
        main.getViewBinding().viewPager.setCurrentItem(3, false);
        ServerSupport.pass(100);
        // page keeps the last HomeStepFragment found and stays null if the pager has not created
        // one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeStepFragment) {
                page = (HomeStepFragment) f;
            }
        }
        ServerSupport.waitFor(() -> !counter.scheduled);
    }

    /** A reading of the step-counter sensor (its running total since boot); waits for a reload it starts. */
    private void sensorReads(int total) throws Exception {
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{total}).build();
        ((SensorEventListener) counter.sensor).onSensorChanged(event);
        ServerSupport.waitFor(() -> !counter.scheduled);
    }

    private String text(int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void stepEventRaisesTodayStepsOnThePageAndInTheStoreWithActiveTime() throws Exception {
        ActiveTimeStats activeTime = factory.createInstance(ActiveTimeStats.class);
        ProfileSettings profile = factory.createInstance(ProfileSettings.class);
        int before = steps.getTodayStepCount();
        long activeBefore = activeTime.getTodayActiveTime();
        // The first reading adds nothing and only sets the starting point; the second adds 5010 -
        // 5000 = 10 to today's count.
        sensorReads(5000);
        sensorReads(5010);
        int today = before + 10;
        assertEquals(today, steps.getTodayStepCount());
        assertEquals(String.valueOf(today), text(R.id.tv_steps));
        // Distance and calories are formatted from the profile's own calculations for the new
        // total, so this checks the wiring and not the formulas.
        assertEquals(app.getString(R.string.step_distance, profile.calculateDistance(today)), text(R.id.tv_distance));
        assertEquals(app.getString(R.string.step_calories, profile.calculateCalories(today)), text(R.id.tv_calories));
        // the first counted steps after a long pause count 500 ms each
        assertEquals(activeBefore + 5000, activeTime.getTodayActiveTime());
    }

    @Test
    public void reloadingTheStoredTotalDoesNotCountStepsTwice() throws Exception {
        sensorReads(7000);
        sensorReads(7010);
        int stored = steps.getTodayStepCount();
        counter.minute = -1; // a new minute: the next reading reloads today's total from the store
        // Repeating 7010 after the reload must add nothing and 7012 must add 2; counting the
        // reloaded total a second time would give a larger jump.
        sensorReads(7010);
        sensorReads(7012);
        assertEquals(stored + 2, steps.getTodayStepCount());
    }

    @Test
    public void drinkButtonRaisesTodayCupsAndTheDaySum() {
        DrinkCupStats cups = factory.createInstance(DrinkCupStats.class);
        // Reads the day's cups before the click and the day's sum after it, so the two getters
        // must agree on the same day.
        int before = cups.getDayCups(System.currentTimeMillis());
        page.requireView().findViewById(R.id.btn_drink).performClick();
        assertEquals(before + 1, cups.sumDayCups(System.currentTimeMillis()));
        assertEquals(app.getString(R.string.drink_cups, before + 1), text(R.id.tv_drink_cups));
    }

    @Test
    public void settingsButtonReachesMainActivitysCallback() {
        page.requireView().findViewById(R.id.iv_setting).performClick();
        // The settings icon goes through the main activity, which starts SettingActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
