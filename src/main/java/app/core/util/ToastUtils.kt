/*
 * Shows a centered toast built on the application context with a custom white-text TextView over a
 * drawable background, so it needs no Activity.
 */
package app.core.util

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import cm.belrito.R
import app.core.base.context.ApplicationProvider

object ToastUtils {
    fun showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
        val application = ApplicationProvider.get()
        val toast = Toast(application)
        toast.setGravity(Gravity.CENTER, 0, 0)
        val view = TextView(application)
        view.text = content
        view.background = ContextCompat.getDrawable(application,R.drawable.selector_button_select)
        view.setTextColor(Color.WHITE)
        view.textSize = 16f
        // Ten dp converted to pixels gives equal padding on all four sides.
        val padding = DimensionUtils.dpToPxInt(10)
        view.setPadding(padding, padding, padding, padding)
        toast.view = view
        toast.duration = duration
        toast.show()
    }
}
