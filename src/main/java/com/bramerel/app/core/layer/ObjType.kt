package com.bramerel.app.core.layer

/** What a layer of the picture holds. */
enum class ObjType {
    OBJ_BACKGROUND, OBJ_PHOTO, OBJ_PORTRAIT, OBJ_STICKER
}
