package cm.belrito.bean

/** The data of a video_editor/list reply: one page and the category's total. */
class HomeDataBean(val list: List<VideoBean>?, val total: Int?)
