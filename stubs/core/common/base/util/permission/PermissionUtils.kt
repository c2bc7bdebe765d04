// Stand-in for the maker's base SDK: runtime permission checks. A check asks for the missing ones,
// and the answer is sorted into granted, denied, or denied for good ("don't ask again").
package core.common.base.util.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    private const val REQUEST_CODE = 0x5051

    interface Callback {
        fun onPermanentlyDenied()
        fun onDenied()
        fun onSuccess()
    }

    @JvmStatic
    fun checkPermissions(activity: Activity, permissions: Array<String>): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        return missing.isEmpty()
    }

    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, permissions: Array<String>, grantResults: IntArray, callback: Callback) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            denied.isEmpty() -> callback.onSuccess()
            denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> callback.onPermanentlyDenied()
            else -> callback.onDenied()
        }
    }
}
