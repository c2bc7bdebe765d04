/*
 * Manages the video template list. It holds the current list, restores a saved selection, keeps
 * per-template flags in MMKV and fetches category batches from the server. requestVideoList posts
 * the page size, the ids already received and the category key, then parses the reply into
 * BaseBean<HomeDataBean>. It updates the per-category id list and hands the filtered videos to
 * each VideoListObserver. The selection restored at construction is removed from each loaded batch
 * by template name and, for the hot category, placed first on a fresh load. Several overrides are
 * thin MMKV flag readers and writers.
 */
package app.belrito.video

import android.text.TextUtils
import app.core.util.getString
import app.core.util.postAsyncWithLog as request
import app.elder.news.ApiConfig
import cm.belrito.bean.BaseBean
import cm.belrito.bean.HomeDataBean
import cm.belrito.bean.VideoBean
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 视频列表的管理类
 */
class VideoListManager : CMObserver<VideoListObserver>(), VideoManager {

    /**
     * Ids of videos already received for each category, sent back as used_id so the server can
     * exclude them; keeps insertion order.
     */
    val usedIds: MutableMap<VideoCategory, MutableList<String>> =
        LinkedHashMap()

    // 当前第几页
    private var initialPage: Int = 1
    val pageSize = 20
    var videos: MutableList<VideoBean> = ArrayList()
    /**
     * Built from the embedded record on the first getNextVideo call and reused afterwards.
     */
    private val lazyDefaultShow: VideoBean? by lazy {
        getCurrentVideo()
    }
    private var currentShow: VideoBean? = null

    init {
        // Restores the previously chosen video saved as JSON under CURRENT_CALL_SHOW_KEY and marks
        // it current; a missing or unparsable value leaves it null.
        currentShow = UtilsMMkv.getString(CURRENT_CALL_SHOW_KEY, null)?.let {
            try {
                Gson().fromJson(it, VideoBean::class.java)?.also { value ->
                    value.isCurrent = true
                }
            } catch (ignored: Exception) {
                null
            }
        }
    }


    override fun addVideo(data: VideoBean) {}

    override fun containsTemplate(templateId: String?): Boolean {
        // Reads a boolean stored under the template id itself as the MMKV key, the same keys
        // notifyRequestResult writes.
        return UtilsMMkv.getBoolean(templateId, false)
    }

    override fun setVideoList(list: List<VideoBean>) {
        // An empty list leaves the existing videos in place instead of clearing them.
        if (list.isNotEmpty()) {
            videos.clear()
            videos.addAll(list)
        }
    }

    override fun getCurrentVideo(): VideoBean? {
        // Parses a fixed JSON record embedded here, producing a new VideoBean on every call.
        val json =
            "{\n\t\t\"id\" : 1734,\n\t\t\"tag\" : \"热门\",\n\t\t\"pc_id\" : \"1199262662229934082\",\n\t\t\"pc_templateSource\" : \"http://h5.videos.example/h5/VideoEditor/1199262662229934082_b9cd85bfc2eb429796bc48d0b344ea20.mp4\",\n\t\t\"pc_templateName\" : \"你是我心中永远的痛\",\n\t\t\"pc_coverUrl\" : \"http://h5.videos.example/h5/VideoEditor/1199262662229934082_350_f288271f2f404b5cad7e391a59a03ddb.png\",\n\t\t\"pc_detailCoverUrl\" : \"http://h5.videos.example/h5/VideoEditor/1199262662229934082_f288271f2f404b5cad7e391a59a03ddb.png\",\n\t\t\"pc_type\" : \"1\",\n\t\t\"pc_templateType\" : \"12\",\n\t\t\"pc_likeCount\" : \"329315211\",\n\t\t\"pc_baseLikeCount\" : \"12106\",\n\t\t\"pc_useCount\" : \"46564249\",\n\t\t\"pc_ringUrl\" : \"https://m.ring.example/friend/b1a52a3d8c5943b8?\",\n\t\t\"pc_author\" : \"示例作者\",\n\t\t\"pc_fixed\" : \"0\",\n\t\t\"pc_shareUrl\" : \"http://www.share.example/frontend_callshow_service/common?appid=1&funid=11&msg=%7B%22channel%22%3A141008%2C%22cover%22%3A%22http%3A%2F%2Fcallshowstatic.media.example%2Fupload%2F20191126%2Ff288271f2f404b5cad7e391a59a03ddb.png%3FimageMogr2%2Fthumbnail%2F%21350x540r%2Fgravity%2FCenter%2Fcrop%2F350x540%22%2C%22id%22%3A1199262662229934082%2C%22phoneId%22%3A%220000000000000000%22%2C%22prdId%22%3A15200%2C%22title%22%3A%22%E6%9D%A5%E7%94%B5%E7%A7%80%22%2C%22url%22%3A%22http%3A%2F%2Fcallshowstatic.media.example%2Fupload%2F20201217%2Fb9cd85bfc2eb429796bc48d0b344ea20.mp4%22%7D\",\n\t\t\"pc_createTime\" : \"2019-11-26 17:44:34\",\n\t\t\"pc_isNew\" : \"false\",\n\t\t\"status\" : 1,\n\t\t\"create_time\" : \"2021-04-23 14:13:51\",\n\t\t\"modify_time\" : \"2021-04-25 10:16:57\"\n\t}"

        return Gson().fromJson(
            json,
            VideoBean::class.java
        )
    }

