/*
 * Defines the closed set of goods-page events as one sealed hierarchy, so the compiler can check a
 * `when` over GoodsEvent for exhaustiveness. Singleton objects stand for events that carry no
 * data, while data classes carry payloads and compare by value. Some events come with companion
 * constants that name the allowed values of their Int fields. Nothing here holds shared state or
 * runs logic, so the order of sending and handling belongs to the code that produces and consumes
 * these events.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.page.goods.holder.event.BigConfigLayerEvent
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.holder.helper.ButtonGoodsData
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.DetailComplexInner
import com.lenovo.club.app.service.goods.model.GoodsChooseDivider
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.XiaoshidaAddAddressData
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.mall.beans.AiAssistantEntry

/**
 * Adding a subclass makes every exhaustive `when` on GoodsEvent fail to compile until it handles
 * the new case.
 */
sealed class GoodsEvent {
    object InitCodeEvent : GoodsEvent()

    object GoodsOtherEvent : GoodsEvent()

    object FavoriteEvent : GoodsEvent()

    object DelFavoriteEvent : GoodsEvent()

    data class BigLayerDataChooseChange(val change: BigLayerChooseResult) : GoodsEvent()

    data class ButtonAPIDataEvent(val buyGoodsData: ButtonGoodsData, val model: GoodsDetailResult?) : GoodsEvent()

    /**
     * snStr defaults to an empty string, so callers without one can leave it out.
     */
    data class BtnClickEvent(val buy: Buy, val model: GoodsDetailResult?, val snStr: String = "") : GoodsEvent()

    /**
     * Only activityType has a default (0), and linkAddress follows it, so a positional call must
     * still pass activityType; named arguments let callers skip it.
     */
    data class SubscribeEvent(val productCode: String, val productName: String, val phone: String, val smsCode: String,
                              val lenovoAccount: String, val activityType: Int = 0, val linkAddress: String) : GoodsEvent()


    data class CheckRiskEvent(val buttonType: Int, val model: GoodsDetailResult?, val snStr: String) : GoodsEvent()

    data class BigLayerOpenCustomEvent(val type: Int) : GoodsEvent()

    data class BigLayerDisplayStateChange(val isDisplay: Boolean) : GoodsEvent()

    /**
     * The companion constants name the values of action, but nothing here rejects other Ints. The
     * event list may be empty.
     */
    data class GoodConfigItemStateChangeEvent(val action: Int, val stateChangeEvent: List<BigConfigLayerEvent>) : GoodsEvent() {
        companion object {
            const val BIG_LAYER_CHOOSE_NORMAL = 0
            const val BIG_LAYER_CHOOSE_SET = 1

        }
    }

    object HideBigLayerLoadingEvent : GoodsEvent()

    data class InitShareInfoEvent(val gcode: String, val url: String, val isC2C: Boolean, val shareType: String) : GoodsEvent()

    object CloseBigLayerEvent : GoodsEvent()

    data class GoodsSkuChangeFromBigLayer(val oldCode: String?, val gCode: String) : GoodsEvent()

    /**
     * spectype defaults to 1, the same as in RequestConfigLayerData, and selectSpec may be null.
     */
    data class RequestConfigLayerSwitchData(val gCode: String, val selectSpec: String?, val dataVersion: Long, val spectype: Int = 1) : GoodsEvent()

    data class RequestConfigLayerData(val gCode: String, val spectype: Int = 1) : GoodsEvent()

    /**
     * dataVersion is a var, so it can change after construction. It is also part of the generated
     * equals and hashCode, so changing it while the event sits in a hash-based collection breaks
     * lookups.
     */
    data class RequestConfigLayerPicEvent(val gCode: String, var dataVersion: Long) : GoodsEvent()

    object RequestBigLayerMissingPartEvent : GoodsEvent()

    data class SelectOpGoodsEvent(val gift: LayerItemGift) : GoodsEvent()

