package cm.belrito.view

import androidx.fragment.app.Fragment
import app.learning2.FontSizeFragment
import cm.belrito.R
import cm.belrito.core.MyFactory

/**
 * The main pages in tab order, each with its tab title and icons.
 */
object PageConfig {
    class Page(val title: String, val normalIcon: Int, val selectedIcon: Int, val create: () -> Fragment)

    val pages: List<Page> = listOf(
        Page(MyFactory.application.getString(R.string.tab_learning), R.drawable.tab_learning_normal, R.drawable.tab_learning_selected) { FontSizeFragment() },
    )

    fun createPageCreator(): IPageCreator = object : IPageCreator {
        override fun pageCount() = pages.size
        override fun createPage(index: Int) = pages[index].create()
    }

    fun isTabHidden() = false
}
