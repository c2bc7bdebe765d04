/*
 * Declares the account state that the app reads and writes, such as token, coins, money, WeChat
 * binding and popup counters. AccountObserver instances can register with it.
 */
package app.elder.news.account

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface AccountManager : ICMMgr, ICMObserver<AccountObserver> {
    fun isChshed(): Boolean
    fun getTotalMoney(): String
    fun setTotalMoney(totalMoney: String)
    fun getTotalCoin(): Int
    fun isSendMsg(): Boolean
    fun release()
    fun setChshed(chshed: Boolean)
    fun setToken(token: String)
    fun getRedPacketCount(): Int
    fun getUserId(): String
    fun getWechatName(): String
    fun getToken(): String
    fun setTotalCoin(totalCoin: Int)
    fun setBindWeChat(bindWeChat: Boolean)
    fun setSendMsg(sendMsg: Boolean)
    fun isBindWeChat(): Boolean
    fun isLoggedIn(): Boolean
    fun setWechatName(wechatName: String)
    /**
     * In AccountStore this call also updates its counters, so each call counts as one check.
     */
    fun shouldShowPopup(): Boolean

    /**
     * These strings are the storage keys; changing one leaves any value saved under the old key
     * unread.
     */
    companion object {
        const val ACCESS_TOKEN_KEY = "access_token_key"
        const val USER_ID_KEY = "user_id_key"
        const val BIND_ALI_PAY_KEY = "bind_ali_pay_key"
        const val BIND_WE_CHAT_KEY = "bind_we_chat_key"
        const val TOTAL_COIN_KEY = "total_coin_key"
        const val TOTAL_MONEY_KEY = "total_money_key"
        const val EXCHANGE_RATE_KEY = "exchange_rate_key"
        const val WECHAT_NAME_KEY = "wechat_name"
        const val RED_PACKET_COUNT_KEY = "red_packet_count"
        const val POPULARITY_DIALOG_SHOW_COUNT_KEY = "popularity_dialog_show_count"
        const val IS_CHSHED_KEY = "is_chshed"
        const val IS_SEND_MSG_KEY = "is_send_msg"
        const val LIMIT: Int = 3000
    }
}
