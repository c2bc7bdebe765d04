/*
 * Fetches the brain quiz strength and question batches from two endpoints and reports them to
 * registered IBrainPowerListener observers. The strength is cached in power. isBrainPowerEnough
 * compares power with MIN_POWER, so it reflects only the last strength value stored.
 */
package com.alvaza.chatroom.app.core.brain

import app.chatroom.util.ChatUtils
import app.chatroom.util.parseModel
import app.chatroom.util.requestData
import app.elder.news.ApiConfig
import cm.belrito.bean.BaseBean
import cm.lib.core.im.CMObserver
import com.alvaza.chatroom.app.bean.BrainPowerBean
import com.alvaza.chatroom.app.bean.BrainQuestionList

/** Loads the brain quiz's strength and its question batches (a batch costs strength on the server). */
class BrainPowerPresenter : CMObserver<IBrainPowerListener>(), IBrainPowerMgr {
    /**
     * Stays 0 until a strength reply is stored, so the check is false until then unless MIN_POWER
     * is 0 or less.
     */
    private var power = 0

    override fun isBrainPowerEnough() = power >= IBrainPowerMgr.MIN_POWER

    override fun requestBrainPower() {
        requestData(ApiConfig.buildUrl("/api/v1/reading_news_elder/brain_question/strength"), emptyMap()) {
            val bean = it.parseModel<BaseBean<BrainPowerBean>>()
            ChatUtils.handleResult(bean, "") {
                power = bean!!.data!!.cur_strength
                notifyListener { listener -> listener.onBrainPowerLoaded(bean.data!!) }
            }
        }
    }

    override fun requestQuestionList() {
        requestData(ApiConfig.buildUrl("/api/v1/reading_news_elder/brain_question/data"), emptyMap()) {
            val bean = it.parseModel<BaseBean<BrainQuestionList>>()
            // Unlike the strength call, a failed batch reply is passed on to listeners through
            // onQuestionListFailed.
            if (ChatUtils.isResultError(bean)) {
                notifyListener { listener -> listener.onQuestionListFailed() }
            } else {
                notifyListener { listener -> listener.onQuestionListLoaded(bean!!.data!!) }
            }
        }
    }
}
