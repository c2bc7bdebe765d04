package cm.belrito.bean

//视频收藏
class VideoCollectBean
