// Stand-in for the maker's cm.lib SDK: a repeating timer on the main thread.
package cm.lib.core.in;

public interface ICMTimer extends ICMObj {
    /** Calls the listener after delay ms, then every period ms (once if period is 0), until stop(). */
    void start(long delay, long period, ICMTimerListener listener);

    void stop();
}
