/*
 * Serializable media entry: a type flag, defaulting to TYPE_IMAGE, plus a URL and a frame image
 * URL.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

data class VideoAndImage(val type: Int = TYPE_IMAGE,
                         val flameImgUrl: String = "",
                         val url: String = ""): Serializable {
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_IMAGE = 1
    }
}
