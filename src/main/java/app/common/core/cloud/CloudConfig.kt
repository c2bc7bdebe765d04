package app.common.core.cloud

import app.scene.ISceneConfigMgr
import cm.belrito.core.MyFactory
import org.json.JSONObject

/**
 * Reads `{"is_closed": bool, "scene_list": [type...], "scenes": {type: {"interval": ms}}}`.
 * init clears what an earlier config gave. The scene config manager is fed the same config (its
 * part is under "config").
 */
class CloudConfig : ICloudConfig {
    private var closed = false
    private val scenes = mutableMapOf<String, ICloudConfig.SceneConfig>()
    override val sceneList = mutableListOf<String>()

    override fun init() {
        closed = false
        scenes.clear()
        sceneList.clear()
        sceneConfigMgr().init()
    }

    override fun parseConfig(config: JSONObject) {
        closed = config.optBoolean("is_closed", false)
        config.optJSONArray("scene_list")?.let { list ->
            for (i in 0 until list.length()) sceneList.add(list.optString(i))
        }
        config.optJSONObject("scenes")?.let { all ->
            for (type in all.keys()) {
                val scene = all.optJSONObject(type) ?: continue
                val interval = if (scene.has("interval")) scene.optLong("interval") else null
                scenes[type] = ICloudConfig.SceneConfig(interval)
            }
        }
        sceneConfigMgr().parseConfig(config)
    }

    private fun sceneConfigMgr() = MyFactory.sInstance.createInstance(ISceneConfigMgr::class.java)

    override fun isClosed() = closed

    override fun getSceneConfig(type: String) = scenes[type]
}
