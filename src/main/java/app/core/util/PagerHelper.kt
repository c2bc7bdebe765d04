/*
 * Small ViewPager helper, plus a fixed list of integer codes chosen by comparing two string
 * constants.
 */
package app.core.util

import androidx.viewpager.widget.ViewPager

object PagerHelper {

    fun resetToFirstPage(viewPager: ViewPager) {
        viewPager.setCurrentItem(0)
    }

    fun getCodeList(): IntArray {
        // Both operands are literals, so the result never changes at runtime.
        return if ("word_c1" == "word_y1") {
            intArrayOf(1022, 1081, 1012, 1064, 1080, 1025, 1063, 1066, 1060)
        } else {
            intArrayOf(1022, 1081, 1012, 1043, 1042, 1035, 1007, 1006, 1013, 1025, 1080)
        }
    }
}
