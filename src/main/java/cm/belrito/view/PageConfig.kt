package cm.belrito.view

import androidx.fragment.app.Fragment

/**
 * The main pages in tab order, each with its tab title and icons.
 */
object PageConfig {
    class Page(val title: String, val normalIcon: Int, val selectedIcon: Int, val create: () -> Fragment)

    val pages: List<Page> = listOf()

    fun createPageCreator(): IPageCreator = object : IPageCreator {
        override fun pageCount() = pages.size
        override fun createPage(index: Int) = pages[index].create()
    }

    fun isTabHidden() = false
}
