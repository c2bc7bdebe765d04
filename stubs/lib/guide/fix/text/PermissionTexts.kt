// Stand-in for the maker's permission-guide SDK (lib.guide): the fix icon's popup text, read from
// the app's resources.
package lib.guide.fix.text

import cm.lib.CMLibFactory
import com.evvetec.permission.R

class PermissionTexts private constructor() {
    val fixPopupText: String get() = CMLibFactory.getApplication().getString(R.string.fix_popup_text)

    companion object {
        private val instance = PermissionTexts()

        @JvmStatic
        fun getInstance() = instance
    }
}
