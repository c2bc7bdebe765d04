/*
 * Lists the four main pages as Page entries. Each create lambda builds a new Fragment every time
 * it is called. createPageCreator exposes that list by index to a pager.
 */
package cm.belrito.view

import androidx.fragment.app.Fragment
import app.learning2.FontSizeFragment
import app.ranking.AwardRankingItem
import app.ranking.IntegralRankingItem
import app.ranking.RankingListFragment
import cm.belrito.R
import cm.belrito.core.MyFactory
import com.draratia.app.main.home.HomeStepFragment

/**
 * The main pages in tab order, each with its tab title and icons.
 */
object PageConfig {
    class Page(val title: String, val normalIcon: Int, val selectedIcon: Int, val create: () -> Fragment)

    /**
     * Titles are read from the application's resources once, when PageConfig is first used, so
     * they do not follow a later locale change.
     */
    val pages: List<Page> = listOf(
        Page(text(R.string.tab_learning), R.drawable.tab_learning_normal, R.drawable.tab_learning_selected) { FontSizeFragment() },
        Page(text(R.string.idiom_title), R.drawable.ic_tab_idiom_normal, R.drawable.ic_tab_idiom_selected) { RankingListFragment(IntegralRankingItem) },
        Page(text(R.string.answer_title), R.drawable.ic_tab_answer_normal, R.drawable.ic_tab_answer_selected) { RankingListFragment(AwardRankingItem) },
        Page(text(R.string.tab_steps), R.drawable.ic_tab_steps_normal, R.drawable.ic_tab_steps_selected) { HomeStepFragment() },
    )

    private fun text(id: Int) = MyFactory.application.getString(id)

    fun createPageCreator(): IPageCreator = object : IPageCreator {
        override fun pageCount() = pages.size
        // An index outside 0..3 throws IndexOutOfBoundsException.
        override fun createPage(index: Int) = pages[index].create()
    }

    /**
     * Always false, so this check never hides the tab bar.
     */
    fun isTabHidden() = false
}
