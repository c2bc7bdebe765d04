// Stand-in for the maker's permission-fix SDK (lib.permission): the fix page's texts, read from
// the app's resources through the attached activity.
package lib.permission.core.text

import android.app.Activity
import cm.lib.CMLibFactory
import com.evvetec.permission.R
import java.lang.ref.WeakReference

class PermissionTexts private constructor() {
    private var activity = WeakReference<Activity>(null)

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    private fun text(id: Int) = (activity.get() ?: CMLibFactory.getApplication()).getString(id)

    val fixButtonText get() = text(R.string.fix_button_text)
    val title get() = text(R.string.fix_title)
    val content1 get() = text(R.string.fix_content1)
    val content2 get() = text(R.string.fix_content2)
    val itemFixText get() = text(R.string.fix_item_fix_text)

    companion object {
        private val instance = PermissionTexts()

        @JvmStatic
        fun getInstance() = instance
    }
}
