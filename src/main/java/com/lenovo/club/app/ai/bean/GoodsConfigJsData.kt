/*
 * Carries a session id, a dialog id and a list of goods configurations.
 */
package com.lenovo.club.app.ai.bean

data class GoodsConfigJsData(
    val sessionId: String? = "",
    //对话id
    val dialogId: String = "",
    //商品配置
    val goodsInfos: List<GoodsConfigInfo> = emptyList()
)
