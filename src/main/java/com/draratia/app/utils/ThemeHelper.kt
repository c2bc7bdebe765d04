package com.draratia.app.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import cm.belrito.R

object ThemeHelper {
    /** The status bar takes the app's primary colour. */
    fun apply(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
    }
}
