/*
 * Holds the user's strength value fetched from the server and broadcasts changes to registered
 * PowerListener objects. requestStrength and requestPhysicalPower each post to their own endpoint,
 * parse the body with Gson into a BaseBean, and pass it to ChatUtils.handleResult, whose block
 * stores the number in strength and notifies listeners. refreshStrength and consumeStrength are
 * thin wrappers that differ only in the is_sub flag. The threshold checks compare the last stored
 * strength with the PowerState constants, so they reflect whichever request completed last.
 */
package app.elder.reading

import android.util.Log
import app.elder.news.ApiConfig
import app.chatroom.util.ChatUtils
import app.chatroom.util.requestData as request
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver.ICMNotifyListener
import cm.belrito.bean.BaseBean
import com.alvaza.chatroom.app.bean.PhysicalBean
import com.alvaza.chatroom.app.bean.StrengthBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PowerPresenter : CMObserver<PowerListener>(), PowerState {

    /**
     * Written by both request callbacks, from cur_strength on the strength endpoint and from
     * physicalStrength on the physical one; only this class can set it.
     */
    override var strength: Int = 0
        private set

    override fun hasMinimumStrength(): Boolean {
        // With MIN_STRENGTH at 5, a strength of 4 gives false and 5 gives true.
        return strength >= PowerState.MIN_STRENGTH
    }

    override fun requestStrength(isSub: Int?) {
        val params = mutableMapOf<String, Any>()
        // A null argument is sent as 0, the same value refreshStrength sends.
        params["is_sub"] = isSub ?: 0
        val url = ApiConfig.ApiUrls.buildUrl("/api/v1/reading_news_elder/choice_question/strength")
        request(url, params) {
            run {
                // An empty body or a parse exception leaves baseBean null, and that null is still
                // handed to handleResult.
                var baseBean: BaseBean<StrengthBean>? = null
                try {
                    val bodyString = ChatUtils.getBodyString(it)
                    if (bodyString.isNotEmpty()) {
                        val type = object : TypeToken<BaseBean<StrengthBean>>() {}.type
                        baseBean = Gson().fromJson(bodyString, type)
                    }
                } catch (ex: Exception) {
                }
                ChatUtils.handleResult(baseBean, "") {
                    // strength is set before notifying, so the hasMinimumStrength value passed to
                    // listeners uses the new number.
                    this.strength = baseBean?.data?.cur_strength!!
                    notifyListener(object : ICMNotifyListener<PowerListener> {
                        override fun notify(listener: PowerListener) {
                            // Each listener gets the threshold check first, then the full
                            // StrengthBean.
                            listener.onMinStrengthChanged(hasMinimumStrength())
                            listener.onStrengthChanged(baseBean!!.data!!)
                        }
                    })
                }

            }
        }
    }

    override fun requestPhysicalPower() {
        val url = "/api/v1/reading_news_elder/proverb/physical_strength"
        request(
            ApiConfig.ApiUrls.buildUrl(url),
            emptyMap()
        ) {
            var baseBean: BaseBean<PhysicalBean>? = null
            try {
                val bodyString = ChatUtils.getBodyString(it)
                if (bodyString.isNotEmpty()) {
                    val type =
                        object : TypeToken<BaseBean<PhysicalBean>>() {}.type
                    baseBean = Gson().fromJson(bodyString, type)
                }
            } catch (ex: Exception) {
            }
            Log.d("requestData", "getPhysicalPower: $baseBean")
            ChatUtils.handleResult(baseBean, "") {
                // Shares the strength field with requestStrength, so whichever response arrives
                // later decides the value.
                strength = baseBean?.data?.physicalStrength!!
                notifyListener(object : ICMNotifyListener<PowerListener> {
                    override fun notify(listener: PowerListener) {
                        listener.onMinStrengthChanged(hasMinimumStrength())
                        listener.onPhysicalPowerChanged(baseBean!!.data!!)
                    }
                })
            }

        }
    }

    override fun refreshStrength() {
        requestStrength(0)
    }

    override fun hasFullStrength(): Boolean {
        return strength >= PowerState.FULL_STRENGTH
    }

    override fun consumeStrength() {
        requestStrength(1)
    }
}
