// Stand-in for the maker's base SDK: the app's colour theme, blue unless the stored setting says pink.
package core.app.base.theme

import cm.lib.utils.UtilsSp

class ThemeUtils {
    companion object {
        fun isBlueTheme(): Boolean = UtilsSp.getBoolean("theme_blue", true)
    }
}
