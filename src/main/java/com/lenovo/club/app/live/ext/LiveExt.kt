/*
 * Extension helpers for live pages: Chinese labels for session-status and orientation codes,
 * trimming text after the last dot, and setting a video URL with the shared referer headers.
 */
package com.lenovo.club.app.live.ext

import com.lenovo.club.app.page.goods.preview.PreviewHeadersInjector
import com.lenovo.club.live.bean.LiveInfo
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView

fun LiveInfo.getLiveStatueChineseInfo() =
    when (sessionStatus) {
        0 -> "预告"
        1 -> "直播"
        2 -> "结束"
        3 -> "回放"
        else -> ""
    }

fun String?.removeLastPointString(): String {
    if (this.isNullOrEmpty()) return ""
    // Cuts at the last dot, so "a.b.mp4" becomes "a.b".
    return if (this.contains(".")) substring(0, lastIndexOf(".")) else this
}

fun MuduVideoView.setUrlWithReferHeader(url: String?) {
    setUrl(url ?: "", PreviewHeadersInjector.refererHeaderMap)
}

fun Int.getOrientationChinese() = if (this == 0) "横屏" else "竖屏"
