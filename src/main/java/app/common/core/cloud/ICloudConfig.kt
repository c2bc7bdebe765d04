package app.common.core.cloud

import cm.lib.core.`in`.ICMMgr
import org.json.JSONObject

/**
 * The cloud config the app reads: whether the settings are closed, the scenes to trigger and each
 * scene's interval.
 */
interface ICloudConfig : ICMMgr {
    fun init()
    fun parseConfig(config: JSONObject)
    fun isClosed(): Boolean
    fun getSceneConfig(type: String): SceneConfig?
    val sceneList: List<String>

    /** interval is in ms; null when the config gives none. */
    class SceneConfig(private val interval: Long?) {
        fun getInterval(): Long? = interval
    }
}
