/*
 * Brain quiz load callbacks; empty defaults let a listener override only the results it needs.
 */
package com.alvaza.chatroom.app.core.brain

import com.alvaza.chatroom.app.bean.BrainPowerBean
import com.alvaza.chatroom.app.bean.BrainQuestionList

interface IBrainPowerListener {
    fun onBrainPowerLoaded(mBrainPower: BrainPowerBean) {}
    fun onQuestionListLoaded(mData: BrainQuestionList) {}
    fun onQuestionListFailed() {}
}
