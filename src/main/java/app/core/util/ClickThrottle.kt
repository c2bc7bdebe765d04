/*
 * Throttles clicks app-wide through one shared timestamp guarded by the object's lock.
 */
package app.core.util

object ClickThrottle {

    const val INTERVAL_MS = 1000

    private var lastClickTime: Long = 0

    @Synchronized
    fun allowClick(): Boolean {
        val now = System.currentTimeMillis()
        // A negative gap means the clock moved back and the click is allowed. Otherwise a click
        // 500 ms after the last allowed one is refused, and one 1001 ms after is allowed. Refused
        // clicks leave the timestamp unchanged.
        if (now - lastClickTime < 0 || now - lastClickTime > INTERVAL_MS) {
            lastClickTime = now
            return true
        }
        return false
    }
}
