/*
 * Loads an avatar URL into an ImageView through Glide as a circular, center-cropped image, with a
 * placeholder shown until it arrives.
 */
package app.chatroom.util

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alvaza.chatroom.app.R

object ImageLoader {

    fun loadHeader(view: ImageView, iconUrl: String?) {
        // A null or empty URL leaves the view untouched, without even the placeholder.
        if (iconUrl.isNullOrEmpty()) return
        // Stops before any request when the view's Activity is already destroyed; other contexts
        // are not checked.
        if (view.context is Activity && (view.context as Activity).isDestroyed) return
        Glide.with(view)
            .load(iconUrl)
            .placeholder(R.drawable.ic_default_header)
            .centerCrop()
            .circleCrop()
            .into(view)
    }
}
