package com.bramerel.app.bean

import java.io.Serializable

/** The hot pictures of the scene alert: a group of pictures, each one with its image URL. */
class HotPicBean(var imageUrl: String? = null, var group: Group? = null) : Serializable {
    class Group(var pic_list: List<HotPicBean>? = null) : Serializable
}
