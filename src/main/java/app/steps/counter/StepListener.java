/*
 * Receives the current step total and the accumulated active duration.
 */
package app.steps.counter;

public interface StepListener {
    void onStepsChanged(int value);

    void onDurationChanged(long duration);
}
