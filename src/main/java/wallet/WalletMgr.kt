/*
 * Contract for the wallet component, including balance, binding state, exchange rate, identity and
 * observer registration, with storage keys shared by implementations.
 */
package wallet

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface WalletMgr : ICMMgr, ICMObserver<WalletObserver> {
    fun refresh()
    val totalMoney: String
    var totalCoin: Long
    val minCoinValue: Long
    val exchangeRate: Long
    // pay: 1 = Alipay, any other value = WeChat
    fun isBound(pay: Int): Boolean
    val userId: String
    var wechatName: String
    val token: String
    val isLoggedIn: Boolean
    // pay: 1 = Alipay, any other value = WeChat
    fun setBound(isBound: Boolean, pay: Int)
    val isAliPayBound: Boolean
    val isWeChatBound: Boolean
    fun isNewerRed(): Boolean
    /**
     * Keys into the key-value store; renaming one means values saved under the old key are no
     * longer found.
     */
    companion object {
        const val ACCESS_TOKEN_KEY = "access_token_key"
        const val USER_ID_KEY = "user_id_key"
        const val BIND_ALI_PAY_KEY = "bind_ali_pay_key"
        const val BIND_WE_CHAT_KEY = "bind_we_chat_key"
        const val TOTAL_COIN_KEY = "total_coin_key"
        const val TOTAL_MONEY_KEY = "total_money_key"
        const val EXCHANGE_RATE_KEY = "exchange_rate_key"
        const val WECHAT_NAME = "wechat_name"
        const val NEWER_RED = "newer_red"
    }
}
