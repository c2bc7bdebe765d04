/*
 * Maps the int extra to one of four callbacks. Only a recognised type goes on to store the
 * shortcut ad id and mark the ad pending in ShortcutPrefs.
 */
package cm.belrito.module.shortcut

import android.content.Intent
import cm.belrito.ext.ShortcutPrefs

/**
 * Opens the part of the app a launcher shortcut names in extra "function_shortcut", and leaves the
 * shortcut ad pending.
 */
class ShortcutHandler private constructor() {
    interface ShortcutCallback {
        fun onPicture()
        fun onSports()
        fun onStep()
        fun onWeather()
    }

    fun handle(intent: Intent?, callback: ShortcutCallback) {
        // A null intent or a missing extra gives -1, which matches no type.
        val type = intent?.getIntExtra(EXTRA_SHORTCUT, -1) ?: -1
        when (type) {
            TYPE_PICTURE -> callback.onPicture()
            TYPE_SPORTS -> callback.onSports()
            TYPE_STEP -> callback.onStep()
            TYPE_WEATHER -> callback.onWeather()
            else -> return
        }
        // The early return above skips this for any other value, so a normal launch leaves nothing
        // pending. The id is stored before the flag is set.
        ShortcutPrefs.instance.setPendingId(ShortcutPrefs.AD_SHORTCUT)
        ShortcutPrefs.instance.setPending(true)
    }

    companion object {
        const val EXTRA_SHORTCUT = "function_shortcut"
        const val TYPE_PICTURE = 1
        const val TYPE_SPORTS = 2
        const val TYPE_STEP = 3
        const val TYPE_WEATHER = 4
        val instance = ShortcutHandler()
    }
}
