// Stand-in for the maker's cm.lib SDK: a repeating timer on the main thread.
package cm.lib.core.in;

public interface ICMTimer extends ICMObj {
    /** After delay ms, then every period ms, the listener gets the ms passed since the start. */
    void start(long delay, long period, ICMTimerListener listener);

    void stop();
}
