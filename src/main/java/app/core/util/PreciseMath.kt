/*
 * Runs decimal arithmetic on doubles through BigDecimal and truncates toward zero, to two places
 * except in multiply2, which takes its own scale.
 */
package app.core.util

import java.math.BigDecimal

object PreciseMath {

    const val SCALE = 2

    /**
     * BigDecimal.valueOf takes the decimal form of each Double, and ROUND_DOWN truncates toward
     * zero, so add2(0.3, 0.0) gives 0.3.
     */
    @JvmStatic
    fun add2(d1: Double, d2: Double): Double {
        val bigDecimal1 = BigDecimal.valueOf(d1)
        val bigDecimal2 = BigDecimal.valueOf(d2)
        return bigDecimal1.add(bigDecimal2).setScale(SCALE, BigDecimal.ROUND_DOWN).toDouble()
    }

    /**
     * Because truncation goes toward zero, negative results move up in value: subtract2(0.0,
     * 0.015) gives -0.01.
     */
    @JvmStatic
    fun subtract2(d1: Double, d2: Double): Double {
        val bigDecimal1 = BigDecimal.valueOf(d1)
        val bigDecimal2 = BigDecimal.valueOf(d2)
        return bigDecimal1.subtract(bigDecimal2).setScale(SCALE, BigDecimal.ROUND_DOWN).toDouble()
    }

    /**
     * The result is cut to the caller's scale: multiply2(1.25, 1.5, 2) is 1.875, truncated to
     * 1.87.
     */
    @JvmStatic
    fun multiply2(d1: Double, d2: Double, scale: Int): Double {
        val bigDecimal1 = BigDecimal.valueOf(d1)
        val bigDecimal2 = BigDecimal.valueOf(d2)
        return bigDecimal1.multiply(bigDecimal2).setScale(scale, BigDecimal.ROUND_DOWN).toDouble()
    }

    /**
     * divide2(1.0, 3.0) gives 0.33; a zero divisor makes BigDecimal.divide throw
     * ArithmeticException, which propagates to the caller.
     */
    @JvmStatic
    fun divide2(d1: Double, d2: Double): Double {
        val bigDecimal1 = BigDecimal.valueOf(d1)
        val bigDecimal2 = BigDecimal.valueOf(d2)
        return bigDecimal1.divide(bigDecimal2, SCALE, BigDecimal.ROUND_DOWN).toDouble()
    }
}
