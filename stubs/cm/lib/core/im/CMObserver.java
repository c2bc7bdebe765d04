// Stand-in for the maker's cm.lib SDK: the listener list behind every ICMObserver.
package cm.lib.core.im;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import cm.lib.core.in.ICMObserver;

public class CMObserver<T> implements ICMObserver<T> {
    protected final List<T> mListenerList = new ArrayList<>();

    @Override
    public void addListener(T listener) {
        if (listener != null && !mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    @Override
    public void addListener(LifecycleOwner owner, T listener) {
        addListener(listener);
        if (owner == null) {
            return;
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeListener(listener);
            }
        });
    }

    @Override
    public void removeListener(T listener) {
        mListenerList.remove(listener);
    }

    @Override
    public void removeAllListener() {
        mListenerList.clear();
    }

    @Override
    public List<T> getListenerList() {
        return new ArrayList<>(mListenerList);
    }

    /** Notifies a copy of the list, so a listener may remove itself. */
    public void notifyListener(ICMNotifyListener<T> notifyListener) {
        for (T listener : getListenerList()) {
            notifyListener.notify(listener);
        }
    }
}
