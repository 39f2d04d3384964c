/*
 * Payload type returned by getBaiduAiPic.
 */
package com.lenovo.club.app.service.mall.model

/**
 * Pairs the picture list with an Int status.
 */
data class BaiduAiPicResult(
    val data: List<BaiduAiPicInfo>,
    val status: Int
) {}
