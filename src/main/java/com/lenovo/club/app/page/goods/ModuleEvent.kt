/*
 * Defines the closed set of events that goods page modules raise. Events without data are
 * singleton objects, and events that carry data (a goods code, a SKU with its position, a view
 * with a type, a start time) are data classes, so a `when` over ModuleEvent can be checked for
 * exhaustiveness.
 */
package com.lenovo.club.app.page.goods

import android.view.View
import com.lenovo.club.app.service.goods.model.GoodsPromotionCouponLayer
import com.lenovo.club.app.service.goods.model.SKU

sealed class ModuleEvent {

    object RefreshEvent : ModuleEvent()

    object RefreshLayerDialogEvent : ModuleEvent()

    object RefreshPurchaseInstructionEvent : ModuleEvent()

    object ReducePriceEvent : ModuleEvent()

    object ClickGoodsPkEvent : ModuleEvent()

    object ClickGoodsParamEvent : ModuleEvent()

    object ScrollEffectiveEvent : ModuleEvent()

    object ShowCandidatePreSellRuleDialogEvent : ModuleEvent()

    object ShowPreSellRuleDialogEvent : ModuleEvent()

    data class ShowDeliveryAddressDialogEvent(val type: Int?) : ModuleEvent()

    data class ShowPurchaseInstructionDialogEvent(val gcode: String) : ModuleEvent()

    data class ShowSalesPromotionDialogEvent(val gcode: String) : ModuleEvent()


    data class ShowDiscountDialogEvent(val layer: GoodsPromotionCouponLayer?) : ModuleEvent()

    data class ChangeSKUEvent(val sku: SKU, val position: Int) : ModuleEvent()

    data class ConfigEvent(val moduleType: Int) : ModuleEvent()

    data class InitOffsetEvent(val offsetTarget: View, val type: Int) : ModuleEvent()

    data class OpenCustomEvent(val type: Int) : ModuleEvent()

    /**
     * The constants below are the two values for currentType: 2 for register and 1 for unregister.
     * Nothing here checks that currentType is one of them.
     */
    data class SecKillRemindEvent(val currentType: Int, val startTime: Long) : ModuleEvent() {
        companion object {
            const val TYPE_REGISTER = 2
            const val TYPE_UNREGISTER = 1
        }
    }

}
