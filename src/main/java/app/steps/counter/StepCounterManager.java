/*
 * Contract for the step counting service: setup, start and stop, reloading counts, the stored
 * maximum, and StepListener registration.
 */
package app.steps.counter;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface StepCounterManager extends ICMMgr, ICMObserver<StepListener> {
    boolean isInitialized();

    void notifyCountChanged();

    boolean isCounting();

    void updateSteps(int value);

    int getMaxSteps();

    void stopCounting();

    boolean init();

    boolean startCounting();
}
