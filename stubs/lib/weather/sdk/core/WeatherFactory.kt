// Stand-in for the weather module's SDK (outside code): its factory.
package lib.weather.sdk.core

import android.app.Application
import cm.lib.core.im.CMFactory

class WeatherFactory : CMFactory() {
    companion object {
        private val instance = WeatherFactory()
        lateinit var application: Application
            private set

        @JvmStatic
        fun getInstance(): WeatherFactory = instance

        @JvmStatic
        fun setApplication(app: Application) {
            application = app
        }
    }
}
