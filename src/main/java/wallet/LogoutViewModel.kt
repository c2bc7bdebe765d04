package wallet

import app.core.data.ApiConfig
import app.core.util.httpRequest
import e.s.j0
import e.s.w0
import org.json.JSONObject

class LogoutViewModel : w0() {
    val logoutResult = j0<Boolean>()

    fun logout() {
        httpRequest(ApiConfig.instance.url("/api/v1/reading_news_elder/video_editor/logout"), emptyMap()) {
            try {
                // An empty or missing body fails JSON parsing and reports false.
                val respStr = String(it.buffer ?: ByteArray(0))
                val json = JSONObject(respStr)
                // Only code 1 counts as success, and a missing code reads as 0.
                logoutResult.n(json.optInt("code") == 1)
            } catch (e: Exception) {
                logoutResult.n(false)
            }
        }
    }
}
