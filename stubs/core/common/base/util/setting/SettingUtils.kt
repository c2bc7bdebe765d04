// Stand-in for the maker's base SDK: opens the system settings page of an app.
package core.common.base.util.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingUtils {
    @JvmStatic
    fun openAppSettings(context: Context, packageName: String) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
