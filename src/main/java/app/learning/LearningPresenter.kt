/*
 * Loads pages of learning items for a tag from the server and passes each page's list to
 * registered LearningCallback listeners. Page numbers are kept per tag in a map. loadByTag
 * requests the tag's current page, which starts at 0, and loadMore advances it before requesting.
 * The response is parsed with Gson, and a failed result notifies error and steps the tag's page
 * back by one.
 */
package app.learning

import app.elder.news.ApiConfig
import app.core.util.getString
import app.core.util.handleResult
import app.core.util.postAsyncWithLog
import app.core.base.factory.ApplicationProvider
import cm.belrito.bean.BaseBean
import cm.belrito.bean.LearningData
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedHashMap

class LearningPresenter : CMObserver<LearningCallback>(), LearningController {

    /**
     * One page counter per tag, so loading one tag does not move another's pages.
     */
    private val pages = HashMap<String, Int>()

    override fun loadByTag(tag: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["page"] = pages[tag] ?: 0
        map["pagesize"] = 10
        map["tag"] = tag

        // Example: two loadMore calls on a fresh tag request pages 1 and 2; if the second fails,
        // the counter returns to 1 and the next loadMore asks for page 2 again.
        postAsyncWithLog(
            ApiConfig.buildUrlWithPackage("/api/v1/reading_news_elder/learning/list", ApplicationProvider.getApplication().packageName),
            map
        ) { icmHttpResult ->
            val groupBean: BaseBean<LearningData?>? = try {

                // An empty body or any exception while parsing gives a null bean, and that null is
                // what handleResult receives.
                val jsonString = icmHttpResult.getString()
                if (jsonString.isNotEmpty()) {
                    val type: Type =
                        object : TypeToken<BaseBean<LearningData?>?>() {}.type
                    Gson().fromJson(jsonString, type)
                } else null
            } catch (e: Exception) {
                null
            }

            // 使用工具类处理结果
            handleResult(
                bean = groupBean,
                successBlock = {
                    notifyListener { o -> o.onLearningLoaded(groupBean!!.data!!.list) }
                },
                failBlock = {
                    notifyListener { o->o.error() }
                    pages[tag] = (pages[tag] ?: 0) - 1
                }
            )
        }
    }

    /**
     * The page is advanced first. A failure in loadByTag steps it back, so a retry requests the same
     * page.
     */
    override fun loadMore(tag: String) {
        pages[tag] = (pages[tag] ?: 0) + 1
        loadByTag(tag)
    }

}
