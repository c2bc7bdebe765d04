package com.bramerel.app.stat

import cm.lib.utils.UtilsLog

/** Counts the background locks shown to the user (logged). */
object UnlockTracker {
    fun onLockShown() {
        UtilsLog.logD("unlock", "lock_shown")
    }
}
