/*
 * Contract for a strength holder that is both a manager and an observable of PowerListener, plus
 * the thresholds its checks compare against.
 */
package app.elder.reading

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface PowerState : ICMMgr, ICMObserver<PowerListener> {
    companion object {
        const val FULL_STRENGTH: Int = 20
        const val MIN_STRENGTH: Int = 5
    }

    // Current strength; 0 until a presenter has loaded it
    val strength: Int
        get() = 0

    fun hasMinimumStrength(): Boolean
    /**
     * isSub goes out as the is_sub request field; the presenter sends 0 when it is null.
     */
    fun requestStrength(isSub: Int?)
    fun requestPhysicalPower()
    fun refreshStrength()
    fun hasFullStrength(): Boolean
    fun consumeStrength()
}
