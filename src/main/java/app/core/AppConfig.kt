package app.core

import app.common.Constants
import cm.logic.tool.DialogConfig

/**
 * The permissions the app needs and the texts of the dialogs that ask for them.
 */
object AppConfig {
    @JvmField
    val REQUIRED_PERMISSIONS = Constants.VALUE_STORAGE_PERMISSIONS

    @JvmStatic
    fun permissionDialogConfig() = DialogConfig("权限申请", Constants.getPermissionDialogContent(), "去授权", "取消")

    @JvmStatic
    fun policyDialogConfig() = DialogConfig("用户协议与隐私政策", Constants.getPolicyDialogContent(), "同意", "不同意")
}
