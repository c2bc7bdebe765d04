// Stand-in for the maker's permission-fix SDK (lib.permission): makes a new main-thread timer.
package lib.permission.core.helper.common.base

import cm.lib.core.`in`.ICMTimer
import cm.lib.core.im.CMTimer

object TimerHelper {
    @JvmStatic
    fun createTimer(): ICMTimer = CMTimer()
}
