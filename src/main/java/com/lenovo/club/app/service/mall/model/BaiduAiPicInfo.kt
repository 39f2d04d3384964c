/*
 * One generated picture entry.
 */
package com.lenovo.club.app.service.mall.model

import java.io.Serializable

/**
 * Serializable, so it can be placed in a Bundle.
 */
data class BaiduAiPicInfo(val code: Int, val url: String) :
    Serializable {}
