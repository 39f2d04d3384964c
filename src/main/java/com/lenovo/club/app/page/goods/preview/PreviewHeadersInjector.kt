/*
 * Supplies a fixed referer header to the video cache library for preview requests, built once in
 * the companion object.
 */
package com.lenovo.club.app.page.goods.preview

import com.danikula.videocache.headers.HeaderInjector

/**
 * 视频播放图片预览以及 视频播放需要添加 header referer
 */
class PreviewHeadersInjector : HeaderInjector {

    companion object {
        const val REFERER_HEADER = "referer"
        const val REFERER_VALUE = "https://mapi.shop.example"

        val refererHeaderMap = mapOf(REFERER_HEADER to REFERER_VALUE)
    }

    /**
     * The url argument is ignored, so null and every URL get identical headers.
     */
    override fun addHeaders(url: String?): Map<String, String> = refererHeaderMap
}
