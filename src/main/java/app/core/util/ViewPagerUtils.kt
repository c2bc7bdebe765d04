/*
 * Sets up a ViewPager2 so that neighbouring pages show partly beside the current one.
 */
package app.core.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cm.belrito.R

fun ViewPager2.setupMultiplePages() {
    // Keeps one page built on each side, so the visible neighbours have content.
    setOffscreenPageLimit(1)
    val recyclerView: RecyclerView = getChildAt(0) as RecyclerView
    // 给内部 RecyclerView 加内边距并关闭裁剪，使相邻页面部分可见
    val horizontalPadding = recyclerView.resources.getDimensionPixelOffset(R.dimen.common_20dp) + recyclerView.resources.getDimensionPixelOffset(R.dimen.common_20dp)
    val verticalPadding = recyclerView.resources.getDimensionPixelOffset(R.dimen.common_20dp) + recyclerView.resources.getDimensionPixelOffset(R.dimen.common_10dp)
    // The sides each get two common_20dp offsets; top and bottom each get common_20dp plus
    // common_10dp.
    recyclerView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    recyclerView.clipToPadding = false
    val compositePageTransformer = CompositePageTransformer()
    // Adds a gap of the common_20dp dimension between pages as they scroll.
    compositePageTransformer.addTransformer(
        MarginPageTransformer(
            resources.getDimension(R.dimen.common_20dp).toInt()
        )
    )
    setPageTransformer(compositePageTransformer)
}
