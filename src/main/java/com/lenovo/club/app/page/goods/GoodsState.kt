/*
 * A sealed set of result and command variants for the goods detail page, each holding the payload
 * for one outcome, such as detail loading, cart, favorite, risk check, buy, address,
 * configuration-layer or error results. Because the hierarchy is sealed, a `when` over a
 * GoodsState value can cover every variant without an else branch, and adding a variant forces
 * each exhaustive `when` to handle it. Variants declared with `object` carry no data, and their
 * one instance is matched by identity. Data-class variants compare by value, so two instances
 * built from equal payloads are equal.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.page.goods.holder.event.BigConfigLayerEvent
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.holder.helper.ButtonGoodsData
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.AddFavoriteResult
import com.lenovo.club.app.service.goods.model.AddressDeliverResult
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.BuyResult
import com.lenovo.club.app.service.goods.model.DelFavoriteResult
import com.lenovo.club.app.service.goods.model.DetailComplexInner
import com.lenovo.club.app.service.goods.model.DetailPopAds
import com.lenovo.club.app.service.goods.model.GoodsAdResult
import com.lenovo.club.app.service.goods.model.GoodsBuy
import com.lenovo.club.app.service.goods.model.GoodsChooseDivider
import com.lenovo.club.app.service.goods.model.GoodsDetailDescResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.GoodsIntelligentRecommendResult
import com.lenovo.club.app.service.goods.model.GoodsLive
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.service.goods.model.GoodsParamSelect
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.service.goods.model.GoodsSku
import com.lenovo.club.app.service.goods.model.GoodsStockCheckResult
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.goods.model.Option
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.goods.model.RefreshPriceResult
import com.lenovo.club.app.service.goods.model.RiskVerifyResult
import com.lenovo.club.app.service.goods.model.ServiceDesc
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.XiaoshidaAddAddressData
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import com.lenovo.club.live.bean.LiveInfo
import com.lenovo.club.mall.beans.AiAssistantEntry
import com.lenovo.club.mall.beans.cart.CartServices
import com.lenovo.club.mall.beans.search.MallItem
import java.io.Serializable

sealed class GoodsState {

    /**
     * Error variants (this one, GoodsButtonError, GoodsConfigError and GoodsNormalError) all wrap
     * the same ClubError type, so a consumer can tell where an error came from only by which
     * variant it receives.
     */
    data class GoodsDetailError(val clubError: ClubError) : GoodsState()

    /**
     * type has no constraint to the two companion constants, and when it is omitted it defaults to
     * 0, which equals TO_NATIVE. info may be null while roomId and roomUrl are always required.
     */
    data class OpenLivingRoomState(val roomId: String, val roomUrl: String, val info: LiveInfo?, val type: Int = 0) : GoodsState(){
        companion object{
            const val TO_NATIVE = 0
            const val TO_WAP = 1
        }
    }

    /**
     * asyncDataToDialog is part of equality, so the same result with a different flag gives an
     * unequal state.
     */
    data class GoodsDetailData(val goodsDetailResult: GoodsDetailResult,val asyncDataToDialog:Boolean) : GoodsState()

    /**
     * Carries the same GoodsDetailResult type as GoodsDetailData, but adds spectype and code, so
     * the two are handled as separate cases.
     */
    data class GoodsConfigLayerData(val goodsDetailResult: GoodsDetailResult,val spectype:Int,val code:String) : GoodsState()

    /**
     * A payload-free signal: each use refers to the same singleton instance.
     */
    object HideBigLayerLoadingState : GoodsState()

    /**
     * When cancelType is not passed it is -1, which is outside any range a caller explicitly
     * supplies here.
     */
    data class CustomServiceState(val customInfo: CustomizeInfo,val isCancel:Boolean , val cancelType:Int = -1) : GoodsState()

    /**
     * payType and item may both be null, while divideText is always required.
     */
    data class InstallmentSelectedState(val payType:Int?,val item: DetailComplexInner?,val divideText:String) : GoodsState()

    data class ShowSelectInstallmentDialogState(val data: GoodsChooseDivider,val gCode: String?) : GoodsState()

    /**
     * count and itemType travel beside the wrapped Int result. CART_TYPE_PACK gives the value 3
     * for comparison against itemType.
     */
    data class AddToCartState( val addToCartResult: InnerResponseWrapper<Int>,val count:Int,val itemType:Int) : GoodsState() {
        companion object{
            const val CART_TYPE_PACK = 3
        }
    }

    /**
     * msgCount may be null, so consumers need a null check even when cancel is false.
     */
    data class RefreshMsgCountState(val cancel: Boolean, val msgCount: MsgUnreadCountData?) : GoodsState()

    data class SecKillRemindChange(val registered: Boolean) : GoodsState()

    data class Subscribe(val subscribeResult: InnerResponseWrapper<Any>,val hasBigLayerDisplay:Boolean) : GoodsState()

    data class AddFavorite(val favoriteResult: AddFavoriteResult) : GoodsState()

    data class DelFavorite(val favoriteResult: DelFavoriteResult) : GoodsState()

    data class AddressDeliverData(val addressDeliverResult: AddressDeliverResult) : GoodsState()

    /**
     * model is nullable, while the risk data, the int type and snStr are always present.
     */
    data class CheckRiskResult(val data: RiskVerifyResult,val type:Int,val model:GoodsDetailResult?,val snStr: String) : GoodsState()

    data class RefreshGoodsPriceState(val result : RefreshPriceResult):GoodsState()

    data class ClickOpGoodsState(val gift: LayerItemGift):GoodsState()

    data class SelectOpGoodsState(val gift: LayerItemGift):GoodsState()

    /**
     * The only variant shown that also implements Serializable. Java serialization of an instance
     * writes its properties, so each of them must itself be serializable, or writing fails with
     * NotSerializableException.
     */
    data class BuyGoodsState(
        val buyResult: BuyResult,
        val data: ButtonGoodsData,
        val model: GoodsDetailResult?,
        val monitorCode: String
    ): GoodsState(),Serializable

    data class ShowPopAdDialogState(val data : DetailPopAds) : GoodsState()
    data class LoadProductSummaryAndAssistantAds(val data: ProductSummary?,val puUrl: String,val linkUrl: String,val aiAssistant: AiAssistantEntry?,val assistantDialogAd: AssistantDialogAd?) :GoodsState()
    data class OnPicPreviewChanged(val index: Int,val type : Int) :GoodsState()

    /**
     * An ArrayList rather than a read-only List, so the receiver holds a mutable list, and
     * equality compares its elements.
     */
    data class  ShowContrastDetail(val mallItems: ArrayList<MallItem>) :GoodsState()

    data class RefreshWapUrlTips(val url: String):GoodsState()

    data class SyncButtonAPIDataParams(val buy: Buy,val model: GoodsDetailResult?,val snStr: String) : GoodsState()

    data class SyncChooseData(val change: BigLayerChooseResult):GoodsState()

    /**
     * The SKU may be null, and dataVersion is always supplied with it. GoodsConfigPicSwitch has
     * the identical shape, so only the variant type separates the two.
     */
    data class GoodsConfigSwitch(val configChange: GoodsSku?,val dataVersion: Long): GoodsState()

    data class GoodsConfigPicSwitch(val configChange: GoodsSku?,val dataVersion: Long): GoodsState()

    /**
     * A payload-free singleton, like HideBigLayerLoadingState.
     */
    object CloseBigLayerState:GoodsState()

    data class GoodsButtonError(val clubError: ClubError) : GoodsState()

    data class GoodsConfigError(val clubError: ClubError) : GoodsState()

    data class GoodsNormalError(val clubError: ClubError) : GoodsState()

    data class DeleteAddrOnXiaoshidaState(val success: Boolean, val resultData: XiaoshidaAddAddressData?) : GoodsState()

    data class GoodsDetailLoginData(val goodsDetailResult: GoodsDetailResult) : GoodsState()

    data class GoodsDetailDescData(val goodsDetailDescResult: GoodsDetailDescResult) : GoodsState()

    data class ShowServiceIntroduce(val data: CartServices?):GoodsState()

    data class ShowRulesDialogState(val type:Int):GoodsState()


    data class ShowLivingEntryState(val show:Boolean,val data:GoodsLive?):GoodsState()

    data class GoodsRecommendData(val goodsRecommendResult: GoodsIntelligentRecommendResult) : GoodsState()

    data class GoodsAdData(val goodsAdResult: GoodsAdResult, val top:Boolean) : GoodsState()

    data class StockCheckResult(val result: GoodsStockCheckResult?): GoodsState()

    /**
     * selectedStore and consigneeType are nullable, while consignee and deliveryType are always
     * required.
     */
    data class ChangeDeliveryAddressState(val consignee: Consignee, val deliveryType:Int,
                                          val selectedStore: AddressStoreResult.Store?,
                                          val consigneeType: Int?): GoodsState()

    data class BigLayerOpenCustomState(val type: Int): GoodsState()

    data class BigDialogRefreshCodeState(val code: String) : GoodsState()

    /**
     * Optional fields default to empty lists or null, but dividerChooseData has no default and
     * must always be passed, even as null. goodsNum follows the defaulted parameters, so a caller
     * that skips any of them must pass goodsNum and later values as named arguments. For example,
     * `BigLayerMissingPartGoodsInfo(url, price, sel, buy, dividerChooseData = null, goodsNum = 1)`
     * leaves all three lists empty and goodsPack null. dividerChooseData pairs a string with two
     * ints.
     */
    data class BigLayerMissingPartGoodsInfo(val imgUrl: String,
                                             val goodsPrice: GoodsPrice?,
                                             val select: GoodsParamSelect?,
                                             val goodsBuy: GoodsBuy,
                                             val customCheck:List<Pair<Int,CustomizeInfo>> = emptyList(),
                                             val serviceCheck:List<ServiceDesc> = emptyList(),
                                             val optionList:List<Option> = emptyList(),
                                             val dividerChooseData:Pair<String,Pair<Int,Int>>?,
                                             val goodsPack: GoodsPackItem? = null,
                                             val goodsNum:Int):GoodsState()

    /**
     * action is a plain int sent with an ordered list of layer events, which may be empty.
     */
    data class GoodsBigLayerStateChangeState(val action: Int,val stateChangeEvent: List<BigConfigLayerEvent>):GoodsState()

}
