// Stand-in for the maker's cm.lib SDK: the tick of an ICMTimer.
package cm.lib.core.in;

public interface ICMTimerListener {
    void onComplete(long time);
}
