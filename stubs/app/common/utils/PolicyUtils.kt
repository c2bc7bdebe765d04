// Stand-in for the maker's common SDK (app.common): records that the user agreed to the policy,
// after which the SDKs that need consent may start.
package app.common.utils

import android.app.Application
import cm.lib.utils.UtilsPermissions

object PolicyUtils {
    @JvmStatic
    fun onAgreePolicy(application: Application) {
        UtilsPermissions.setUserAgreePolicy(true)
    }
}
