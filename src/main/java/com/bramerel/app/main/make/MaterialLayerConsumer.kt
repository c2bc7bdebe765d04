package com.bramerel.app.main.make

import com.bramerel.app.ui.make.MaterialLayer

/**
 * Singleton callback that accepts any MaterialLayer, including null, and discards it, so invoking
 * it has no effect.
 */
object MaterialLayerConsumer : (MaterialLayer?) -> Unit {
    override fun invoke(layer: MaterialLayer?) {
        consume(layer)
    }

    // Intentionally does nothing.
    private fun consume(@Suppress("UNUSED_PARAMETER") item: MaterialLayer?) {
    }
}
