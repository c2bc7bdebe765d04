/*
 * Loads leaderboard data from the server and pushes it to registered RankingListener objects, and
 * also keeps the local user's ranking entry and a fixed prize table. Each load method posts to its
 * endpoint, parses the body with Gson into a BaseBean, checks it with ChatUtils.isResultError, and
 * then fires either the error or the loaded callback. Only the previous ranking is cached:
 * loadPreRanking replays it without a request once it holds entries. The popularity load also
 * stores the user's popularity in the PopularityManager before listeners hear about the list.
 */
package app.elder.reading

import app.elder.news.ApiConfig
import cm.belrito.core.MyFactory
import app.popularity.PopularityManager
import app.chatroom.util.ChatUtils
import app.chatroom.util.requestData as request
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver.ICMNotifyListener
import com.alvaza.chatroom.app.bean.AwardBean
import cm.belrito.bean.BaseBean
import com.alvaza.chatroom.app.bean.IntegralRankingBean
import com.alvaza.chatroom.app.bean.PopularityRankingListBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RankingPresenter : CMObserver<RankingListener>(), RankingState {
    /**
     * Filled lazily by getAwards; empty until the first call.
     */
    private val awards = mutableListOf<AwardBean>()
    /**
     * Null until updateUserRanking is called; while null, user-ranking notifications reach no
     * listener and score updates are dropped.
     */
    private var userRanking: IntegralRankingBean? = null
    private val popularityManager: PopularityManager =
        MyFactory.sInstance.createInstance(PopularityManager::class.java)

    // Previous ranking, kept once loaded
    private var preRanking = mutableListOf<IntegralRankingBean>()

    // Prize for each ranking place
    private fun initAwards() {
        // Nine entries in order from first place down to the 51-100 band; getAwards calls this
        // only while the list is empty, so it runs once.
        awards.add(AwardBean("第1名", "500元"))
        awards.add(AwardBean("第2名", "300元"))
        awards.add(AwardBean("第3名", "160元"))
        awards.add(AwardBean("第4名", "90元"))
        awards.add(AwardBean("第5名", "50元"))
        awards.add(AwardBean("第6-10名", "30元"))
        awards.add(AwardBean("第11-20名", "20元"))
        awards.add(AwardBean("第21-50名", "10元"))
        awards.add(AwardBean("第51-100名", "5元"))
    }

    private fun notifyUserRankingChanged() {
        notifyListener(object : ICMNotifyListener<RankingListener> {
            override fun notify(listener: RankingListener) {
                // The let skips the callback entirely when no ranking has been set.
                userRanking?.let { listener.onUserRankingChanged(it) }
            }
        })
    }

    private fun notifyPreRankingLoaded() {
        notifyListener(object : ICMNotifyListener<RankingListener> {
            override fun notify(listener: RankingListener) {
                // Passes the cached list itself, so listeners hold the same object that later
                // clear and addAll calls change.
                listener.onPreRankingLoaded(preRanking)
            }
        })
    }

    override fun getAwards(): List<AwardBean> {
        if (awards.isEmpty()) {
            initAwards()
        }
        // Returns the internal mutable list typed as a read-only List.
        return awards
    }

    override fun updateUserRanking(info: IntegralRankingBean) {
        this.userRanking = info
        notifyUserRankingChanged()
    }

    override fun loadCurrentRanking() {
        request(
            ApiConfig.ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/ranking/cur"),
            emptyMap()
        ) {
            var baseBean: BaseBean<List<IntegralRankingBean>>? = null
            try {
                val bodyString = ChatUtils.getBodyString(it)
                if (bodyString.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<List<IntegralRankingBean>>>() {}.type
                    baseBean = Gson().fromJson(bodyString, type)
                }
            } catch (ex: Exception) {
            }
            // An empty or unparsable body leaves baseBean null; it still goes through
            // isResultError, and the error callback receives baseBean?.msg.
            if (ChatUtils.isResultError(baseBean)) {
                notifyListener(object : ICMNotifyListener<RankingListener> {
                    override fun notify(listener: RankingListener) {
                        listener.onIntegralRankingLoadError(baseBean?.msg)
                    }

                })
                // Exits only the response lambda, so the success callback is not also sent.
                return@request
            }
            notifyListener(object : ICMNotifyListener<RankingListener> {
                override fun notify(listener: RankingListener) {
                    listener.onIntegralRankingLoaded(baseBean?.data!!)
                }

            })
        }
    }

    override fun loadPreRanking() {
        // A cached non-empty list is replayed to listeners with no request; an empty result from
        // the server keeps the cache empty, so the next call asks again.
        if (preRanking.isNotEmpty()) {
            notifyPreRankingLoaded()
            return
        }
        request(
            ApiConfig.ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/ranking/pre"),
            emptyMap()
        ) {
            var baseBean: BaseBean<List<IntegralRankingBean>>? = null
            try {
                val bodyString = ChatUtils.getBodyString(it)
                baseBean = if (bodyString.isNotEmpty()) {
                    Gson().fromJson(bodyString, object :
                        TypeToken<BaseBean<List<IntegralRankingBean>>>() {}.type)
                } else {
                    null
                }
            } catch (ex: Exception) {
                baseBean = null
            }
            if (ChatUtils.isResultError(baseBean)) {
                notifyListener(object : ICMNotifyListener<RankingListener> {
                    override fun notify(listener: RankingListener) {
                        listener.onPreRankingLoadError(baseBean?.msg)
                    }

                })
                return@request
            }
            // Clearing before addAll replaces the old contents instead of appending, and the list
            // is filled before listeners are notified.
            preRanking.clear()
            preRanking.addAll(baseBean?.data!!)
            notifyPreRankingLoaded()
        }
    }

    override fun loadPopularityRanking(totalNum: Int) {
        val params = mutableMapOf<String, Any>()
        // Sent as total_num; RankingState gives 100 as the default when the caller passes nothing.
        params["total_num"] = totalNum
        request(
            ApiConfig.ApiUrls.buildUrl("/api/v1/reading_news_elder/popularity/ranking"),
            params
        ) { response ->
            var baseBean: BaseBean<PopularityRankingListBean>? = null
            try {
                val bodyString = ChatUtils.getBodyString(response)
                if (bodyString.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<PopularityRankingListBean>>() {}.type
                    baseBean = Gson().fromJson(bodyString, type)
                }
            } catch (ex: Exception) {
            }
            if (ChatUtils.isResultError(baseBean)) {
                notifyListener(object : ICMNotifyListener<RankingListener> {
                    override fun notify(listener: RankingListener) {
                        listener.onPopularityRankingLoadError(baseBean?.msg)
                    }
                })

            } else {
                // Done before the listeners are notified, so the stored popularity is updated
                // first.
                popularityManager.setPopularity(baseBean?.data?.user_popularity!!)
                notifyListener(object : ICMNotifyListener<RankingListener> {
                    override fun notify(listener: RankingListener) {
                        listener.onPopularityRankingLoaded(baseBean?.data?.list!!)
                    }
                })
            }
        }
    }

    override fun updateUserScore(score: Int) {
        // Changes the score on the existing entry in place; if no entry was set the change is
        // skipped, and the notification that follows reaches no listener.
        userRanking?.user_score = score
        notifyUserRankingChanged()
    }
}
