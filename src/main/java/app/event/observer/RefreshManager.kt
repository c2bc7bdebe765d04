/*
 * Manager contract that holds ChangeListener observers and exposes a refresh trigger.
 */
package app.event.observer

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface RefreshManager : ICMMgr, ICMObserver<ChangeListener> {
    fun onRefresh()
}
