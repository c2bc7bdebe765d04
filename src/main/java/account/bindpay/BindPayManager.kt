/*
 * Declares binding, unbinding and authorization operations with observer registration, using type
 * code 1 for login and 2 for binding.
 */
package account.bindpay

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface BindPayManager : ICMMgr, ICMObserver<BindPayObserver> {
    /**
     * 取消绑定
     */
    fun unbind(type: Int)

    /**
     * 开始授权登录
     */
    fun startAuth(activity: Activity, type: Int)

    companion object {
        const val TYPE_LOGIN = 1
        const val TYPE_BIND = 2
    }
}
