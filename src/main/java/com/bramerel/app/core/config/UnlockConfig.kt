package com.bramerel.app.core.config

import cm.lib.core.`in`.ICMObj
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr

/** How a locked background is unlocked: mode 2 loads it at once, any other mode asks for the video. */
interface UnlockConfig : ICMObj {
    fun unlockMode(): Int
}

/** Reads "unlock_mode" from the remote config last loaded; 1 (unlock by video) until one is loaded. */
class RemoteUnlockConfig : UnlockConfig {
    override fun unlockMode(): Int =
        CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java).config?.optInt("unlock_mode", 1) ?: 1
}
