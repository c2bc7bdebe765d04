/*
 * Lays an activity out under a clear status bar with stable insets; StatusBarView can fill that
 * space.
 */
package com.alvaza.chatroom.app.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /** Draws the screen under a transparent status bar. */
    fun setTransparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
