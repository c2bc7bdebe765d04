/*
 * Receives list, category and template-selection results; empty default bodies let implementers
 * override only what they use.
 */
package app.belrito.video

import cm.belrito.bean.VideoBean

interface VideoListObserver {
    fun onVideoListLoaded(success: Boolean, videoList: List<VideoBean>, hasMore: Boolean) {}
    fun onTemplateSelected(id: String, clickType: Int, success: Boolean) {}
    fun onCategoryLoaded(
        success: Boolean,
        videoList: List<VideoBean>,
        type: VideoCategory,
        hasMore: Boolean,
        tag: String
    ) {}
}
