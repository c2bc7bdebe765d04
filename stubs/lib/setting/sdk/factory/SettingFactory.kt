// Stand-in for the maker's settings SDK: its factory (no managers of its own are called here).
package lib.setting.sdk.factory

import android.app.Application
import cm.lib.core.im.CMFactory

class SettingFactory : CMFactory() {
    companion object {
        private val instance = SettingFactory()
        lateinit var application: Application
            private set

        @JvmStatic
        fun getInstance(): SettingFactory = instance

        @JvmStatic
        fun setApplication(app: Application) {
            application = app
        }
    }
}
