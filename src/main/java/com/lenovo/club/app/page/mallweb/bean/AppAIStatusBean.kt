/*
 * A func message whose params hold an AI status integer, which is 0 when the field is absent.
 */
package com.lenovo.club.app.page.mallweb.bean

/**
 * 获取AI状态
 */
class AppAIStatusBean : FuncBean() {
    var params: AIStatusBean? = null

    data class AIStatusBean(var status: Int = 0)
}
