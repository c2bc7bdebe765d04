/*
 * onRefresh passes the stateless ActionListener to notifyListener, and ActionListener calls
 * onChanged on the listener it is given.
 */
package app.event.observer

import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver

class NotifyObserver : CMObserver<ChangeListener>(), RefreshManager {
    override fun onRefresh() {
        notifyListener(ActionListener)
    }

    object ActionListener : ICMObserver.ICMNotifyListener<ChangeListener> {
        override fun notify(listener: ChangeListener) {
            listener.onChanged()
        }
    }
}
