/*
 * Contract for posting GoodsEvent updates and registering a flow state listener, with an optional
 * block whose handling is left to implementers.
 */
package com.lenovo.club.app.page.goods.adapter.data

import com.lenovo.club.app.page.goods.GoodsEvent

interface IGoodsMessageHelper {
    /**
     *  发送 状态更新
     */
    fun sendFlowEvent(event: GoodsEvent)
    fun initFlowStateListener(initBlock: (() -> Unit)? = null)
}
