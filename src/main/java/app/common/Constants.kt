package app.common

import android.Manifest
import android.text.SpannableString

/**
 * The texts of the splash policy and permission alerts, and the permissions the app asks for.
 */
object Constants {
    @JvmField
    val VALUE_SPLASH_PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)

    @JvmField
    val VALUE_STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmStatic
    fun getPolicyDialogContent(): SpannableString = SpannableString(
        "欢迎使用！请阅读并同意《用户协议》和《隐私政策》。我们只在提供服务所需时收集设备信息，" +
            "不会向第三方出售你的个人信息。点击“同意”即表示你已阅读并同意上述条款。"
    )

    @JvmStatic
    fun getPermissionDialogContent(): SpannableString = SpannableString(
        "为了识别设备、保存阅读记录，我们需要获取电话状态权限。你可以在系统设置中随时关闭。"
    )
}
