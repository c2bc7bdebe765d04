/*
 * Helpers that fetch objects from ApplicationProvider and run code later on the main thread.
 */
package app.core.util

import android.os.Handler
import android.os.Looper

import app.core.base.factory.ApplicationProvider

import cm.lib.core.`in`.ICMObj

object DelayUtils {

    inline fun <reified T : ICMObj> createObject(): T {
        return ApplicationProvider.getInstance().createInstance(T::class.java) as T
    }

    fun runDelayed(delay: Long, block: () -> Unit) {
        // Each call makes a new main-looper Handler and returns no handle, so a posted block can't
        // be cancelled.
        Handler(Looper.getMainLooper()).postDelayed({ block() }, delay)
    }

}
