/*
 * Returns the framework's status bar height in pixels, or 0 when that dimension resource cannot be
 * found.
 */
package app.chatroom.util

import android.content.res.Resources

fun getStatusBarHeight(): Int {
    val resources = Resources.getSystem()
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if(resourceId > 0){
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}
