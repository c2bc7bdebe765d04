// Stand-in for the maker's permission-fix SDK (lib.permission): starting a screen and a toast.
package lib.permission.core.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import cm.logic.utils.ToastUtils

object ActivityStarter {
    /** A device without that screen leaves things as they are. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}

object ToastHelper {
    @JvmStatic
    fun show(text: String) = ToastUtils.show(text)
}
