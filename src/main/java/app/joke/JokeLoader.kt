/*
 * Fetches pages of jokes from the server, fills each joke with the locally kept vote counts and
 * collect flag, and passes the list to registered JokeCallback listeners. refresh resets the page
 * to 1 and nextPage raises it. Both then call fetchJokes, whose response handler picks onRefreshed
 * for page 1 and onLoadedMore for any other page. Fetched jokes and setVote read and write the
 * same JokeStore, so the counts shown and the counts changed stay in one place.
 */
package app.joke

import app.core.base.factory.ApplicationProvider
import app.core.util.getString
import app.core.util.handleResult
import app.core.util.isFailure
import app.core.util.postAsyncWithLog as sendRequest
import app.elder.news.ApiConfig
import cm.belrito.bean.BaseBean
import cm.belrito.bean.JokeBean
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JokeLoader : CMObserver<JokeCallback>(), JokeController {

    /**
     * Fetched jokes take their counts and collect flag from this store, overwriting whatever those
     * fields held after parsing.
     */
    private val store: JokeStore = ApplicationProvider.getInstance().createInstance(JokeStore::class.java)
    /**
     * One-based page number sent as the page parameter; it is read again when the response arrives
     * to choose the callback.
     */
    private var page = 1

    private fun fetchJokes() {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["pagesize"] = 10

        sendRequest(
            ApiConfig.buildUrl("/api/v1/reading_news_elder/video_editor/gold_coin/joke"),
            params
        ) { result ->
            val bean: BaseBean<MutableList<JokeBean>>? = try {
                // An empty body or any exception while parsing yields a null bean, which is then
                // passed to handleResult and isFailure like any other result.
                val json = result.getString()
                if (json.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<MutableList<JokeBean>>>() {}.type
                    Gson().fromJson(json, type)
                } else null
            } catch (e: Exception) {
                null
            }

            handleResult(
                bean,
                successBlock = {
                    bean?.data?.let { jokeBeans ->
                        jokeBeans.forEach { joke ->
                            joke.goodNum = store.getGoodNum(joke.id)
                            joke.badNum = store.getBadNum(joke.id)
                            joke.isCollect = store.isCollect(joke.id)
                        }

                        // Page 1 means refresh was called, so listeners get onRefreshed; any
                        // higher page is reported through onLoadedMore.
                        if (page == 1) {
                            notifyListener { it.onRefreshed(jokeBeans) }
                        } else {
                            notifyListener { it.onLoadedMore(jokeBeans) }
                        }
                    }
                }
            )

            // Failure is signalled apart from handleResult, and only through onFailed. A failed
            // later page is stepped back, so the next request asks for it again.
            if (isFailure(bean)) {
                if (page > 1) page--
                notifyListener { it.onFailed() }
            }
        }
    }

    override fun isCollect(jokeId: Int): Boolean {
        return store.isCollect(jokeId)
    }

    /**
     * Moves the user's vote to one side while keeping both counts consistent. The chosen side
     * gains one only if it was not already chosen, and the other side, if chosen, loses one and
     * its state is cleared. For example, with good stored as "false _12" and bad as "true _5",
     * setVote(id, true) saves good "true _13" and bad "false _4", and repeating the call changes
     * nothing.
     */
    override fun setVote(jokeId: Int, good: Boolean) {
        if (good) {
            if (!store.isGood(jokeId)) {
                var goodNum = store.getGoodNum(jokeId).toInt()
                goodNum++
                store.saveGoodStateAndNum(jokeId, goodNum, true)
            }
            if (store.isBad(jokeId)) {
                var badNum = store.getBadNum(jokeId).toInt()
                badNum--
                store.saveBadStateAndNum(jokeId, badNum)
            }
        } else {
            if (!store.isBad(jokeId)) {
                var badNum = store.getBadNum(jokeId).toInt()
                badNum++
                store.saveBadStateAndNum(jokeId, badNum, true)
            }
            if (store.isGood(jokeId)) {
                var goodNum = store.getGoodNum(jokeId).toInt()
                goodNum--
                store.saveGoodStateAndNum(jokeId, goodNum)
            }
        }
    }

    override fun getBadNum(jokeId: Int): String {
        return store.getBadNum(jokeId)
    }

    override fun isBad(jokeId: Int): Boolean {
        return store.isBad(jokeId)
    }

    override fun isGood(jokeId: Int): Boolean {
        return store.isGood(jokeId)
    }

    override fun toggleCollect(jokeId: Int) {
        store.setCollect(jokeId, !store.isCollect(jokeId))
    }

    override fun nextPage() {
        // The page advances before the request and steps back if the request fails.
        page++
        fetchJokes()
    }

    override fun refresh() {
        page = 1
        fetchJokes()
    }

    override fun getGoodNum(jokeId: Int): String {
        return store.getGoodNum(jokeId)
    }


}
