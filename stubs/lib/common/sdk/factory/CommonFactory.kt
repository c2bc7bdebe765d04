// Stand-in for the maker's common SDK: holds the application.
package lib.common.sdk.factory

import android.app.Application

object CommonFactory {
    lateinit var application: Application
        private set

    @JvmStatic
    fun setApplication(app: Application) {
        application = app
    }
}
