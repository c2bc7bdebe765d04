package com.bramerel.app.main.make

import android.graphics.Bitmap
import androidx.lifecycle.LiveDataScope
import com.bramerel.app.core.storage.BitmapSaver

/**
 * Saves the bitmap through BitmapSaver and emits the returned string to the LiveData scope's
 * observers.
 */
internal suspend fun saveViewImage(scope: LiveDataScope<String>, bitmap: Bitmap) {
    scope.emit(BitmapSaver.save(bitmap))
}
