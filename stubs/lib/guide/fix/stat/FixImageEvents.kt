// Stand-in for the maker's permission-guide SDK (lib.guide): the fix icon's statistics event. No
// statistics server is reached; the event goes to the log.
package lib.guide.fix.stat

import cm.lib.utils.UtilsLog

object FixImageEvents {
    @JvmStatic
    fun onFixImageClicked() = UtilsLog.logD("FixImageEvents", "fix_image_click")
}
