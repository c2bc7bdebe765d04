/*
 * Opens the privacy policy or the user agreement in the in-app web view, each with its own fixed
 * remote URL and page title.
 */
package app.core.util

import android.content.Context
import android.text.TextUtils
import com.bramerel.app.main.WebViewActivity

object PrivacyLinks {
    fun openPrivacyPolicy(context: Context) {
        val privacyUrl = "https://h5.app.example/h5/Privacy/apsj/dazi_privacy_C1.html"
        // Falls back to a page bundled in the app's assets when the URL string is empty.
        val orDefault = if (TextUtils.isEmpty(privacyUrl)) {
            "file:///android_asset/privacy.html"
        } else {
            privacyUrl
        }
        WebViewActivity.start(context, orDefault, "隐私政策")
    }

    fun openUserAgreement(context: Context) {
        val useUrl = "https://h5.app.example/h5/User/apsj/dazi_use_C1.html"
        val orDefault = if (TextUtils.isEmpty(useUrl)) {
            "file:///android_asset/use.html"
        } else {
            useUrl
        }
        WebViewActivity.start(context, orDefault, "用户协议")
    }
}
