// Stand-in for the maker's cm.lib SDK: a timer tick, with the ms passed since start.
package cm.lib.core.in;

public interface ICMTimerListener {
    void onComplete(long total);
}
