// Stand-in for the maker's scene-trigger SDK: it keeps the scene list and intervals that the app's
// callback gives; the outside scenes (lock screen and others) are shown by the SDK, which is not rebuilt.
package lib.scene.trigger

import android.app.Application

object SceneTrigger {
    interface Callback {
        fun getInterval(type: String): Long?
        fun getSceneList(): List<String>
    }

    var callback: Callback? = null
        private set

    @JvmStatic
    fun init(application: Application) {
    }

    @JvmStatic
    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
