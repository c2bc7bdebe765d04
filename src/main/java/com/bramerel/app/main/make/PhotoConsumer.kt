package com.bramerel.app.main.make

import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * Singleton callback that takes a nullable Photo and discards it, so invoking it has no effect.
 */
object PhotoConsumer : (Photo?) -> Unit {
    override fun invoke(photo: Photo?) {
        consume(photo)
    }

    // Intentionally does nothing.
    private fun consume(@Suppress("UNUSED_PARAMETER") p: Photo?) {
    }
}
