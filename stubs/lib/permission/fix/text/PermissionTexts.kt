// Stand-in for the maker's permission-fix SDK (lib.permission.fix): the texts of its dialogs,
// read from the app's resources.
package lib.permission.fix.text

import cm.lib.CMLibFactory
import com.evvetec.permission.R

class PermissionTexts private constructor() {
    private fun text(id: Int) = CMLibFactory.getApplication().getString(id)

    val justHasPermissionText get() = text(R.string.fix_just_has_permission)
    val weCanDoItText get() = text(R.string.fix_we_can_do_it)
    val progressWaitingText get() = text(R.string.fix_progress_waiting)
    val ensureTitle get() = text(R.string.fix_ensure_title)
    val cancelText get() = text(R.string.fix_cancel)
    val ensureText get() = text(R.string.fix_ensure)
    val contentFormat get() = text(R.string.fix_content_format)
    val failContentFormat get() = text(R.string.fix_fail_content_format)
    val failTitle get() = text(R.string.fix_fail_title)
    val failEnsureText get() = text(R.string.fix_fail_ensure)

    companion object {
        private val instance = PermissionTexts()

        @JvmStatic
        fun getInstance() = instance
    }
}
