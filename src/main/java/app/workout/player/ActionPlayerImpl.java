/*
 * Plays a list of workout actions one at a time. Each action opens with a countdown from 10,
 * driven by once-a-second messages on a Handler bound to the constructing thread's looper; when it
 * ends the state becomes active and the player is ready. The index moves through playNext,
 * playPrevious or setProgressValue, while start, pause and stop resume, suspend or clear the
 * countdown. Mute flags are read from default shared preferences when the player is built and
 * written back on every change.
 */
package app.workout.player;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cm.lib.core.im.CMObserverIntelligence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draratia.app.core.bean.ActionList;
import com.draratia.app.core.bean.DetailBean;

import cm.belrito.core.MyFactory;
import fitness.pedometer.app.util.AssetUtils;
import fitness.pedometer.app.util.NumberUtils;

import java.util.List;

public class ActionPlayerImpl extends CMObserverIntelligence<ActionPlayer.PlayerListener> implements ActionPlayer {
    public static final int COUNTDOWN_MSG = 99;
    public static final String SILENCE_KEY = "silence";
    public static final String BG_MUSIC_SILENCE_KEY = "bg_music_silence";
    public static final String ENCRYPTION_DIR = "/BodyBuilding/encryption/";
    public List<ActionList> actionList;
    public int index;
    public float progress;
    public boolean playing;
    public boolean ready;
    /**
     * -1 means no countdown is pending; start() uses this to choose between a fresh countdown and
     * resuming the saved one.
     */
    public int countdown = -1;
    public int state;
    public final SharedPreferences prefs;
    public boolean silence;
    public boolean bgMusicSilence;

