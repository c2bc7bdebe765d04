// Stand-in for the maker's permission-fix SDK (lib.permission): makes a new main-thread timer.
package lib.permission.core.helper.common.base

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer

object TimerHelper {
    @JvmStatic
    fun createTimer(): ICMTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
}
