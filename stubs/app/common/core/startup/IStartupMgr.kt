// Stand-in for the maker's common SDK (app.common): counts the app's starts.
package app.common.core.startup

import android.app.Application
import cm.lib.core.`in`.ICMMgr
import cm.lib.utils.UtilsMMkv

interface IStartupMgr : ICMMgr {
    fun init(application: Application)
}

class StartupMgr : IStartupMgr {
    override fun init(application: Application) {
        UtilsMMkv.putInt(KEY_START_COUNT, UtilsMMkv.getInt(KEY_START_COUNT) + 1)
    }

    companion object {
        const val KEY_START_COUNT = "startup_count"
    }
}
