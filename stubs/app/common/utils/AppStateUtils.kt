// Stand-in for the maker's common SDK (app.common): whether the app already runs a screen besides
// the one asking.
package app.common.utils

import app.common.core.session.SessionMgr

object AppStateUtils {
    @JvmStatic
    fun isAppRunning(): Boolean = SessionMgr.liveActivities.size > 1
}