    override fun getNextVideo(): VideoBean? {
        // Returns the same lazily built instance each time, so it never moves through the list.
        return lazyDefaultShow
    }

    override fun isLoading(): Boolean {
        // Returns whether the flag was already set and then sets it, so only the first call on a
        // fresh store returns false.
        val guideHotItem =
            UtilsMMkv.getBoolean("key_has_guide_hot_item", false)
        UtilsMMkv.putBoolean("key_has_guide_hot_item", true)
        return guideHotItem
    }

    override fun getSelectedVideo(): VideoBean? {
        return currentShow
    }

    override fun notifyRequestResult(value: Boolean, key: String?) {
        UtilsMMkv.putBoolean(key, value)
    }

    override fun selectTemplate(templateId: String, collectState: Int) {
        // Empty ids are ignored; otherwise the collect state is saved under collect_<id> in the
        // video_collect store before observers are told, with true as the third argument.
        if (TextUtils.isEmpty(templateId)) return
        UtilsMMkv.getCustomMMkv("video_collect")
            .putInt("collect_$templateId", collectState)
        notifyListener { listener: VideoListObserver ->
            listener.onTemplateSelected(
                templateId,
                collectState,
                true
            )
        }
    }

    override fun hasMoreVideos(): Boolean {
        // True whenever the embedded record parses, regardless of any server data.
        return getNextVideo() != null
    }


    override fun getVideoList(): MutableList<VideoBean> {
        return videos
    }

    override fun requestVideoList(
        videoCategory: VideoCategory,
        requestMore: Boolean,
        tag: String
    ) {
        val params: MutableMap<String, Any> =
            LinkedHashMap()
        params["page_size"] = pageSize
        // Formats the list as comma-separated ids with no spaces, e.g. [12, 34] becomes 12,34.
        // With no entry for the category yet, it is empty.
        params["used_id"] =
            usedIds[videoCategory].orEmpty().toString().removePrefix("[").removeSuffix("]")
                .replace(" ", "")
        params["tag"] = videoCategory.key
        // Every request asks for page 1; later batches differ only through the used_id list sent
        // above.
        params["page"] = 1

        val url = "/api/v1/reading_news_elder/video_editor/list"
        request(
            ApiConfig.buildUrl(url),
            params
        ) { httpResult ->
            val bean: BaseBean<HomeDataBean>? = try {
                val json = httpResult.getString()
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<HomeDataBean>>(
                        json,
                        object : TypeToken<BaseBean<HomeDataBean>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // This is the same list object stored in the map when one exists, so the additions
            // below change it in place.
            var idList =
                usedIds[videoCategory]
            if (idList == null) {
                idList = ArrayList()
            }
            val showList: List<VideoBean> =
                bean?.data?.list ?: ArrayList()
            val pageTotal = bean?.data?.total ?: 0
            // When the server total exceeds pageSize, the received ids are appended; for example,
            // total 35 with 20 items adds 20 ids. A total of 20 or less, or 0 from a failed parse,
            // empties the list, so the next request excludes nothing.
            if (pageTotal>pageSize) {
                for (it in showList) {
                    idList.add("${it.id}")
                }
            }else{
                idList.clear()
            }
            usedIds[videoCategory] = idList
            notifyListener { videoListener: VideoListObserver ->
                val selected = currentShow
                var videoBeans = showList
                // With a saved selection, entries with its template name are dropped so it cannot
                // appear twice.
                if (selected != null) {
                    val templateName = selected.templateName
                    videoBeans = showList.filter {
                        !TextUtils.equals(templateName, it.templateName)
                    }
                    if (videoCategory === VideoCategory.RE_MEN) {
                        // For the hot category on a first-page request, the saved video is placed
                        // first.
                        if (!requestMore) {
                            videoBeans = ArrayList(videoBeans).also {
                                it.add(0, currentShow!!)
                            }
                        }
                    }
                }
                // True only for a successful HTTP result with a parsed body, non-null data and
                // code 1; observers get the possibly empty list either way.
                val more = httpResult.isSuccess && bean != null &&
                        bean.data != null && bean.code == 1
                videoListener.onCategoryLoaded(
                    more, videoBeans,
                    videoCategory, requestMore, tag
                )
            }
        }

    }

    override fun setLoading(loading: Boolean) {}
    companion object {
        /**
         * MMKV key for the JSON of the selected video that is read at construction.
         */
        const val CURRENT_CALL_SHOW_KEY = "key_current_call_show"
    }
}
