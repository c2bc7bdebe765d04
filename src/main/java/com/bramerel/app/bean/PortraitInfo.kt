package com.bramerel.app.bean

import java.io.Serializable

/** A portrait cut out of a photo: the PNG file of the cut-out. */
class PortraitInfo(val path: String) : Serializable
