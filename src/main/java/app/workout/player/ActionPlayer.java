/*
 * Contract for playing a workout as an ordered list of actions. It moves forward and back through
 * the list, runs a countdown before each action and reports changes to PlayerListener observers.
 * It also holds sound and background-music mute flags and loads detail for each action.
 */
package app.workout.player;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.draratia.app.core.bean.ActionList;
import com.draratia.app.core.bean.DetailBean;

import java.util.List;

public interface ActionPlayer extends ICMMgr, ICMObserver<ActionPlayer.PlayerListener> {
    /**
     * Values from getState(): none after stop or a new list, idle during an action's countdown,
     * active once the countdown reaches zero.
     */
    int STATE_NONE = -1;
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;

    ActionPlayer setActionList(List<ActionList> actionList);

    ActionPlayer setProgressValue(float value);

    void playNext();

    void playPrevious();

    void setSilence(boolean enabled);

    boolean hasPrevious();

    boolean hasNext();

    boolean isPlaying();

    boolean isReady();

    ActionList peekNext();

    int getIndex();

    int getState();

    float getProgress();

    boolean isLast();

    boolean isSilence();

    /**
     * checkSecondStop handles actions measured in seconds and checkPrimaryStop handles all others;
     * each stops when the given value equals the action's count.
     */
    void checkSecondStop(int second);

    void setBgMusicSilence(boolean bgMusicSilence);

    boolean isBgMusicSilence();

    void checkPrimaryStop(int second);

    int getCount();

    ActionList getCurrentAction();

    void start();

    void pause();

    void stop();

    DetailBean loadDetail(String action);

    interface PlayerListener {
        void onActionStart(ActionList action);

        void onActionEnd(ActionList action);

        void onCountdown(int seconds);

        void onActionChanged(ActionList action);

        void onIndexChanged(int index);

        void onActionStopAt(ActionList action);
    }
}
