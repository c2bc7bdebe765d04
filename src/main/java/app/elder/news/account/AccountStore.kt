/*
 * Implements AccountManager by keeping each value in MMKV under the keys from AccountManager; only
 * the token goes through the MMKV instance from ChatUtils. The popup check is the only part that
 * also keeps state in memory.
 */
package app.elder.news.account

import app.chatroom.util.ChatUtils
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv

class AccountStore : CMObserver<AccountObserver>(), AccountManager {
    /**
     * Kept only in memory, so it restarts at zero with the process, while the show count is
     * persisted.
     */
    private var popupTriggerCount = 0
    private var popupShowCount = UtilsMMkv.getInt(AccountManager.POPULARITY_DIALOG_SHOW_COUNT_KEY, 0)

    override fun isChshed(): Boolean = UtilsMMkv.getBoolean(AccountManager.IS_CHSHED_KEY)

    override fun getTotalMoney(): String = UtilsMMkv.getString(AccountManager.TOTAL_MONEY_KEY)

    override fun setTotalMoney(totalMoney: String) = UtilsMMkv.putString(AccountManager.TOTAL_MONEY_KEY, totalMoney)

    /** The wallet's coins: WalletManager keeps them as a Long under the same key. */
    override fun getTotalCoin(): Int = UtilsMMkv.getLong(AccountManager.TOTAL_COIN_KEY).toInt()

    override fun isSendMsg(): Boolean = UtilsMMkv.getBoolean(AccountManager.IS_SEND_MSG_KEY, false)

    override fun release() {
    }

    override fun setChshed(chshed: Boolean) = UtilsMMkv.putBoolean(AccountManager.IS_CHSHED_KEY, chshed)

    override fun setToken(token: String) {
        // If ChatUtils.getMmkv() returns null, the token is not saved; getToken then gives "", so
        // isLoggedIn is false.
        ChatUtils.getMmkv()?.encode(AccountManager.ACCESS_TOKEN_KEY, token)
    }

    override fun getRedPacketCount(): Int = UtilsMMkv.getInt(AccountManager.RED_PACKET_COUNT_KEY)

    override fun getUserId(): String = UtilsMMkv.getString(AccountManager.USER_ID_KEY, "")

    override fun getWechatName(): String = UtilsMMkv.getString(AccountManager.WECHAT_NAME_KEY)

    override fun getToken(): String = ChatUtils.getMmkv()?.getString(AccountManager.ACCESS_TOKEN_KEY, "") ?: ""

    override fun setTotalCoin(totalCoin: Int) = UtilsMMkv.putLong(AccountManager.TOTAL_COIN_KEY, totalCoin.toLong())

    override fun setBindWeChat(bindWeChat: Boolean) = UtilsMMkv.putBoolean(AccountManager.BIND_WE_CHAT_KEY, bindWeChat)

    override fun setSendMsg(sendMsg: Boolean) = UtilsMMkv.putBoolean(AccountManager.IS_SEND_MSG_KEY, sendMsg)

    override fun isBindWeChat(): Boolean = UtilsMMkv.getBoolean(AccountManager.BIND_WE_CHAT_KEY, false)

    override fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    override fun setWechatName(wechatName: String) = UtilsMMkv.putString(AccountManager.WECHAT_NAME_KEY, wechatName)

    /**
     * Example with a red packet count of 12 and no shows yet: the first call raises the trigger
     * count to 1 and returns false; the second raises it to 2, resets it, records show 1 and
     * returns true. Shows continue while the count before the increment is at most 5, so at most
     * six in a row, until a count of 10 or less clears the stored show count.
     */
    override fun shouldShowPopup(): Boolean {
        val redPacketCount = getRedPacketCount()

        if (redPacketCount > 10) {
            popupTriggerCount++
        } else if (popupShowCount != 0) {
            popupShowCount = 0
            UtilsMMkv.putInt(AccountManager.POPULARITY_DIALOG_SHOW_COUNT_KEY, 0)
        }

        return if (popupTriggerCount >= 2 && popupShowCount <= 5) {
            popupTriggerCount = 0
            popupShowCount++
            UtilsMMkv.putInt(AccountManager.POPULARITY_DIALOG_SHOW_COUNT_KEY, popupShowCount)
            true
        } else {
            false
        }
    }
}
