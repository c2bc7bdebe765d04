/*
 * Contract for a joke feed observed by JokeCallback listeners, with paging through refresh and
 * nextPage plus per-joke vote and collect state.
 */
package app.joke

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface JokeController : ICMMgr, ICMObserver<JokeCallback>{
    fun isCollect(jokeId: Int): Boolean
    fun setVote(jokeId: Int, good: Boolean)
    fun getBadNum(jokeId: Int): String
    fun isBad(jokeId: Int): Boolean
    fun isGood(jokeId: Int): Boolean
    fun toggleCollect(jokeId: Int)
    fun nextPage()
    fun refresh()
    fun getGoodNum(jokeId: Int): String
}
