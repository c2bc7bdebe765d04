/*
 * Requests logout and publishes the outcome through a LiveData flag, posted from the response
 * callback, for observers to read.
 */
package wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.postAsyncWithLog as httpRequest
import app.elder.news.ApiConfig
import org.json.JSONObject

class LogoutViewModel : ViewModel() {
    val logoutResult = MutableLiveData<Boolean>()

    fun logout() {
        httpRequest(ApiConfig.buildUrl("/api/v1/reading_news_elder/video_editor/logout"), emptyMap()) {
            try {
                val respStr = String(it.buffer ?: ByteArray(0))
                val json = JSONObject(respStr)
                // Success only when code equals 1; an empty or malformed body makes JSONObject
                // throw, so false is posted.
                logoutResult.postValue(json.optInt("code") == 1)
            } catch (e: Exception) {
                logoutResult.postValue(false)
            }
        }
    }
}
