/*
 * Tag codes read by SkuConfigItem.initDataState to set its flags.
 */
package com.lenovo.club.app.service.goods.model

/**
 * 配置的颜色，红（选中）、黑（不是当前sku,可切换）、灰（不是当前sku,不可切换）
 */
object SkuTagState {
    const val STATE_RED = 1
    const val STATE_BLACK = 2
    const val STATE_GREY = 3
}
