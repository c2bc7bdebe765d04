package app.common.core.cloud

import org.json.JSONObject

/**
 * Reads `{"is_closed": bool, "scene_list": [type...], "scenes": {type: {"interval": ms}}}`.
 * init clears what an earlier config gave.
 */
class CloudConfig : ICloudConfig {
    private var closed = false
    private val scenes = mutableMapOf<String, ICloudConfig.SceneConfig>()
    override val sceneList = mutableListOf<String>()

    override fun init() {
        closed = false
        scenes.clear()
        sceneList.clear()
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
    }

    override fun isClosed() = closed

    override fun getSceneConfig(type: String) = scenes[type]
}
