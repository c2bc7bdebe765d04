/*
 * Declares the video manager contract: paged list requests by VideoCategory, template selection,
 * and access to the current, selected and next VideoBean. Results go to the VideoListObserver
 * instances registered through the inherited observer methods. A built-in template is kept as both
 * an id and a JSON record.
 */
package app.belrito.video

import cm.belrito.bean.VideoBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface VideoManager : ICMMgr, ICMObserver<VideoListObserver> {

    companion object {
        /**
         * Same value as the pc_id field in TEMPLATE_JSON, so both must change together.
         */
        const val TEMPLATE_ID = "1199262662229934082"
        /**
         * One template record as a JSON object string. Counts such as pc_likeCount are stored as
         * strings, while id and status are numbers, so a parser must read each field by its own
         * type.
         */
        const val TEMPLATE_JSON =
            "{\n" +
                    "\t\t\"id\" : 1734,\n" +
                    "\t\t\"tag\" : \"热门\",\n" +
                    "\t\t\"pc_id\" : \"1199262662229934082\",\n" +
                    "\t\t\"pc_templateSource\" : \"http://media.example/h5/VideoEditor/1199262662229934082_b9cd85bfc2eb429796bc48d0b344ea20.mp4\",\n" +
                    "\t\t\"pc_templateName\" : \"你是我心中永远的痛\",\n" +
                    "\t\t\"pc_coverUrl\" : \"http://media.example/h5/VideoEditor/1199262662229934082_350_f288271f2f404b5cad7e391a59a03ddb.png\",\n" +
                    "\t\t\"pc_detailCoverUrl\" : \"http://media.example/h5/VideoEditor/1199262662229934082_f288271f2f404b5cad7e391a59a03ddb.png\",\n" +
                    "\t\t\"pc_type\" : \"1\",\n" +
                    "\t\t\"pc_templateType\" : \"12\",\n" +
                    "\t\t\"pc_likeCount\" : \"329315211\",\n" +
                    "\t\t\"pc_baseLikeCount\" : \"12106\",\n" +
                    "\t\t\"pc_useCount\" : \"46564249\",\n" +
                    "\t\t\"pc_ringUrl\" : \"https://m.diyring.cc/friend/YOUR_PARTNER_ID?\",\n" +
                    "\t\t\"pc_author\" : \"示例作者\",\n" +
                    "\t\t\"pc_fixed\" : \"0\",\n" +
                    "\t\t\"pc_shareUrl\" : \"http://share.example/frontend_callshow_service/common?appid=1&funid=11&msg=%7B%22channel%22%3A141008%2C%22cover%22%3A%22http%3A%2F%2Fcdn.example%2Fupload%2F20191126%2Ff288271f2f404b5cad7e391a59a03ddb.png%3FimageMogr2%2Fthumbnail%2F%21350x540r%2Fgravity%2FCenter%2Fcrop%2F350x540%22%2C%22id%22%3A1199262662229934082%2C%22phoneId%22%3A%220000000000000000%22%2C%22prdId%22%3A15200%2C%22title%22%3A%22%E6%9D%A5%E7%94%B5%E7%A7%80%22%2C%22url%22%3A%22http%3A%2F%2Fcdn.example%2Fupload%2F20201217%2Fb9cd85bfc2eb429796bc48d0b344ea20.mp4%22%7D\",\n" +
                    "\t\t\"pc_createTime\" : \"2019-11-26 17:44:34\",\n" +
                    "\t\t\"pc_isNew\" : \"false\",\n" +
                    "\t\t\"status\" : 1,\n" +
                    "\t\t\"create_time\" : \"2021-04-23 14:13:51\",\n" +
                    "\t\t\"modify_time\" : \"2021-04-25 10:16:57\"\n" +
                    "\t}"
    }

    /**
     * tag is a String with a default, so callers may leave it out.
     */
    fun requestVideoList(type: VideoCategory, requestMore: Boolean, tag: String = "")
    /**
     * errorMessage is nullable, so a success report can leave it out.
     */
    fun notifyRequestResult(success: Boolean, errorMessage: String?)
    /**
     * onTemplateSelected in VideoListObserver takes the same id and clickType, plus a success
     * flag.
     */
    fun selectTemplate(templateId: String, clickType: Int)

    fun getVideoList(): List<VideoBean>
    fun getCurrentVideo(): VideoBean?
    fun getSelectedVideo(): VideoBean?

    fun setVideoList(videos: List<VideoBean>)
    fun addVideo(video: VideoBean)
    fun hasMoreVideos(): Boolean
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)
    /**
     * The return is nullable, so callers must handle the case where there is no next video.
     */
    fun getNextVideo(): VideoBean?
    fun containsTemplate(templateId: String?): Boolean
}
