package cm.belrito.bean

/** The data of a wallet reply: balance, bound accounts (1 = bound), exchange rate and cash-out amounts. */
class AccountInfoBean(
        val balance_coin: Long?,
        val balance_money: String?,
        val alipay_bind: Int?,
        val wechat_bind: Int?,
        val wechat_nickname: String?,
        val wechat_avatar: String?,
        val exchange_rate: Long?,
        val newer_red: Int?,
        val cashout_money_list: ArrayList<MineWithdrawBean>?
)
