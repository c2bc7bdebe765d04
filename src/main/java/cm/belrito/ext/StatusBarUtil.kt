/*
 * Turns only the light-status-bar bit of the window's system UI flags on or off and keeps every
 * other bit as it was.
 */
package cm.belrito.ext

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /** light = dark icons on a light status bar. */
    fun setLight(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Masks out just that bit, so other flags such as fullscreen stay set.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
