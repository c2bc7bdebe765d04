package cm.belrito.bean

/** The server's reply envelope: code 1 is success. */
open class BaseBean<T>(var code: Int = 0, var msg: String? = null, var data: T? = null)
