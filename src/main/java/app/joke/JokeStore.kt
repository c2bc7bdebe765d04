/*
 * Persistence contract for per-joke vote states, vote counts returned as strings, and collect
 * flags; the save methods default the state to false, which setVote relies on to clear a vote.
 */
package app.joke

import cm.lib.core.`in`.ICMMgr

interface JokeStore : ICMMgr {
    fun saveGoodStateAndNum(jokeId: Int, goodNum: Int, goodState: Boolean = false)
    fun setCollect(jokeId: Int, collect: Boolean)
    fun getBadNum(jokeId: Int): String
    fun isBad(jokeId: Int): Boolean
    fun saveBadStateAndNum(jokeId: Int, badNum: Int, badState: Boolean = false)
    fun isCollect(jokeId: Int): Boolean
    fun isGood(jokeId: Int): Boolean
    fun getGoodNum(jokeId: Int): String
}
