/*
 * Contract for applying a font level and notifying ReadyListener observers.
 */
package app.level

import app.core.util.FontLevel
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface LevelManager : ICMMgr, ICMObserver<ReadyListener> {
    fun onLevel(level: FontLevel)
}
