package com.bramerel.app.main.make

import com.bramerel.app.bean.PortraitInfo

/**
 * Stateless object that takes a nullable PortraitInfo and drops it; it behaves the same as
 * PortraitInfoConsumer.
 */
object PortraitInfoSink : (PortraitInfo?) -> Unit {
    override fun invoke(info: PortraitInfo?) {
        consume(info)
    }

    // Intentionally does nothing.
    private fun consume(@Suppress("UNUSED_PARAMETER") item: PortraitInfo?) {
    }
}
