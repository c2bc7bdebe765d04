package com.alvaza.chatroom.app.core.brain

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/** The brain quiz's strength and question batches; results come through IBrainPowerListener. */
interface IBrainPowerMgr : ICMMgr, ICMObserver<IBrainPowerListener> {
    /** True when the last loaded strength is at least MIN_POWER. */
    fun isBrainPowerEnough(): Boolean
    fun requestBrainPower()
    fun requestQuestionList()

    companion object {
        const val MIN_POWER = 5
    }
}
