/*
 * Runs third-party account authorization, then binds or unbinds the account through HTTP requests
 * and tells registered BindPayObserver instances when that succeeds. At construction an
 * AuthSession is created for the bind type only. It is given a callback that passes each received
 * auth code into requestBind with that session's type. Responses are parsed from JSON into
 * BaseBean<BindPayBean>, and empty or unparsable bodies become null. A data status of 1 counts as
 * success: it updates the shared WalletMgr bind state, shows a toast and notifies observers.
 */
package account.bindpay

import android.app.Activity
import app.core.logic.ApiConfig
import app.core.logic.auth.AuthCodeCallback
import app.core.logic.auth.AuthSession
import app.core.logic.auth.AuthSessionImpl
import app.core.logic.factory.ApplicationProvider
import wallet.WalletMgr
import app.core.state.BindState
import app.core.util.ToastUtils
import app.core.util.getString
import app.core.util.handleResult
import app.core.util.isFailure
import app.core.util.request
import app.core.util.toast
import cm.belrito.bean.BaseBean
import cm.belrito.bean.BindPayBean
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BindPayPresenter : CMObserver<BindPayObserver>(), BindPayManager {
    /**
     * Auth sessions keyed by type code; only TYPE_BIND gets an entry, so other types have no
     * session.
     */
    private val sessions = HashMap<Int, AuthSession>()

    init {
        sessions[BindPayManager.TYPE_BIND] =
            ApplicationProvider.getFactory()
                .createInstance(AuthSession::class.java, AuthSessionImpl::class.java) as AuthSession

        // 添加授权登录的回调
        sessions.forEach {
            // Each listener captures its own map entry, so an incoming auth code is always bound
            // with the type it was registered under.
            it.value.addListener(object : AuthCodeCallback {
                override fun onAuthCode(authCode: String) {
                    requestBind(authCode, it.key)
                }
            })
        }
    }

    override fun startAuth(activity: Activity, type: Int) {
        // A type without a session, such as TYPE_LOGIN, makes this call do nothing.
        sessions[type]?.startAuth(activity)
    }

    private fun requestBind(authCode: String, type: Int) {
        // Type 1 uses the primary URL and every other type uses the fallback, both passed through
        // ApiConfig.resolve.
        val url = ApiConfig.resolve(
            if (type == 1) {
                ApiConfig.primaryUrl()
            } else {
                ApiConfig.fallbackUrl()
            }
        )

        request(url, HashMap<String, Any>().apply {
            put("oauth_code", authCode)
            put("type", 1)
        }) { httpResult ->
            val bindPayBean: BaseBean<BindPayBean>? = try {
                val json = getString(httpResult)
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<BindPayBean>>(
                        json,
                        object : TypeToken<BaseBean<BindPayBean>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // A failed response for the bind type clears the bound flag before the result handling
            // runs.
            if (type == 2 && isFailure(bindPayBean)) {
                BindState.setBound(false)
            }
            handleResult(bindPayBean) {
                val sharedWallet = ApplicationProvider.getSharedFactory()
                    .createInstance(WalletMgr::class.java) as WalletMgr
                if (type == 2) {
                    // For the bind type, the bound flag and the wallet nickname follow the
                    // response even when status is not 1; a missing nickname becomes an empty
                    // string.
                    BindState.setBound(bindPayBean?.data?.status == 1)
                    sharedWallet.nickname = bindPayBean?.data?.nickname ?: ""
                }
                if (bindPayBean?.data?.status == 1) {
                    sharedWallet.setBindState(true, type)
                    ToastUtils.showToast("绑定成功")
                    notifyListener { it.onBindSucceeded(type) }
                }
            }
        }
    }

    override fun unbind(type: Int) {
        val url = if (type == 1) {
            ApiConfig.primaryUrl()
        } else {
            ApiConfig.fallbackUrl()
        }
        // Unbinding picks the endpoint with the same type rule as binding but sends an empty auth
        // code and type 0.
        request(url, HashMap<String, Any>().apply {
            put("oauth_code", "")
            put("type", 0)
        }) { httpResult ->
            val bindPayBean: BaseBean<BindPayBean>? = try {
                val json = getString(httpResult)
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<BindPayBean>>(
                        json,
                        object : TypeToken<BaseBean<BindPayBean>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            handleResult(bindPayBean) {
                if (bindPayBean?.data?.status == 1) {
                    val sharedWallet = ApplicationProvider.getSharedFactory()
                        .createInstance(WalletMgr::class.java) as WalletMgr
                    sharedWallet.setBindState(false, type)
                    "解绑成功".toast()
                    notifyListener { it.onUnbindSucceeded(type) }
                }
            }
        }
    }
}
