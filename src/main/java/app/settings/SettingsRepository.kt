/*
 * Keeps user setting flags in a private SharedPreferences file and submits feedback over HTTP.
 * Flag reads and writes go straight to the preferences. submitFeedback sends the text and contact
 * as parameters and passes the response to FeedbackCallback. FeedbackCallback parses the response
 * into a BaseBean and notifies the registered ResultListeners through the observer base class.
 */
package app.settings

import android.content.Context
import androidx.core.content.edit
import app.chatroom.util.ChatUtils
import app.chatroom.util.requestAsync
import cm.belrito.core.MyFactory
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMObserver
import cm.belrito.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SettingsRepository : CMObserver<ResultListener>(), SettingsStore {
    private val prefs = MyFactory.application.getSharedPreferences("setting_info", Context.MODE_PRIVATE)

    /**
     * The default is true, so sound effect and reminder count as on until a false value is
     * written.
     */
    private fun readBoolean(key: String, defaultValue: Boolean = true): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    private fun writeBoolean(key : String, value: Boolean) {
        prefs.edit {
            putBoolean(key, value)
        }
    }


    companion object {
        const val KEY_SOUND_EFFECT = "sound_effect"
        const val KEY_SHOW_REMINDER = "show_reminder"
        const val KEY_EXTRA_INFO_STATE = "extra_info_state"
        const val EMPTY = ""
    }

    override fun setShowReminder(value: Boolean) {
        writeBoolean(KEY_SHOW_REMINDER, value)
    }

    override fun isExtraInfoShown(): Boolean {
        return prefs.getBoolean(KEY_EXTRA_INFO_STATE, false)
    }

    /**
     * Only ever sets the flag to true. isExtraInfoShown reads false until this has run once.
     */
    override fun markExtraInfoShown() {
        prefs.edit {
            putBoolean(KEY_EXTRA_INFO_STATE, true)
        }
    }

    override fun isShowReminder() = readBoolean(KEY_SHOW_REMINDER)

    override fun isSoundEffect() = readBoolean(KEY_SOUND_EFFECT)


    override fun submitFeedback(text: String, contact: String) {
        val params = mutableMapOf<String, String>().also {
            it["text"] = text
            it["contact"] = contact
        }
        requestAsync(EMPTY, params, FeedbackCallback())
    }

    override fun setSoundEffect(value: Boolean) {
        writeBoolean(KEY_SOUND_EFFECT, value)
    }


    private inner class FeedbackCallback : (ICMHttpResult) -> Unit {

        override fun invoke(response: ICMHttpResult) {
            parseResponse(response)
        }

        private fun parseResponse(response: ICMHttpResult) {
            val beanType = object : TypeToken<BaseBean<Any>>() {}.type

            // An empty body or malformed JSON both leave bean null instead of throwing.
            val bean = try {
                ChatUtils.getBodyString(response).takeIf { it.isNotEmpty() }?.let {
                    Gson().fromJson<BaseBean<Any>>(it, beanType)
                }
            } catch (_: Exception) {
                null
            }

            // The response is parsed once, and the notifier then applies the same verdict to each
            // listener it is handed.
            notifyListener(ResultNotifier(response, bean))
        }

        private inner class ResultNotifier(
            private val result: ICMHttpResult,
            private val bean: BaseBean<*>?,
        ) : ICMObserver.ICMNotifyListener<ResultListener> {

            override fun notify(listener: ResultListener) {
                // Success needs all three: a successful HTTP result, code 1 and msg exactly
                // "success". A null bean gives false because bean?.code is then null.
                val isSuccess = result.isSuccess && bean?.code == 1 && "success" == bean.msg
                listener.onResult(isSuccess)
            }
        }
    }
}
