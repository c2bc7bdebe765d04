package app.learning

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface LearningController : ICMMgr, ICMObserver<LearningCallback>{
    fun loadByTag(tag: String)
    fun loadMore(tag: String)

    companion object {

        // Values sent as the tag parameter by loadByTag and loadMore.
        const val tagOne = "rsyl"
        const val tagTwo = "djt"
        const val tagThree = "wmgw"
        const val tagFour = "jqzh"
        const val tagFive = "tcjd"
        const val tagSix = "wlrc"
    }
}