    data class ClickOpGoodsEvent(val gift: LayerItemGift) : GoodsEvent()

    data class RequestOrShowServiceIntroduceEvent(val show: Boolean, val code: String) : GoodsEvent()

    /**
     * type takes one of the TYPE_ constants, 1 through 5, but the class does not check it.
     */
    data class ShowRulesDialogEvent(val type: Int) : GoodsEvent() {
        companion object {
            const val TYPE_PERSONAL_RULE = 1
            const val TYPE_PRE_SELL_RULE = 2
            const val TYPE_DISCOUNT_PRICE_RULE = 3
            const val TYPE_PRE_SELL_CANDIDATE_RULE = 4
            const val TYPE_XIAOSHIDA_RULE = 5
        }
    }

    data class RequestStockCheckIntent(val currentNum: Int, val version: Long) : GoodsEvent()

    object LoginRefreshCodeEvent : GoodsEvent()

    object ActivityRefreshCodeEvent : GoodsEvent()

    object DialogRefreshCodeEvent : GoodsEvent()

    object RequestGoodsPkEvent : GoodsEvent()

    data class DeleteAddrOnXiaoshidaEvent(val success: Boolean, val resultData: XiaoshidaAddAddressData?) : GoodsEvent()

    object GetTopRightHideMenu : GoodsEvent()

    data class RefreshGoodsPriceEvent(val goodsCode: String) : GoodsEvent()

    /**
     * deliveryType defaults to 1, selectedStore to null and consigneeType to CONSIGNEE_TYPE_NORMAL
     * (0).
     */
    data class ChangeDeliveryAddressEvent(val consignee: Consignee, val deliveryType: Int = 1, val selectedStore: AddressStoreResult.Store? = null, val consigneeType: Int = CONSIGNEE_TYPE_NORMAL) : GoodsEvent(){
        companion object{
            const val CONSIGNEE_TYPE_NORMAL =0
            const val CONSIGNEE_TYPE_CURRENT_LOCATION =1
        }
    }

    data class RefreshMsgCountEvent(val cancel: Boolean, val msgCount: MsgUnreadCountData?) : GoodsEvent()


    data class RefreshURLTipsEvent(val url: String) : GoodsEvent()

    object ChangeSkuEvent : GoodsEvent()

    data class OnPicPreviewExit(val currentPosition: Int, val type: Int) : GoodsEvent()

    data class ShowSelectInstallmentDialogEvent(val data: GoodsChooseDivider) : GoodsEvent()

    /**
     * Both fields are nullable, so handlers must cope with either one missing.
     */
    data class InstallmentSelectedEvent(val payType: Int?, val item: DetailComplexInner?) : GoodsEvent()

    data class OpenLivingRoomEvent(val roomId: String, val roomUrl: String, val fromWapList: Boolean) : GoodsEvent()

    data class CheckShowLivingEntryEvent(val result: GoodsDetailResult?) : GoodsEvent()

    data class GetLbsLocation(val latitude: String, val longitude: String) : GoodsEvent()

    /**
     * This is a plain class, not a data class. Two instances with equal fields are not equal, and
     * there is no copy or field-based toString. consigneeType is a nullable Int defaulting to
     * null, unlike the non-null default in ChangeDeliveryAddressEvent.
     */
    class AddressChangeDeliverEvent(val requestParam: AddressDeliverRequestParam, val consignee: Consignee,val selectedStore: AddressStoreResult.Store? = null,val consigneeType: Int? =null) : GoodsEvent()

    /**
     * This is also a plain class, so instances compare by identity. cancelType defaults to -1 when
     * no cancel type is given.
     */
    class CustomServiceEvent(val customInfo: CustomizeInfo,val isCancel: Boolean, val cancelType: Int = -1) : GoodsEvent()


    data class GetProductSummaryAndAssistantAds(val pu: String,val linkUrl:String,val aiAssistant: AiAssistantEntry?) : GoodsEvent()
}
