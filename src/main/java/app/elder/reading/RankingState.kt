/*
 * Contract for the ranking manager, observable by RankingListener, that RankingPresenter
 * implements.
 */
package app.elder.reading

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.chatroom.app.bean.AwardBean
import com.alvaza.chatroom.app.bean.IntegralRankingBean

interface RankingState : ICMMgr, ICMObserver<RankingListener> {
    fun getAwards(): List<AwardBean>
    fun updateUserRanking(info: IntegralRankingBean)
    fun loadCurrentRanking()
    fun loadPreRanking()
    /**
     * The default of 100 applies to calls through any implementation, since overrides inherit it.
     */
    fun loadPopularityRanking(totalNum: Int = 100)
    fun updateUserScore(score: Int)
}
