// Stand-in for the maker's permission-fix SDK (lib.permission): its statistics reporters. No
// statistics server is reached; each report goes to the log.
package lib.permission.core.report

import cm.lib.utils.UtilsLog

object FixReporter {
    @JvmStatic
    fun reportPageShow(from: String?) = UtilsLog.logD("FixReporter", "page_show from=$from")

    @JvmStatic
    fun reportFixClick(count: Int, items: String) = UtilsLog.logD("FixReporter", "fix_click count=$count items=$items")

    @JvmStatic
    fun reportItemFixed(type: String) = UtilsLog.logD("FixReporter", "item_fixed $type")

    @JvmStatic
    fun reportTaskResult(before: Int, fixed: Int, left: String) =
        UtilsLog.logD("FixReporter", "task_result before=$before fixed=$fixed left=$left")
}

object TypeReporter {
    @JvmStatic
    fun reportManualFixed(type: String) = UtilsLog.logD("TypeReporter", "manual_fixed $type")

    @JvmStatic
    fun reportTaskFixed(type: String) = UtilsLog.logD("TypeReporter", "task_fixed $type")
}
