package cm.belrito.bean

//提现记录
class WithdrawRecordBean(
        val serial_number: String?, //流水号
        val coin: String?,  //提现金币
        val money: String?, //提现现金
        val status_num: Int?,   //提现状态
        val status: String?,    //提现状态
        val status_tip: String?,    //提现状态提示
        val create_date: String?   //提现时间
)
