/*
 * Keeps one process-wide page id: RiskViewEvent replaces it with a new id, and RiskClickEvent
 * reads it as its reference.
 */
package com.lenovo.tracking.point.point

import com.lenovo.tracking.point.utils.SimpleUUIDGenerator

object PageUUID {
    var uuid = ""

    // 未创建页面 UUID 时返回一个临时生成的 UUID，不保存
    fun getCurrentPageUUID(): String {
        return if (uuid.isEmpty()) SimpleUUIDGenerator.generateCustomUUID() else uuid
    }

    fun createNewPageUUID(): String {
        uuid = SimpleUUIDGenerator.generateCustomUUID()
        return uuid
    }
}
