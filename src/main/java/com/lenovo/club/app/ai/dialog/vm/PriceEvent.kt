/*
 * Price events: fetch the price detail, optionally over a loading background, or apply changed
 * pre-order data.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.PreOrderInfo

sealed class PriceEvent {
    // 获取价格明细
    data class GetPriceDetail(val needLoadingBg: Boolean = false) : PriceEvent()

    // 数据修改数据刷新
    data class ModifyDataChange(val data: PreOrderInfo) : PriceEvent()
}
