/*
 * Runs the splash flow on top of the base splash activity: policy dialog, permission request,
 * splash ad, then hand-off to `MainActivity`. The agreement state is kept in shared preferences
 * under `AGREE_DIALOG_KEY`. Once it is false, later launches skip the policy dialog and go
 * straight to main from `onCreate`. Permission results are stored in MMKV before the ad is shown.
 * `goToMain` passes launch extras on to the main screen.
 */
package cm.belrito

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.FrameLayout
import app.common.Constants
import app.common.utils.AppStateUtils
import app.common.utils.PolicyUtils
import cm.belrito.main.MainActivity
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsSp
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.CMSplashActivity

class SplashActivity : CMSplashActivity() {

    private val permissionedKey: String = "permissioned"

    override fun getDelayTime(): Long {
        return 2000
    }

    override fun getSplashAdKey(): String {
        return "splash_ad"
    }

    override fun getPolicyDialogContent(): SpannableString = Constants.getPolicyDialogContent()

    override fun getPermissionDialogContent(): SpannableString = Constants.getPermissionDialogContent()

    /**
     * Defaults to true, so the dialog appears until a refusal or a permission denial stores false.
     */
    override fun isShowPolicyAlert(): Boolean = UtilsSp.getBoolean(AGREE_DIALOG_KEY, true)

    override fun getPermissions(): Array<String> = Constants.VALUE_SPLASH_PERMISSIONS

    override fun getContainer(): FrameLayout? = findViewById(R.id.fl_ad)

    override fun onUserRefusePolicy() {
        UtilsSp.putBoolean(AGREE_DIALOG_KEY, false)
        goToMain()
    }

    override fun onUserAgreePolicy() {
       PolicyUtils.onAgreePolicy(HApplication.instance)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (!isShowPolicyAlert()) {
            goToMain()
        }
    }

    /**
     * A rationale or a denial also stores false so the dialog is not shown again, and the flow
     * then goes on as if permission had been granted.
     */
    override fun onPermissionRation(permissions: MutableList<String>?) {
        UtilsSp.putBoolean(AGREE_DIALOG_KEY, false)
        onSplashPermissionGet()
    }

    override fun onPermissionDenied(permissions: MutableList<String>?) {
        UtilsSp.putBoolean(AGREE_DIALOG_KEY, false)
        onSplashPermissionGet()
    }

    override fun onSplashPermissionGet() {
        UtilsMMkv.putBoolean(permissionedKey, true)
        showSplashAd()
    }

    override fun goToMain() {
        // When the splash manager handles the launch intent itself, this activity only finishes
        // and `MainActivity` is not started.
        if (CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).dealIntent(intent)) {
            finish()
            return
        }
        // -1 means the extra is absent, and only other values are forwarded.
        val type = intent?.getIntExtra("notification_wifi_status", -1)
        val from = intent?.getStringExtra("from")
        val intent = Intent(this, MainActivity::class.java).apply {
            if (type != -1) {
                putExtra("notification_wifi_status", type)
            }
            // When the app is not already running, the assignment replaces all flags with
            // `CLEAR_TASK`, and with `NEW_TASK` added below, main opens in a freshly cleared task.
            if (!AppStateUtils.isAppRunning()) {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Always forwarded, with -1 when the launch intent lacks it.
            putExtra("function_shortcut", this@SplashActivity.intent.getIntExtra("function_shortcut", -1))
            putExtra("from", from)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        const val  AGREE_DIALOG_KEY = "agree_dialog"
    }

}
