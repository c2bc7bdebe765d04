/*
 * Drives the ActionPlayer from MyFactory on Robolectric's main looper. The listener records every
 * countdown second and the action the player stops at, and ServerSupport.pass advances the looper
 * clock so no real time is spent. The test plays a two-action list, moves to the second action,
 * checks the stop at its count, and checks that the stopped player does not become ready
 * afterwards.
 */
package app.workout.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ranking.ServerSupport;
import cm.belrito.core.MyFactory;
import com.draratia.app.core.bean.ActionList;

/** The workout player: a 10-second countdown before each action, next, and the stop at the count. */
@RunWith(RobolectricTestRunner.class)
public class ActionPlayerImplTest {
    private final List<Integer> countdown = new ArrayList<>();
    private ActionList stoppedAt;

    private final ActionPlayer.PlayerListener listener = new ActionPlayer.PlayerListener() {
        @Override
        public void onActionStart(ActionList action) {
        }

        @Override
        public void onActionEnd(ActionList action) {
        }

        @Override
        public void onCountdown(int seconds) {
            countdown.add(seconds);
        }

        @Override
        public void onActionChanged(ActionList action) {
        }

        @Override
        public void onIndexChanged(int index) {
        }

        @Override
        public void onActionStopAt(ActionList action) {
            stoppedAt = action;
        }
    };

    /**
     * The count is given as a string of seconds, and the unit is set to "second".
     */
    private static ActionList action(String id, String seconds) {
        ActionList action = new ActionList();
        action.setActionId(id);
        action.setCount(seconds);
        action.setUnit("second");
        return action;
    }

    @Test
    public void countsDownMovesNextAndStopsAtTheCount() {
        ActionPlayer player = MyFactory.getInstance().createInstance(ActionPlayer.class);
        player.addListener(listener);
        ActionList squat = action("squat", "30");
        ActionList plank = action("plank", "20");
        player.setActionList(Arrays.asList(squat, plank));
        player.start();
        // 10.5 seconds covers the ticks 10 down to 0, eleven values, with half a second to spare.
        ServerSupport.pass(10_500);
        assertEquals(Arrays.asList(10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0), countdown);
        assertTrue(player.isReady());

        player.playNext();
        assertSame(plank, player.getCurrentAction());
        assertFalse(player.hasNext());
        // 19 is one below the plank's count of "20", so the player must keep playing; 20 reaches
        // the count and stops it.
        player.checkSecondStop(19);
        assertTrue(player.isPlaying());
        player.checkSecondStop(20);
        assertSame(plank, stoppedAt);
        assertFalse(player.isPlaying());
        // Another 10.5 seconds would have completed a countdown, so a player that is still not
        // ready shows the countdown ended along with the action.
        ServerSupport.pass(10_500); // the plank's countdown was stopped with it
        assertFalse(player.isReady());

        assertNotNull(player.loadDetail(plank.getActionId()));
        player.setProgressValue(1f);
        // Loading the detail and setting progress to 1 must leave the current action as it was.
        assertSame(plank, player.getCurrentAction());
        player.removeListener(listener);
    }
}
