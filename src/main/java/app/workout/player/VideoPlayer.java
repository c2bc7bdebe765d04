/*
 * Contract for a video view: set a file path, then start, pause, resume or release playback.
 */
package app.workout.player;

public interface VideoPlayer {
    void release();

    void pause();

    void setVideoPath(String filepath);

    void start();

    void resume();

    boolean isPlaying();

    boolean isRunning();
}