    public ActionPlayerImpl() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyFactory.getApplication());
        silence = prefs.getBoolean(SILENCE_KEY, false);
        bgMusicSilence = prefs.getBoolean(BG_MUSIC_SILENCE_KEY, false);
    }

    /**
     * Called by setActionList: back to the first action with no countdown and STATE_NONE. Progress
     * and mute flags are kept.
     */
    private void reset() {
        index = 0;
        playing = false;
        ready = false;
        countdown = -1;
        state = STATE_NONE;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNTDOWN_MSG) {
                notifyListener(listener -> listener.onCountdown(countdown));
                if (countdown == 0) {
                    state = STATE_ACTIVE;
                    notifyListener(listener -> listener.onActionChanged(getCurrentAction()));
                }
                if (countdown > 0) {
                    countdown--;
                    sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
                } else {
                    countdown = -1;
                    ready = true;
                }
            }
        }
    };

    /**
     * Pending ticks are removed first so that two countdown chains never run together; the first
     * tick is posted at once. The action is only passed to onActionStart.
     */
    private void playAction(final ActionList action) {
        ready = false;
        playing = true;
        countdown = 10;
        state = STATE_IDLE;
        handler.removeMessages(COUNTDOWN_MSG);
        handler.sendEmptyMessage(COUNTDOWN_MSG);
        notifyListener(listener -> listener.onActionStart(action));
    }

    @Override
    public boolean hasNext() {
        // False when the list is empty or unset, since index must then be below -1.
        return index < getCount() - 1;
    }

    /**
     * Listeners hear onActionEnd for the old action, then onIndexChanged, then onActionStart for
     * the new one.
     */
    public void playNext() {
        if (hasNext()) {
            final ActionList current = actionList.get(index);
            notifyListener(listener -> listener.onActionEnd(current));
            index++;
            final ActionList action = actionList.get(index);
            notifyListener(listener -> listener.onIndexChanged(index));
            playAction(action);
        }
    }

    @Override
    public void checkSecondStop(final int second) {
        final ActionList current = getCurrentAction();
        if (current == null) {
            return;
        }
        // The count text is parsed by NumberUtils; a NumberFormatException is printed and ignored.
        // On a match, stop() already sends onActionEnd, so onActionStopAt arrives after it.
        if (TextUtils.equals(current.getUnit(), "second")) {
            try {
                int count = NumberUtils.parseInt(current.getCount());
                if (second == count) {
                    stop();
                    notifyListener(listener -> listener.onActionStopAt(current));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setBgMusicSilence(boolean bgMusicSilence) {
        this.bgMusicSilence = bgMusicSilence;
        prefs.edit().putBoolean(BG_MUSIC_SILENCE_KEY, bgMusicSilence).apply();
    }

    @Override
    public void checkPrimaryStop(int second) {
        final ActionList current = getCurrentAction();
        if (current == null) {
            return;
        }
        if (!TextUtils.equals(current.getUnit(), "second")) {
            try {
                int count = NumberUtils.parseInt(current.getCount());
                if (second == count) {
                    stop();
                    notifyListener(listener -> listener.onActionStopAt(current));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public ActionPlayer setActionList(List<ActionList> actionList) {
        this.actionList = actionList;
        reset();
        return this;
    }

    @Override
    public ActionPlayer setProgressValue(float value) {
        progress = value;
        // Maps a fraction to an index: 0.5 of 8 actions gives 4, and 0.3 of 8 rounds 2.4 down to
        // 2; 1.0 stays on the last action. No countdown is started.
        index = Math.min(Math.round(value * getCount()), getCount() - 1);
        notifyListener(listener -> listener.onIndexChanged(index));
        return this;
    }

    @Override
    public void playPrevious() {
        if (hasPrevious()) {
            final ActionList current = actionList.get(index);
            notifyListener(listener -> listener.onActionEnd(current));
            index--;
            final ActionList action = actionList.get(this.index);
            notifyListener(listener -> listener.onIndexChanged(index));
            playAction(action);
        }
    }

    @Override
    public void setSilence(boolean enabled) {
        silence = enabled;
        prefs.edit().putBoolean(SILENCE_KEY, silence).apply();
    }

    @Override
    public boolean hasPrevious() {
        return index - 1 >= 0;
    }

    @Override
    public ActionList peekNext() {
        if (hasNext() && actionList != null) {
            return actionList.get(index + 1);
        }
        return null;
    }

    @Override
    public ActionList getCurrentAction() {
        // Null only when no list is set; otherwise index must lie inside the list.
        if (actionList == null) {
            return null;
        }
        return actionList.get(index);
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public float getProgress() {
        // Computed from the index rather than the progress field; for example, index 2 of 8 gives
        // 0.25.
        return (float) index / getCount();
    }

    @Override
    public DetailBean loadDetail(String action) {
        // Reads the asset "detail/<action>.json" and parses it with Gson; an empty or null name
        // gives null.
        if (TextUtils.isEmpty(action)) return null;
        String json = AssetUtils.readText(MyFactory.getApplication(), "detail/" + action + ".json");
        return new Gson().fromJson(json, new TypeToken<DetailBean>() {
        }.getType());
    }

    @Override
    public boolean isLast() {
        return this.index == getCount() - 1;
    }

    @Override
    public boolean isPlaying() {
        // False after stop() or a new list (STATE_NONE) and while paused (playing false).
        return state != STATE_NONE && playing;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isSilence() {
        return silence;
    }

    public void pause() {
        // The countdown value is kept, so start() resumes from it.
        handler.removeMessages(COUNTDOWN_MSG);
        playing = false;
    }

    public void start() {
        playing = true;
        // With no pending countdown the current action replays in full, including onActionStart;
        // otherwise ticking resumes from the saved value without it.
        if (countdown == -1) {
            countdown = 10;
            playAction(getCurrentAction());
        } else {
            handler.removeMessages(COUNTDOWN_MSG);
            handler.sendEmptyMessage(COUNTDOWN_MSG);
        }
    }

    /**
     * Drops a running countdown, so a later start() replays the current action's full countdown.
     */
    @Override
    public void stop() {
        handler.removeMessages(COUNTDOWN_MSG);
        countdown = -1;
        ready = false;
        playing = false;
        state = STATE_NONE;
        // The end notification goes out after all state has been cleared.
        notifyListener(listener -> listener.onActionEnd(getCurrentAction()));
    }

    @Override
    public boolean isBgMusicSilence() {
        return bgMusicSilence;
    }

    @Override
    public int getCount() {
        // 0 when no list is set, which makes hasNext and isLast false for index 0.
        if (actionList != null) {
            return actionList.size();
        }
        return 0;
    }
}
