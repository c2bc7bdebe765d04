/*
 * Gates album screens behind runtime permissions: checkPermission stores whether the camera is
 * wanted and hands the caller the PermissionUtils check for the matching list. When the system
 * reports a permission result, it is routed through PermissionUtils. Success calls the subclass's
 * onPermissionGranted. A denial re-checks the same list and still proceeds if every permission is
 * held. A permanent denial opens the app's settings page. checkPermission should run before a
 * result arrives, since the result handling reads the stored camera choice.
 */
package com.bramerel.app.main.album

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import com.alvaza.cmanimlib.main.base.BaseActivity
import core.common.base.util.permission.PermissionUtils
import core.common.base.util.setting.SettingUtils

abstract class BaseAlbumActivity(res: Int) : BaseActivity(res) {

    abstract fun onPermissionGranted()

    /**
     * Null until checkPermission runs; the denial path treats null as false, so it then re-checks
     * only storage permissions.
     */
    var showCamera: Boolean? = null

    fun checkPermission(showCamera: Boolean, block: (Boolean) -> Unit) {
        this.showCamera = showCamera
        // The block gets whatever PermissionUtils.checkPermissions returns for the list, converted
        // to an array.
        block(PermissionUtils.checkPermissions(this, getNeedPermissions(showCamera).toTypedArray()))
    }

    // Storage permissions, plus the camera when the camera entry is shown.
    @SuppressLint("ObsoleteSdkInt")
    fun getNeedPermissions(showCamera: Boolean): List<String> {
        return if (showCamera) {
            // READ_EXTERNAL_STORAGE exists only from API 16 (JELLY_BEAN), so older devices are
            // asked for WRITE alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The base activity's handling runs first, before the permission outcome is dispatched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults, object : PermissionUtils.Callback {
            override fun onPermanentlyDenied() {
                // Send the user to the app's system settings page
                SettingUtils.openAppSettings(this@BaseAlbumActivity, packageName)
            }

            override fun onDenied() {
                // Uses the same list checkPermission built, so a denial callback while every
                // needed permission is held still lets the subclass continue.
                if (PermissionUtils.checkPermissions(
                        this@BaseAlbumActivity,
                        getNeedPermissions(showCamera == true).toTypedArray()
                    )
                ) {
                    onPermissionGranted()
                }
            }

            override fun onSuccess() {
                onPermissionGranted()
            }
        })
    }

}
