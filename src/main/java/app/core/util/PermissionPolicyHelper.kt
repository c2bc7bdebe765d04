/*
 * Gates permission requests behind a policy or permission dialog. requestPermissions passes the
 * granted set straight to the callback when nothing is lacking. Otherwise it shows a dialog, and
 * agreeing runs PermissionRequestAction.requestAndCheck, which either opens the app's settings
 * page or asks for the permissions at runtime. The one dialogShowing flag is held by the outer
 * object and cleared by both dialog listeners, so a second dialog can't open while one is up.
 * Refusing a dialog sends a local "dialog.disagree" broadcast instead of calling the callback.
 */
package app.core.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.core.AppConfig

import cm.lib.CMLibFactory
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.UtilsSp
import cm.logic.CMLogicFactory
import cm.logic.core.activeTT.IActiveTTManager
import cm.logic.tool.PermissionDialog
import cm.logic.tool.PolicyDialog

object PermissionPolicyHelper {

    /**
     * Held on the outer object rather than on Helper, so every Helper instance reads and writes
     * the same flag.
     */
    private var dialogShowing = false

    class Helper {

        fun hasAllPermissions(): Boolean {
            val app = CMLibFactory.getApplication()
            // Checks the app-level context against AppConfig.REQUIRED_PERMISSIONS, not the
            // permissions passed to requestPermissions.
            return UtilsPermissions.getLackedPermissions(app, *AppConfig.REQUIRED_PERMISSIONS).size == 0
        }

        fun isDialogShowing(): Boolean = dialogShowing

        fun setDialogShowing(showing: Boolean) {
            dialogShowing = showing
        }

        fun requestPermissions(
            activity: AppCompatActivity,
            permissions: Array<String>,
            block: (List<String>) -> Unit
        ) {
            // When the "agree_dialog" preference is false, the call returns without showing
            // anything or calling block. A missing entry counts as true.
            if (!UtilsSp.getBoolean("agree_dialog", true)) {
                return
            }
            val lacked = UtilsPermissions.getLackedPermissions(activity, *permissions)
            if (lacked.size == 0) {
                block(permissions.toList())
            } else {
                // The bound requestAndCheck is what runs after the user agrees in the dialog.
                showPolicyOrPermissionDialog(activity, PermissionRequestAction(activity, lacked, permissions, block)::requestAndCheck)
            }
        }

        fun showPolicyOrPermissionDialog(activity: AppCompatActivity, block: () -> Unit) {
            // Returns without showing a dialog if one is already up, so the action passed to that
            // call is never run.
            if (isDialogShowing()) return
            // Users who haven't accepted the policy see the policy dialog first. Those who have go
            // straight to the permission dialog.
            if (UtilsPermissions.hasUserAgreePolicy()) {
                val dialog = PermissionDialog(
                    activity,
                    AppConfig.permissionDialogConfig(),
                    PermissionDialogListener(block, activity)
                )
                dialog.show(true, false)
            } else {
                val policyDialog = PolicyDialog(
                    activity,
                    AppConfig.policyDialogConfig(),
                    PolicyDialogListener(block, activity)
                )
                policyDialog.show(true, false)
            }
            // Set after show(), and cleared only by a listener's onAgree or onRefuse.
            setDialogShowing(true)
        }

        private class PermissionRequestAction(
            private val activity: AppCompatActivity,
            private val lacked: List<String>,
            private val permissions: Array<String>,
            private val block: (List<String>) -> Unit
        ) {
            fun requestAndCheck() {
                // If UtilsPermissions.canShowRationaleDialog returns false for the lacked list,
                // the app settings page opens instead and block is not called.
                if (!UtilsPermissions.canShowRationaleDialog(activity, lacked)) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${activity.packageName}")
                    )
                    activity.startActivity(intent)
                } else {
                    // Requests the full permissions array, not only the lacked ones, and calls
                    // block only when every one is granted.
                    UtilsPermissions.requestPermission(activity, permissions) { allGranted, _, _ ->
                        if (allGranted) {
                            block(permissions.toList())
                        }
                        // Runs whether or not the permissions were granted, as long as the policy
                        // has been accepted.
                        if (UtilsPermissions.hasUserAgreePolicy()) {
                            @Suppress("DEPRECATION")
                            CMLogicFactory.getInstance()
                                .createInstance(IActiveTTManager::class.java)
                                .postLoadSplash()
                        }
                    }
                }
            }
        }

        private class PermissionDialogListener(
            private val block: () -> Unit,
            private val activity: AppCompatActivity
        ) : PermissionDialog.IPermissionDialogCallback {
            override fun onAgree() {
                // The flag is cleared before block runs, so block may open another dialog.
                helper.setDialogShowing(false)
                block()
            }

            override fun onRefuse() {
                helper.setDialogShowing(false)
                // Other screens learn of the refusal only through this local broadcast. The
                // caller's block is never invoked.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("dialog.disagree"))
            }
        }

        private class PolicyDialogListener(
            private val block: () -> Unit,
            private val activity: AppCompatActivity
        ) : PolicyDialog.IPolicyDialogCallback {
            override fun onAgree() {
                helper.setDialogShowing(false)
                block()
            }

            override fun onRefuse() {
                helper.setDialogShowing(false)
                LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("dialog.disagree"))
            }
        }
    }

    /**
     * Shared instance that the dialog listeners use to clear the flag.
     */
    val helper = Helper()

}
