/*
 * Callbacks that RankingPresenter sends for each ranking load and user-ranking change; all have
 * empty defaults, so implementers handle only the events they need.
 */
package app.elder.reading

import com.alvaza.chatroom.app.bean.IntegralRankingBean
import com.alvaza.chatroom.app.bean.PopularityRankingBean

interface RankingListener {
    fun onIntegralRankingLoaded(integralRanking: List<IntegralRankingBean>) {}
    /**
     * Receives the response msg, which is null when the body was empty or failed to parse.
     */
    fun onIntegralRankingLoadError(message: String?) {}
    fun onPreRankingLoaded(preRanking: List<IntegralRankingBean>) {}
    fun onPreRankingLoadError(msg: String?) {}
    fun onUserRankingChanged(ranking: IntegralRankingBean) {}
    fun onPopularityRankingLoaded(popularityRanking: List<PopularityRankingBean>) {}
    fun onPopularityRankingLoadError(msg: String?) {

    }
}
