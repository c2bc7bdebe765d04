package com.bramerel.app.main.make

import android.view.View
import com.bramerel.app.util.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blurs the stored background off the main thread, then shows it in the lock view on the caller's
 * context and plays the lock animation.
 */
internal suspend fun showLockPreview(activity: MakePictureActivity) {
    val bm = withContext(Dispatchers.Default) {
        // A null backgroundPath leaves bitmap null, and that null is passed on to blur.
        val bitmap = activity.backgroundPath()?.let(BitmapUtils::decode)
        BitmapUtils.blur(bitmap, 20, false)
    }
    activity.lockView().setPreviewBitmap(bm)
    activity.lockView().visibility = View.VISIBLE
    activity.lockView().playLockAnimation()
}
