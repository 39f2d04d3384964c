/*
 * Declares a closed set of events, each carrying only the data its action needs; because the class
 * is sealed, a when over these events can cover every case without an else branch.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiGoodsFixAdapter
import com.lenovo.club.app.service.agent.model.OmoInfo
import com.lenovo.club.app.service.goods.model.SKU
import com.lenovo.club.app.service.goods.model.SkuConfigItem

sealed class FixGoodEvent {
    /**
     * Events without data are data objects, so each has one instance and a readable toString.
     */
    data object InitEvent : FixGoodEvent()
    data class SureModify(val oriGcode: String, val oriAddressId: String) : FixGoodEvent()
    data object GetPayDataEvent : FixGoodEvent()
    data class PayWayChange(val newWay: String?) : FixGoodEvent()
    data class ConfigChangeEvent(val sku : SKU, val item: SkuConfigItem) : FixGoodEvent()
    data class AddressChangeEvent(val newAddressId: String) : FixGoodEvent()
    data class OpenOmoSelectDialog(val newWay : AiGoodsFixAdapter.OmoItem) : FixGoodEvent()
    data class OmoChange(val newWay : AiGoodsFixAdapter.OmoItem) : FixGoodEvent()
    /**
     * All four consignee fields are nullable, so handlers must allow any of them to be absent.
     */
    data class OmoItemChange(val omoInfo: OmoInfo, val consigneeName : String?, val consigneePhone : String? , val consigneeAddress: String?, val consigneeAddressId: String?) : FixGoodEvent()
}
