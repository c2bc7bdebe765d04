/*
 * Callbacks for playback progress: elapsed and current time, and the start and end of each
 * numbered period.
 */
package app.workout.player;

public interface PlayExtendListener {
    public void onElapsedChanged(long playedTime);


    public void onPeriodStart(int period, int total);

    public void onTimeChanged(long time);

    public void onPeriodEnd(int period, int total);

}
