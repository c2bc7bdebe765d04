/*
 * Contract for loading learning items by tag, observed by LearningCallback listeners; the
 * companion constants are tag values for loadByTag and loadMore.
 */
package app.learning

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface LearningController : ICMMgr, ICMObserver<LearningCallback>{
    fun loadByTag(tag: String)
    fun loadMore(tag: String)

    companion object {

        const val tagSoulQuotes = "rsyl"
        const val tagCynicalQuotes = "djt"
        const val tagClassicalProse = "wmgw"
        const val tagWiseSayings = "jqzh"
        const val tagFilmLines = "tcjd"
        const val tagBuzzwords = "wlrc"
    }
}
