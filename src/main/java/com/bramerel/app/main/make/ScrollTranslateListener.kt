/*
 * Moves the layer container upward in proportion to how far the touch layout has scrolled within
 * its range.
 */
package com.bramerel.app.main.make

import android.view.View
import android.widget.FrameLayout
import com.bramerel.app.R
import com.bramerel.app.view.CustomTouchLayout

class ScrollTranslateListener(
    private val touchLayout: View, private val activity: MakePictureActivity,
    private val bottomBar: View
) : CustomTouchLayout.OnScrollListener {
    override fun onScroll(scroll: Int) {
        val layout = touchLayout as CustomTouchLayout
        // Maps scroll onto 0..1 over minScroll..maxScroll; e.g. min 0, max 200 and scroll 50 give
        // 0.25, so the container moves up a quarter of layerOffset.
        val fraction = (scroll - layout.minScroll) * 1.0f / (layout.maxScroll - layout.minScroll)
        activity.findViewById<FrameLayout>(R.id.layerContainer).apply {
            translationY = -activity.layerOffset() * fraction
        }
    }
}
