package com.lenovo.club.app.service.goods.model

import java.io.Serializable

/**
 * Both flags start false; SkuConfigItem.initDataState sets them from tag. disableMode starts as
 * hide.
 */
open class StateSupport(var isDisable: Boolean = false //配置sku, 是否禁用
                    , var isChoose: Boolean = false //配置sku, 是否选中
) : Serializable {
    /**
     * 是否禁用模式
     * DISABLE_MODE_HIDE 隐藏
     * DISABLE_MODE_SET_GREY 置灰
     */
    var disableMode: Int = DISABLE_MODE_HIDE

    companion object {
        const val DISABLE_MODE_HIDE = 0
        const val DISABLE_MODE_SET_GREY = 1
    }
}
