/*
 * Fetches account info from the wallet endpoint, parses it with Gson into a BaseBean, and writes
 * balance, binding flags, WeChat nickname, exchange rate and new-user flag into MMKV, so the
 * getters keep returning the last saved values across restarts. The smallest withdrawal amount is
 * kept only in memory. After storing, every registered WalletObserver is notified through
 * BalanceNotifier. Callers should run refresh before trusting minCoinValue, which stays -1 until
 * then.
 */
package wallet

import app.core.util.createSharedObject
import app.core.util.getString
import app.core.util.handleResult
import app.core.util.postAsyncWithLog as httpRequest
import app.elder.news.ApiConfig
import app.elder.news.account.AccountManager
import cm.belrito.bean.AccountInfoBean
import cm.belrito.bean.BaseBean
import cm.belrito.bean.MineWithdrawBean
import cm.lib.core.`in`.ICMObserver
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import wallet.WalletMgr.Companion.BIND_ALI_PAY_KEY
import wallet.WalletMgr.Companion.BIND_WE_CHAT_KEY
import wallet.WalletMgr.Companion.EXCHANGE_RATE_KEY
import wallet.WalletMgr.Companion.NEWER_RED
import wallet.WalletMgr.Companion.TOTAL_COIN_KEY
import wallet.WalletMgr.Companion.TOTAL_MONEY_KEY
import wallet.WalletMgr.Companion.USER_ID_KEY
import wallet.WalletMgr.Companion.WECHAT_NAME

class WalletManager : CMObserver<WalletObserver>(), WalletMgr {

    /**
     * Used both when the response omits a rate and when no rate has been stored yet.
     */
    private val DEFAULT_RATE = 10000L

    override fun refresh() {
        httpRequest(ApiConfig.buildUrl(ApiConfig.WALLET_PATH), emptyMap()) {
            // Stays null when the body is empty or Gson throws, because the exception is
            // swallowed, so handleResult can receive null.
            var bean: BaseBean<AccountInfoBean>? = null
            try {
                val string = it.getString()
                if (string.isNotEmpty()) {
                    val typeToken = object : TypeToken<BaseBean<AccountInfoBean>>() {}.type
                    bean = Gson().fromJson(string, typeToken)
                }
            } catch (_: Exception) {
            }
            handleResult(bean) {
                val data = bean?.data
                // A missing balance stores 0, overwriting any previously saved balance.
                val newBalance = data?.balance_coin ?: 0L
                totalCoin = newBalance
                // 1 = Alipay, 2 = WeChat
                setBound(data?.alipay_bind == 1, 1)

                val weChatBound = data?.wechat_bind == 1
                // The nickname is written only when bound, so a response that is not bound keeps
                // the old stored nickname.
                if (weChatBound) {
                    wechatName = data?.wechat_nickname ?: ""
                }
                setBound(weChatBound, 2)

                saveExchangeRate(data?.exchange_rate ?: DEFAULT_RATE)
                // Any value but 1 stores false, while the getter's default before the first save
                // is true.
                newerRed = data?.newer_red == 1
                findMinCoin(data?.cashout_money_list)

                // Observers get the balance computed above, which is 0 if missing, plus the raw
                // data for the money label and WeChat details.
                notifyListener(BalanceNotifier(newBalance, data))
            }
        }
    }

    override var totalCoin: Long
        get() = UtilsMMkv.getLong(TOTAL_COIN_KEY)
        set(totalCoin) {
            UtilsMMkv.putLong(TOTAL_COIN_KEY, totalCoin)
        }

    override val minCoinValue: Long
        get() = minCoin

    /**
     * Not persisted: after restart it is -1 until a refresh runs findMinCoin.
     */
    private var minCoin: Long = -1
        private set(minCoin) {
            field = minCoin
        }

    override val userId: String
        get() = UtilsMMkv.getString(USER_ID_KEY, "")


    override fun setBound(isBound: Boolean, pay: Int) {
        // Anything other than 1 is treated as WeChat, so pay 3 writes the WeChat flag.
        when (pay) {
            1 -> saveAliPayBound(isBound)
            else -> saveWeChatBound(isBound)
        }
    }

    override val isAliPayBound: Boolean
        get() = UtilsMMkv.getBoolean(BIND_ALI_PAY_KEY, false)

    override val isWeChatBound: Boolean
        get() = UtilsMMkv.getBoolean(BIND_WE_CHAT_KEY, false)

    override fun isBound(pay: Int): Boolean {
        return if (pay == 1) isAliPayBound else isWeChatBound
    }

    /**
     * Falls back to DEFAULT_RATE until a refresh stores a value.
     */
    override val exchangeRate: Long
        get() = UtilsMMkv.getLong(EXCHANGE_RATE_KEY, DEFAULT_RATE)

    private fun saveAliPayBound(bound: Boolean) {
        UtilsMMkv.putBoolean(BIND_ALI_PAY_KEY, bound)
    }

    private fun saveWeChatBound(bound: Boolean) {
        UtilsMMkv.putBoolean(BIND_WE_CHAT_KEY, bound)
    }

    private fun saveExchangeRate(exchangeRate: Long) {
        UtilsMMkv.putLong(EXCHANGE_RATE_KEY, exchangeRate)
    }

    override var wechatName: String
        get() = UtilsMMkv.getString(WECHAT_NAME)
        set(wechatName) {
            UtilsMMkv.putString(WECHAT_NAME, wechatName)
        }

    override val totalMoney: String
        get() = UtilsMMkv.getString(TOTAL_MONEY_KEY)

    /**
     * Defaults to true while nothing has been stored.
     */
    private var newerRed: Boolean
        get() = UtilsMMkv.getBoolean(NEWER_RED, true)
        set(newerRed) {
            UtilsMMkv.putBoolean(NEWER_RED, newerRed)
        }

    override fun isNewerRed(): Boolean {
        return newerRed
    }

    // Keeps the smallest non-zero withdrawal coin amount, or -1 if there is none.
    private fun findMinCoin(cashoutMoneyList: ArrayList<MineWithdrawBean>?) {
        // Reset first so a null or empty list leaves -1 instead of a stale minimum from an earlier
        // refresh.
        minCoin = -1
        if (cashoutMoneyList == null || cashoutMoneyList.isEmpty()) {
            return
        }
        // Zero and null coins are skipped; for coins 0, 500, 200 the result is 500 and then 200,
        // so 200 is kept.
        for (bean in cashoutMoneyList) {
            val coin = bean.coin ?: 0L
            if (coin != 0L && (minCoin == -1L || minCoin > coin)) {
                minCoin = coin
            }
        }

    }

    /** The account's token, the one the request envelope sends. */
    override val token: String
        get() = createSharedObject<AccountManager>().getToken()


    /**
     * Derived from the token on every access, so it follows AccountManager rather than anything
     * stored here.
     */
    override val isLoggedIn: Boolean
        get() = token.isNotEmpty()

    /**
     * Carries one snapshot to each observer; onWeChat is called only when the nickname is
     * non-empty.
     */
    private class BalanceNotifier(
        private val mBalance: Long,
        private val mExtra: AccountInfoBean?
    ) : ICMObserver.ICMNotifyListener<WalletObserver> {
        override fun notify(observer: WalletObserver) {
            // Without data the label is an empty string.
            observer.onBalance(mBalance, mExtra?.balance_money ?: "")
            if (!mExtra?.wechat_nickname.isNullOrEmpty()) {
                observer.onWeChat(mExtra?.wechat_nickname, mExtra?.wechat_avatar)
            }
        }
    }
}
