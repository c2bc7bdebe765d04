/*
 * Supplies the page count and the Fragment for each index below that count.
 */
package cm.belrito.view

import androidx.fragment.app.Fragment

interface IPageCreator {
    fun pageCount(): Int
    fun createPage(index: Int): Fragment
}
