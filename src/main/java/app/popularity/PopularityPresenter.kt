/*
 * Keeps one popularity bean for the current user and pushes it to PopularityListener observers
 * after each change. The bean starts with the stored nickname and avatar, and a listener on the
 * user store keeps those two fields current. A value arrives either through setPopularity or from
 * the server response to changeUserPopularity. That response also ends in setPopularity, so both
 * paths share the cap and the notification.
 */
package app.popularity

import app.chatroom.util.ChatUtils
import app.chatroom.util.booleanToInt
import app.chatroom.util.requestData
import app.elder.news.ApiConfig
import cm.belrito.core.MyFactory
import app.user.store.UserInfoListener
import app.user.store.UserInfoStore
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMObserver
import cm.belrito.bean.BaseBean
import com.alvaza.chatroom.app.bean.PopularityBean
import com.alvaza.chatroom.app.bean.PopularityRankingBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PopularityPresenter : CMObserver<PopularityListener>(), PopularityManager {

    companion object {

        const val MAX_BOOST = 2500

        const val POPULARITY_STEP = 100

        // 人气值上限
        const val MAX_POPULARITY = 2000

    }

    /**
     * Obtained once from the factory; it supplies the bean's starting name and avatar and receives
     * the change listener below.
     */
    private val userStore =
        MyFactory.sInstance.createInstance(UserInfoStore::class.java)
    /**
     * The bean is mutated in place and is never replaced, so a listener that keeps the reference
     * sees later changes too.
     */
    override val popularity = PopularityBean(userStore.nickName, userStore.avatar, 101, 0)

    init {
        // Only name and avatar changes are mirrored into the bean; the id and combined-user
        // callbacks keep their empty defaults.
        userStore.addListener(object : UserInfoListener {
            override fun onAvatarChanged(userAvatar: String) {
                popularity.userAvatar = userAvatar
                notifyPopularityChanged()
            }

            override fun onNickNameChanged(nickName: String) {
                popularity.userName = nickName
                notifyPopularityChanged()
            }
        })
    }

    /**
     * The callback hands over the shared bean itself, not a copy.
     */
    private fun notifyPopularityChanged() {
        notifyListener(object : ICMObserver.ICMNotifyListener<PopularityListener> {
            override fun notify(listener: PopularityListener) {
                listener.onPopularity(popularity)
            }

        })
    }

    override fun setPopularity(value: Int) {
        var value = value
        // The value is clamped only from above: 2500 becomes 2000, while 1500 or a negative value
        // is stored unchanged.
        if (value > MAX_POPULARITY) {
            value = MAX_POPULARITY
        }
        popularity.popularity = value
        notifyPopularityChanged()
    }

    //后台添加人气值实现逻辑
    override fun changeUserPopularity(add: Boolean) {

        val params = mutableMapOf<String, Any>()
        // Only the direction flag is sent; the new total is taken from the response and is not
        // computed locally.
        params["sub_add"] = add.booleanToInt()
        // On success, the server's user_popularity goes through setPopularity, so the
        // MAX_POPULARITY cap and the notification also apply to server values.
        requestData(
            url = ApiConfig.ApiUrls.buildUrl("/api/v1/reading_news_elder/popularity/value"),
            para = params,
            block = { result: ICMHttpResult ->
                val response: BaseBean<PopularityRankingBean>? = try {
                    val bodyString = ChatUtils.getBodyString(result)
                    // An empty body or any parse exception leaves response null, and that null is
                    // still passed to ifSuccess.
                    if (bodyString.isNotEmpty()) {
                        Gson().fromJson(bodyString, object : TypeToken<BaseBean<PopularityRankingBean?>?>() {}.type)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }

                // 判断请求是否成功并发送消息
                ChatUtils.ifSuccess(response, onSuccess = {
                    val userPopularity: Int? = response?.data?.user_popularity
                    setPopularity(userPopularity!!)
                })
            }
        )
    }
}
