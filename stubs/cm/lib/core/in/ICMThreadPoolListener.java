// Stand-in for the maker's cm.lib SDK: one job for ICMThreadPool; onRun runs on a worker thread, then
// onComplete on the main thread. A class with empty methods, as its users call super.onComplete().
package cm.lib.core.in;

public class ICMThreadPoolListener {
    public void onRun() {
    }

    public void onComplete() {
    }
}
