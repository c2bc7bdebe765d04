// Stand-in for the maker's cm.lib SDK: the listener list of its settings managers (notified on the caller's thread).
package cm.lib.core.im;

public class CMObserverIntelligence<T> extends CMObserver<T> {
}
