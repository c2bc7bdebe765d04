// Stand-in for the maker's tool SDK: holds the application.
package lib.tool.sdk.core.init

import android.app.Application

object ToolInit {
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
