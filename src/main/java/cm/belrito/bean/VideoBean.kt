package cm.belrito.bean

import com.google.gson.annotations.SerializedName

/** One video template of video_editor/list. */
class VideoBean(
        val id: Int,
        val tag: String?,
        @SerializedName("pc_templateName") val templateName: String?
) {
    /** Whether this is the template in use; kept on this device, not sent. */
    @Transient
    var isCurrent: Boolean = false
}
