package app.learning

import app.ApiConfig
import app.core.util.ApiResponseUtils
import app.core.util.sendRequest
import app.factory.ApplicationProvider
import cm.belrito.bean.BaseBean
import cm.belrito.bean.LearningData
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedHashMap

class LearningPresenter : CMObserver<LearningCallback>(), LearningController {

    /**
     * One page counter serves all tags. loadByTag does not reset it when the tag changes.
     */
    private var page = 0

    /**
     * Requests the current page without moving it. Paging happens only in loadMore.
     */
    override fun loadByTag(tag: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["page"] = page
        map["pagesize"] = 10
        map["tag"] = tag

        // onSuccess assumes groupBean and its data are non-null.
        sendRequest(
            ApiConfig.buildUrlWithPackage("/api/v1/reading_news_elder/learning/list", ApplicationProvider.getApplication().packageName),
            map
        ) { icmHttpResult ->
            val groupBean: BaseBean<LearningData?>? = try {

                val jsonString = ApiResponseUtils.getString(icmHttpResult)
                if (jsonString.isNotEmpty()) {
                    val type: Type =
                        object : TypeToken<BaseBean<LearningData?>?>() {}.type
                    Gson().fromJson(jsonString, type)
                } else null
            } catch (e: Exception) {
                null
            }

            // 使用工具类处理结果
            ApiResponseUtils.handleResult(
                response = groupBean,
                onSuccess = {
                    notifyListener { o -> o.onLearningLoaded(groupBean!!.data!!.list) }
                },
                onError = {
                    notifyListener { o->o.error() }
                    page--
                }
            )
        }
    }

    /**
     * The page is advanced first. onError in loadByTag steps it back, so a retry requests the same
     * page.
     */
    override fun loadMore(tag: String) {
        page++
        loadByTag(tag)
    }

}
