// Stand-in for the hot-word list of Baidu's content SDK, which can't be had here: it serves the hot words of its
// own data file (hot_words.json beside it) page by page, and keeps the taps and impressions that would be reported.
package cm.belrito.core.hotlist

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cm.belrito.R
import cm.belrito.core.MyFactory
import cm.lib.core.`in`.ICMMgr
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.json.JSONArray

interface IHotListListener {
    fun onLoaded()
    fun error()
}

interface IHotListMgr : ICMMgr {
    /** The words loaded so far, in rank order; null before the first load. */
    val hotList: List<IBasicCPUData>?

    fun addListener(owner: LifecycleOwner, listener: IHotListListener)
    fun getHotWords(count: Int): List<String>
    /** The next word of the rotating search hint. */
    fun getHintWord(): String
    fun nextHotWord(): String = getHintWord()
    fun refresh()
    fun loadMore()
}

class HotListMgr : IHotListMgr {
    class HotWord(private val word: String, private val score: Double, private val image: String) : IBasicCPUData {
        var clicks = 0
        val impressions = mutableListOf<View?>()
        override fun getHotWord() = word
        override fun getScore() = score
        override fun getImage() = image
        override fun clickHotItem(view: View?) { clicks++ }
        override fun onImpression(view: View?) { impressions.add(view) }
    }

    private val all: List<HotWord> by lazy {
        val text = HotListMgr::class.java.getResourceAsStream("hot_words.json")!!.bufferedReader().use { it.readText() }
        val array = JSONArray(text)
        // Its pictures are the files of the content server stand-in, at the app's host setting ("//host/files/pic").
        val host = MyFactory.getApplication().getString(R.string.api_host)
        (0 until array.length()).map { array.getJSONObject(it) }
            .map { HotWord(it.getString("word"), it.getDouble("score"), "//$host/files/" + it.getString("pic")) }
    }
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<IHotListListener>()
    private var hintIndex = 0
    override var hotList: List<IBasicCPUData>? = null
        private set

    init {
        refresh()
    }

    override fun addListener(owner: LifecycleOwner, listener: IHotListListener) {
        listeners.add(listener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(listener)
        })
    }

    override fun getHotWords(count: Int) = (hotList ?: emptyList()).take(count).map { it.getHotWord() }

    override fun getHintWord(): String {
        val words = hotList ?: return ""
        if (words.isEmpty()) return ""
        return words[hintIndex++ % words.size].getHotWord()
    }

    override fun refresh() = load(0)

    override fun loadMore() = load(hotList?.size ?: 0)

    /** Like the SDK's request, the page arrives after the call returns, on the main thread. */
    private fun load(from: Int) {
        handler.post {
            val page = all.subList(minOf(from, all.size), minOf(from + PAGE_SIZE, all.size))
            hotList = (if (from == 0) emptyList() else hotList.orEmpty()) + page
            listeners.toList().forEach { it.onLoaded() }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
