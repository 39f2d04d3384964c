/*
 * Plain holder for one compare-card row: its text, combine summary and count, an optional
 * right-side drawable, and a jumpData payload.
 */
package com.lenovo.club.app.ai.adapter

import androidx.annotation.DrawableRes
import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult

class RecommendCompareData {

    @DrawableRes
    var mRightRes: Int = 0 //是否展示右侧按钮和资源图标
    var desc: String = ""
    var isCombine: Boolean = false
    var combineDesc: String = ""
    var combineCount = 0
    var jumpData: AiConfigCompareCardResult.Data? = null
}
