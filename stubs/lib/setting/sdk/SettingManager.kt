// Stand-in for the maker's settings SDK: the host, the switch, the about info and the permission
// requester that the app hands in, and the last config it was given.
package lib.setting.sdk

import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

object SettingManager {
    interface InfoProvider {
        fun getVersionName(): String
        fun getTitle(): String
        fun showDebugInfo()
        fun getChannel(): String
        fun getPrivacyUrl(): String
        fun getUiStyle(): String
        fun getUserAgreementUrl(): String
    }

    var host: String = ""
        private set
    var isEnabled: Boolean = true
    var config: JSONObject? = null
        private set
    var infoProvider: InfoProvider? = null
        private set
    var permissionRequester: ((AppCompatActivity, (List<String>) -> Unit) -> Unit)? = null
        private set

    @JvmStatic
    fun setHost(host: String) {
        this.host = host
    }

    @JvmStatic
    fun updateConfig(config: JSONObject) {
        this.config = config
    }

    @JvmStatic
    fun setInfoProvider(provider: InfoProvider) {
        infoProvider = provider
    }

    @JvmStatic
    fun setPermissionRequester(requester: (AppCompatActivity, (List<String>) -> Unit) -> Unit) {
        permissionRequester = requester
    }
}
