package com.alvaza.chatroom.app.core.config

import org.json.JSONObject

/** Keeps the scene's entry as given. */
class SceneConfig : ISceneConfig {
    var json: JSONObject = JSONObject()
        private set

    override fun Deserialization(json: JSONObject) {
        this.json = json
    }
}
