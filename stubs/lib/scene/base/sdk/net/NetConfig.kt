// Stand-in for the maker's scene SDK: the host its requests go to.
package lib.scene.base.sdk.net

import android.app.Application

object NetConfig {
    var host: String = ""
        private set

    @JvmStatic
    fun init(host: String, application: Application) {
        this.host = host
    }
}
