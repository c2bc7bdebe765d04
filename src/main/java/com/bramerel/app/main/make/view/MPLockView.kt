/*
 * A lock overlay inflated into itself, with three setters for the activity: the see-video click,
 * the blurred preview image and a pulse of the lock mark. showLockPreview sets the preview, shows
 * the view and starts the pulse in that order.
 */
package com.bramerel.app.main.make.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.bramerel.app.R

/** Covers a locked background: its blurred preview, the lock and the button that unlocks it by video. */
class MPLockView(context: Context) : FrameLayout(context) {
    init {
        // attachToRoot is true, so the layout's views are this view's children, and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_mp_lock, this, true)
    }

    fun setOnSeeVideoListener(listener: () -> Unit) {
        findViewById<View>(R.id.textSeeVideo).setOnClickListener { listener() }
    }

    fun setPreviewBitmap(bitmap: Bitmap?) {
        findViewById<ImageView>(R.id.imagePreview).setImageBitmap(bitmap)
    }

    fun playLockAnimation() {
        // Scales around the mark's center to 1.2 times its size. With repeatCount 3 and REVERSE,
        // it runs four 400 ms passes: grow, shrink, grow, shrink. That takes 1600 ms and ends at
        // normal size.
        findViewById<View>(R.id.textLock).startAnimation(
            ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 400
                repeatCount = 3
                repeatMode = Animation.REVERSE
            })
    }
}
