package com.alvaza.chatroom.app.core.config

import cm.lib.core.`in`.ICMObj
import org.json.JSONObject

/** One scene's settings, read from the cloud config's entry of that scene. */
interface ISceneConfig : ICMObj {
    fun Deserialization(json: JSONObject)
}
