package cm.belrito.bean

/** One cash-out amount, in coins. */
class MineWithdrawBean(val coin: Long?)
