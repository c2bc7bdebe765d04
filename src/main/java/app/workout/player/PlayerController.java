/*
 * Contract for a media playback controller. It takes a source path, MediaPlayer completion and
 * prepared listeners, seeking, and a period time or repeat count for its play mode.
 */
package app.workout.player;

import android.media.MediaPlayer;

public interface PlayerController {
    /**
     * Play modes returned by getPlayType(): play once, loop, or play for a set time.
     */
    public static final int PLAY_TYPE_ONCE = 0;
    public static final int PLAY_TYPE_LOOP = 1;
    public static final int PLAY_TYPE_TIMED = 2;

    public void setDataSource(String path);

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener);

    public void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener);

    public void play();

    public void seekTo(int msec);

    public int getPlayType();

    void setExtendListener(PlayExtendListener listener);

    void setPlayPeriodTime(int gifTime);

    void setPlayTimes(int times);

    void stop();
}
