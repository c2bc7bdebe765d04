/*
 * Fills the tab bar with one MainTabView per PageConfig page, coloured with tab_normal and
 * tab_selected, links it to a ViewPager and selects tab 0. Each tab's click selects it at once and
 * reports its index. refresh resizes the tab titles.
 */
package cm.belrito.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.core.util.FontManager
import cm.belrito.R
import com.alvaza.chatroom.app.view.MainTabView
import com.alvaza.chatroom.app.view.MainTabLayout as TabBar

/**
 * The main tab bar: one tab per PageConfig page. A tab click only reports to the listener, which
 * moves the pager.
 */
class MainTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabBar(context, attrs) {
    interface OnTabClickListener {
        fun onTabClick(page: Int, fid: Int)
    }

    private var tabClickListener: OnTabClickListener? = null

    fun setOnTabClickListener(listener: OnTabClickListener) {
        tabClickListener = listener
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Clearing both the child views and tabViews first lets this be called again without
        // duplicating tabs.
        removeAllViews()
        tabViews.clear()
        val normal = ContextCompat.getColor(context, R.color.tab_normal)
        val selected = ContextCompat.getColor(context, R.color.tab_selected)
        PageConfig.pages.forEach { addTab(MainTabView(context, it.normalIcon, it.selectedIcon, it.title, normal, selected)) }
        setViewPager(pager)
        setupTabs(0)
        tabViews.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                selectTab(index, true)
                // page and fid are always the same tab index here.
                tabClickListener?.onTabClick(index, index)
            }
        }
        refresh()
    }

    fun selectTab(index: Int) = selectTab(index, false)

    /** Applies the saved font level to the tab titles. */
    fun refresh() {
        // Every call starts again from the base dimension. Tabs whose nameView is null are
        // skipped.
        val size = resources.getDimension(R.dimen.text_size_tab)
        tabViews.forEach { tab -> tab.nameView?.let { FontManager.applyTextSize(it, size) } }
    }
}
