/*
 * Serializable media-description item: type selects video, image or ad, contentType selects top,
 * bottom or description.
 */
package com.lenovo.club.app.service.goods.model

import java.io.Serializable

data class VideoAndImageDesc(
    val type: Int = TYPE_IMAGE,
    var media: Media? = null,
    val hList: MutableList<Media> = mutableListOf(),
    val contentType: Int = TYPE_CONTENT_DESC,
    val position: Int = 0): Serializable {
    /**
     * Both constant groups reuse 0 to 2, so a bare number doesn't show whether it belongs to type
     * or contentType.
     */
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_IMAGE = 1
        const val TYPE_AD = 2
        const val TYPE_CONTENT_TOP = 0
        const val TYPE_CONTENT_BOTTOM = 1
        const val TYPE_CONTENT_DESC = 2
    }
}
