// Stand-in for the maker's cm.lib SDK: runs jobs on a worker thread and reports back on the main thread.
package cm.lib.core.in;

public interface ICMThreadPool extends ICMMgr {
    void run(ICMThreadPoolListener listener);
}
