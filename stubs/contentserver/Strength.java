// Stand-in for the app's content server: one game's strength per device. Full is 20, a play costs 5,
// and one point comes back every minute until full.
package contentserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class Strength {
    static final int FULL = 20;
    static final int COST = 5;
    static final long REFILL_MS = 60_000;

    private static final class Pool {
        int value = FULL;
        long since;
    }

    private final Map<String, Pool> pools = new HashMap<>();

    /** The pool after the refills due by now. */
    private Pool pool(String device) {
        long now = System.currentTimeMillis();
        Pool pool = pools.computeIfAbsent(device, d -> new Pool());
        long points = (now - pool.since) / REFILL_MS;
        if (pool.value >= FULL) {
            pool.since = now;
        } else if (points > 0) {
            pool.value = (int) Math.min(FULL, pool.value + points);
            pool.since = pool.value >= FULL ? now : pool.since + points * REFILL_MS;
        }
        return pool;
    }

    synchronized int current(String device) {
        return pool(device).value;
    }

    /** Seconds until the next point comes back, 0 when full. */
    synchronized int countdown(String device) {
        Pool pool = pool(device);
        if (pool.value >= FULL) {
            return 0;
        }
        long left = pool.since + REFILL_MS - System.currentTimeMillis();
        return (int) ((left + 999) / 1000);
    }

    /** Takes one play's cost; false (and nothing taken) when there is less. */
    synchronized boolean consume(String device) {
        Pool pool = pool(device);
        if (pool.value < COST) {
            return false;
        }
        pool.value -= COST;
        return true;
    }

    /** Takes one play's cost, or answers "体力不足" (1006). */
    void require(String device) throws ContentServer.ApiError {
        if (!consume(device)) {
            throw new ContentServer.ApiError(1006, "体力不足");
        }
    }

    /** The usual reply: {cur_strength, countdown}. */
    JSONObject reply(String device) {
        return Json.obj("cur_strength", current(device), "countdown", countdown(device));
    }
}
