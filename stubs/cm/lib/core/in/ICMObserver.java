// Stand-in for the maker's cm.lib SDK: a subject that keeps listeners and notifies them.
package cm.lib.core.in;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface ICMObserver<T> {
    void addListener(T listener);

    /** The listener is removed again when the owner is destroyed. */
    void addListener(LifecycleOwner owner, T listener);

    void removeListener(T listener);

    void removeAllListener();

    List<T> getListenerList();

    interface ICMNotifyListener<T> {
        void notify(T listener);
    }
}
