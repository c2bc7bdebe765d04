/*
 * Holds a received coin amount and its detail id, either of which may be null.
 */
package cm.belrito.bean

/**
 * Not a data class, so instances with equal fields still compare unequal.
 */
class ReceiveGoldBean(val coin: Int?, val coin_detail_id: Int?)
