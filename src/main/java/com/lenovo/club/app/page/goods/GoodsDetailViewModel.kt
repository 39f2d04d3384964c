/*
 * Holds the state of one goods detail page and turns each GoodsEvent from the UI into either a
 * direct GoodsState dispatch or a repository request whose answer is dispatched as a GoodsState.
 * The main flow starts with InitCodeEvent, which loads the detail by goodsCode, stores the
 * converted GoodsDetailResult and copies its code, monitor code, wap URL, additional data and C2C
 * parameters into fields. GoodsOtherEvent then fans out the secondary requests that read those
 * fields. Assigning goodsCode resets the installment choice, notifies TrtcAiCallManagerCenter and
 * prefetches big-layer config data. The public find and is helpers read modules of the stored
 * detail through findAbsGoods, so they return defaults until a detail has loaded.
 */
package com.lenovo.club.app.page.goods

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.page.goods.holder.helper.ButtonGoodsData
import com.lenovo.club.app.page.goods.holder.helper.StockCheckGoodsData
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.search.ContrastHelper
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.goods.model.C2CParams
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.GoodsBuy
import com.lenovo.club.app.service.goods.model.GoodsContainer
import com.lenovo.club.app.service.goods.model.GoodsCustom
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResultAdditional
import com.lenovo.club.app.service.goods.model.GoodsLive
import com.lenovo.club.app.service.goods.model.GoodsOption
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.service.goods.model.GoodsParamSelect
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.service.goods.model.GoodsRules
import com.lenovo.club.app.service.goods.model.GoodsService
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.goods.model.Option
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.goods.model.SalesPromotion
import com.lenovo.club.app.service.goods.model.ServiceDesc
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.app.service.goods.model.TopRightHideMenu
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.live.LiveInfoApiService
import com.lenovo.club.app.service.mall.MallSearchApiService
import com.lenovo.club.app.service.mall.MallServicesApi
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.ConsigneeForLbsLocation
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.live.bean.LiveInfo
import com.lenovo.club.mall.beans.AiAssistantEntry
import com.lenovo.club.mall.beans.cart.CartServices
import com.lenovo.club.mall.beans.search.MallItem
import com.lenovo.club.mall.beans.search.MallItemsResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Extends BaseViewModel with GoodsEvent coming in through handleUiEvent and GoodsState going out
 * through dispatchUiStateOut. The fields are plain vars. Coroutines started by launch write them,
 * and the UI-facing helpers below read them.
 */
class GoodsDetailViewModel : BaseViewModel<GoodsEvent, GoodsState>() {

    /**
     * The last detail loaded by goodsDetailByCode, and the source for every find helper. The login
     * refresh path does not replace it.
     */
    var mGoodsDetailResult: GoodsDetailResult? = null
    /**
     * Filled by getSalesPromotion without dispatching a state, so callers read it directly.
     */
    var salesPromotion: SalesPromotion? = null

    /**
     * Spec type used when the goodsCode setter prefetches config data. Each big-layer config
     * request and each layer switch updates it.
     */
    var bigLayerSpecType: Int = 1
    /**
     * Pairs a goods code with the config-layer result fetched for it, so a reader can check that
     * the data belongs to the current code. It is set to null when goodsCode becomes null or
     * empty.
     */
    var bigLayerConfigDataPair: Pair<String, GoodsDetailResult>? = null

    /**
     * Copied from the loaded detail. The ad, pop-ad, rules, recommendation and stock-with-delivery
     * requests read its detail fields, so they only have data after goodsDetailByCode has run. It
     * is cleared when the SKU changes from the big layer.
     */
    var additional: GoodsDetailResultAdditional? = null
    /**
     * Sent as the monitor code of most repository calls, with an empty string when null.
     */
    var monitorCode: String? = null
    /**
     * Decides the source argument of the detail, config, price and delivery requests: a URL
     * containing "encrypt" makes them use the "c2c" source.
     */
    var goodsUrl: String? = null
    var goodsLCode: String? = null

    var productSummary: ProductSummary? = null
    var assistantAds: AssistantDialogAd? = null

    /**
     * Filled by getLbsLocation and never dispatched.
     */
    var lbsLocation: ConsigneeForLbsLocation? = null

    /**
     * Serialized into the external parameters of directBuy when any of its six checked fields is
     * set.
     */
    var c2cParams: C2CParams? = null

    /**
     * Installment choice stored as (goods code, (payType, cycle)). directBuy applies it only when
     * the first element equals the buying main code. codeChange drops it on every change of code.
     */
    private var dividerChooseData: Pair<String, Pair<Int, Int>>? = null

    /**
     * Live room info cached by getLivingInfo. openLivingRoom reuses it instead of fetching again,
     * unless the call comes from the WAP list.
     */
    private var liveInfo: LiveInfo? = null

    var shareInfo: ShareBean? = null
    var goodsRules: GoodsRules? = null

    /**
     * Mirrors the big layer's visibility from BigLayerDisplayStateChange. While it is true,
     * background prefetches do not overwrite bigLayerConfigDataPair, and dialog refreshes are sent
     * to the UI instead.
     */
    internal var bigLayerHasDisplay = false

    var topRightHideMenu: TopRightHideMenu? = null

    /**
     * Fetched silently by requestOrShowServiceIntroduce when show is false, and handed out when
     * show is true. It stays null until that request succeeds.
     */
    private var serviceIntroduceData: CartServices? = null

    /**
     * Every assignment goes through the setter below, so assigning the same value again still
     * starts a config prefetch.
     */
    var goodsCode: String? = null
        set(value) {
            // codeChange runs before the new value is stored, and only when the value really
            // differs: "A" to "B" triggers it, "A" to "A" does not.
            if (value != field) {
                codeChange(value)
            }
            field = value
            // Runs on every assignment, including the one in goodsDetailByCode after each load, so
            // each load also starts a config-data request.
            initOrRefreshBigLayerData(value)
        }

    /**
     * Background refresh of the big-layer config data. An empty code drops the cached pair. Any
     * other code is requested with the current spec type, plus the lecoo code when hourly reach is
     * selected.
     */
    private fun initOrRefreshBigLayerData(code: String?) {
        if (code.isNullOrEmpty()) {
            bigLayerConfigDataPair = null
        } else {
            // Passing false makes the answer be cached only, with no state dispatched.
            requestOrRefreshConfigData(
                false,
                code,
                bigLayerSpecType,
                if (isSelectedHourlyReach()) findLecooCode() else null
            )
        }
    }

    /**
     * The installment choice belongs to one code, so it is dropped here. The AI call manager is
     * told the new code, which may be null.
     */
    private fun codeChange(code: String?) {
        dividerChooseData = null
        TrtcAiCallManagerCenter.onGoodsCodeChange(code)
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null tells the AI call manager that no goods code is active any more.
        TrtcAiCallManagerCenter.onGoodsCodeChange(null)
    }

    /**
     * Routes each UI event. Most branches either forward the event's data as a GoodsState or start
     * exactly one request, and the request methods dispatch their own results and errors.
     */
    override fun handleUiEvent(event: GoodsEvent) {
        Logger.debug(TAG, "event = $event")
        when (event) {
            is GoodsEvent.ActivityRefreshCodeEvent -> {
                // Coordinates stay empty strings unless hourly reach is selected and the consignee
                // is a location address. In that case findLocation gives longitude at index 0 and
                // latitude at index 1, so [116.3, 39.9] sends "116.3" and "39.9". A null array
                // turns both into null.
                var strLong: String? = ""
                var strLat: String? = ""
                val isCheckLecoo = isSelectedHourlyReach()
                if (isCheckLecoo) {
                    val ds = findLocation()
                    if (isLocationAddress()) {
                        strLong = ds?.get(0)?.toString()
                        strLat = ds?.get(1)?.toString()
                    }
                }
                refreshGoodsPrice(
                    goodsCode.valueOrEmpty(),
                    findLecooCode(),
                    strLong,
                    strLat,
                    isCheckLecoo,
                    isNeedHideHourlyDelivery(),
                    findDeliveryType()
                )
            }
            is GoodsEvent.RefreshGoodsPriceEvent -> {
                // Same coordinate rule as the activity refresh, but it prices the code carried by
                // the event instead of the stored goodsCode.
                var strLong: String? = ""
                var strLat: String? = ""
                val isCheckLecoo = isSelectedHourlyReach()
                if (isCheckLecoo) {
                    val ds = findLocation()
                    if (isLocationAddress()) {
                        strLong = ds?.get(0)?.toString()
                        strLat = ds?.get(1)?.toString()
                    }
                }
                refreshGoodsPrice(
                    event.goodsCode,
                    findLecooCode(),
                    strLong,
                    strLat,
                    isCheckLecoo,
                    isNeedHideHourlyDelivery(),
                    findDeliveryType()
                )
            }
            is GoodsEvent.GoodsOtherEvent -> {
                Logger.debug(TAG, "GoodsOtherEvent")
                // Reads the C2C flag, share type and live room id from the loaded detail, so it
                // only has data after goodsDetailByCode has stored a result.
                goodsDetailOtherData(findC2C(),findShareType(),findRoomId())
            }
            is GoodsEvent.InitShareInfoEvent -> {
                // An empty shareType becomes 0. A non-empty one is parsed as an integer.
                getShareInfo(
                    event.gcode,
                    event.url,
                    event.isC2C,
                    if (event.shareType.isNotEmpty()) event.shareType.toInt() else 0
                )
            }
            is GoodsEvent.InitCodeEvent -> {
                Logger.debug(TAG, "InitCodeEvent")
                goodsDetailByCode()
            }
            is GoodsEvent.LoginRefreshCodeEvent -> {
                Logger.debug(TAG, "LoginRefreshCodeEvent")
                // Reloads the detail after login without replacing the stored detail or any copied
                // field.
                goodsDetailByCodeWithLogin()
            }
            is GoodsEvent.DialogRefreshCodeEvent -> {
                Logger.debug(TAG, "refresh big layer, goodsCode is null=${goodsCode.isNullOrEmpty()}" + " display=${bigLayerHasDisplay}")
                // Does nothing when no code is set. With the big layer showing, the UI is asked to
                // refresh the layer. Otherwise the config data is only prefetched.
                goodsCode?.also {
                    if (bigLayerHasDisplay) {
                        dispatchUiStateOut(GoodsState.BigDialogRefreshCodeState(goodsCode!!))
                    } else {
                        initOrRefreshBigLayerData(it)
                    }
                }
            }
            is GoodsEvent.ChangeSkuEvent -> {
                Logger.debug(TAG, "ChangeSkuEvent")
                goodsDetailByCode()
            }
            is GoodsEvent.CloseBigLayerEvent -> {
                dispatchUiStateOut(GoodsState.CloseBigLayerState)
            }
            is GoodsEvent.GetTopRightHideMenu -> {
                requestTopRightHideMenu()
            }
            is GoodsEvent.RequestConfigLayerData -> {
                // A request made by the big layer itself: the answer is cached together with its
                // code and dispatched as GoodsConfigLayerData.
                requestOrRefreshConfigData(
                    true,
                    event.gCode,
                    event.spectype,
                    if (isSelectedHourlyReach()) findLecooCode() else null
                )
            }
            is GoodsEvent.RequestConfigLayerPicEvent -> {
                requestConfigLayerPicData(event.gCode, event.dataVersion)
            }
            is GoodsEvent.RequestConfigLayerSwitchData -> {
                requestConfigLayerSwitch(
                    event.gCode,
                    event.selectSpec,
                    event.dataVersion,
                    event.spectype
                )
            }
            is GoodsEvent.RequestOrShowServiceIntroduceEvent -> {
                requestOrShowServiceIntroduce(event.show, event.code)
            }
            is GoodsEvent.GoodConfigItemStateChangeEvent -> {
                dispatchUiStateOut(
                    GoodsState.GoodsBigLayerStateChangeState(
                        event.action,
                        event.stateChangeEvent
                    )
                )
            }
            is GoodsEvent.InstallmentSelectedEvent -> {
                // Stored only when the code, payType, item and cycle are all present, and any
                // missing value clears an earlier choice. Example: code "A", payType 1 and cycle
                // 12 give ("A", (1, 12)).
                dividerChooseData = if (goodsCode.isNullOrEmpty() || event.payType == null || event.item == null || event.item.cycle == null) {
                    null
                } else {
                    Pair(goodsCode!!, Pair(event.payType, event.item.cycle!!))
                }

                // The dialog title comes from the additional text entry keyed "36". It falls back
                // to a string resource when that entry or the additional data is missing.
                dispatchUiStateOut(
                    GoodsState.InstallmentSelectedState(
                        event.payType,
                        event.item,
                        additional?.text?.get("36")
                            ?: AppContext.context().getString(R.string.installment_pay_title))
                )
            }
            is GoodsEvent.ChangeDeliveryAddressEvent -> {
                dispatchUiStateOut(
                    GoodsState.ChangeDeliveryAddressState(
                        event.consignee,
                        event.deliveryType,
                        event.selectedStore,
                        event.consigneeType
                    )
                )
            }
            is GoodsEvent.OnPicPreviewExit -> {
                dispatchUiStateOut(GoodsState.OnPicPreviewChanged(event.currentPosition, event.type))
            }
            is GoodsEvent.RequestBigLayerMissingPartEvent -> {
                // Collects a snapshot of the current selections from the loaded detail's modules
                // and sends it to the big layer. Every value can be a default or null when no
                // detail is loaded.
                val imageUrl = findGoodsImageUrl()
                val price = findAbsGoods(ModuleHashMap.VALUE_11002) as? GoodsPrice
                val selectPackParam =
                    findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
                val chooseBuy = findGoodsBuy()
                val chooseCustom = findCustomList()
                val chooseService = findChooseServiceList()
                val chooseOption = findChooseOptionList()
                val dividerChoose = dividerChooseData
                val goodsNum = findFinalGoodPackItem()
                val finalNum = findGoodsNum()
                dispatchUiStateOut(
                    GoodsState.BigLayerMissingPartGoodsInfo(
                        imageUrl,
                        price,
                        selectPackParam,
                        chooseBuy,
                        chooseCustom,
                        chooseService,
                        chooseOption,
                        dividerChoose,
                        goodsNum,
                        finalNum
                    )
                )
            }
            is GoodsEvent.RequestStockCheckIntent -> {
                // The version from the event travels with the request and comes back on the
                // stock-check result.
                val goodsData = findStockCheckGoodsData(event.currentNum)
                goodsData.buyNumVersion = event.version
                stockCheck(
                    goodsData.faId,
                    goodsData.gcode,
                    goodsData.isIndependentStock,
                    goodsData.buyNum,
                    goodsData.productGroupCode,
                    goodsData.shopId,
                    goodsData.terminal,
                    goodsData.salesType,
                    goodsData.buyNumVersion,
                )
            }
            is GoodsEvent.ShowRulesDialogEvent -> {
                dispatchUiStateOut(
                    GoodsState.ShowRulesDialogState(
                        event.type
                    )
                )
            }
            is GoodsEvent.ShowSelectInstallmentDialogEvent -> {
                dispatchUiStateOut(
                    GoodsState.ShowSelectInstallmentDialogState(
                        event.data,
                        goodsCode
                    )
                )
            }
            is GoodsEvent.CustomServiceEvent -> {
                dispatchUiStateOut(
                    GoodsState.CustomServiceState(
                        event.customInfo,
                        event.isCancel,
                        event.cancelType
                    )
                )
            }
            is GoodsEvent.AddressChangeDeliverEvent -> {
                stockWithDelivery(
                    event.requestParam,
                    event.consignee,
                    event.selectedStore,
                    event.consigneeType
                )
            }

            is GoodsEvent.GoodsSkuChangeFromBigLayer -> {
                Logger.debug(TAG, "GoodsSkuChangeFromBigLayer")
                // Checked before goodsCode changes. isNeedTipOmoForBigLayer also clears its flag,
                // so each setting of the flag produces this error once.
                if (isNeedTipOmoForBigLayer() && (isSelectedOMODelivery() || isSelectedOMOSelfTakeIt())) {
                    val clubError = ClubError()
                    clubError.errorMessage = "请重新选择门店信息"
                    dispatchUiStateOut(GoodsState.GoodsButtonError(clubError))
                }

                // Goes through the setter, so a different code resets the installment choice, and
                // any code starts a config prefetch.
                goodsCode = event.gCode
                // The previous SKU's URL, additional data, rules and C2C parameters are cleared so
                // the reload sends no stale source or parameters. The true argument tells the UI
                // that the result should also reach the dialog.
                goodsUrl = null
                goodsLCode = null
                additional = null
                goodsRules = null
                c2cParams = null

                goodsDetailByCode(true)
            }
            is GoodsEvent.BtnClickEvent -> {
                dispatchUiStateOut(
                    GoodsState.SyncButtonAPIDataParams(
                        event.buy,
                        event.model,
                        event.snStr
                    )
                )
            }
            is GoodsEvent.BigLayerOpenCustomEvent -> {
                dispatchUiStateOut(GoodsState.BigLayerOpenCustomState(event.type))
            }
            is GoodsEvent.SubscribeEvent -> {
                subscribe(
                    event.productCode,
                    event.productName,
                    event.phone,
                    event.smsCode,
                    event.lenovoAccount,
                    event.activityType,
                    event.linkAddress
                )
            }
            is GoodsEvent.FavoriteEvent -> {
                addFavorite(goodsCode.valueOrEmpty())
            }
            is GoodsEvent.DelFavoriteEvent -> {
                delFavorite(goodsCode.valueOrEmpty())
            }
            is GoodsEvent.OpenLivingRoomEvent -> {
                openLivingRoom(event.roomId, event.roomUrl, event.fromWapList)
            }
            is GoodsEvent.BigLayerDataChooseChange -> {
                // Clearing the module of type VALUE_19004 also drops the stored installment
                // choice, so a later directBuy sends no default payment.
                if (event.change.showType == ModuleHashMap.VALUE_19004 && event.change.isClear) {
                    dividerChooseData = null
                }
                dispatchUiStateOut(GoodsState.SyncChooseData(event.change))
            }
            is GoodsEvent.ButtonAPIDataEvent -> {
                // buttonType 2 adds the item to the cart with its item fields. Any other type
                // places a direct buy with the whole ButtonGoodsData.
                if (event.buyGoodsData.buttonType == 2) {
                    addGoodsToCart(
                        event.buyGoodsData.personalization,
                        event.buyGoodsData.icount,
                        event.buyGoodsData.itemtype,
                        event.buyGoodsData.servicecode,
                        event.buyGoodsData.gcodes,
                        event.buyGoodsData.sn,
                        event.buyGoodsData.opgcode
                    )
                } else {
                    directBuy(event.buyGoodsData, event.model)
                }
            }
            is GoodsEvent.GetProductSummaryAndAssistantAds -> {
                getProductSummaryAndAssistantAds(event.pu, event.linkUrl, event.aiAssistant)
            }
            is GoodsEvent.RequestGoodsPkEvent -> requestGoodsPkEvent()
            is GoodsEvent.BigLayerDisplayStateChange -> {
                bigLayerHasDisplay = event.isDisplay
            }
            is GoodsEvent.ClickOpGoodsEvent -> {
                dispatchUiStateOut(GoodsState.ClickOpGoodsState(event.gift))
            }
            is GoodsEvent.SelectOpGoodsEvent -> {
                dispatchUiStateOut(GoodsState.SelectOpGoodsState(event.gift))
            }
            is GoodsEvent.DeleteAddrOnXiaoshidaEvent -> {
                dispatchUiStateOut(GoodsState.DeleteAddrOnXiaoshidaState(event.success, event.resultData))
            }
            is GoodsEvent.CheckRiskEvent -> riskVerify(goodsCode.valueOrEmpty(), event.buttonType, event.model, event.snStr)
            is GoodsEvent.HideBigLayerLoadingEvent -> {
                dispatchUiStateOut(GoodsState.HideBigLayerLoadingState)
            }
            is GoodsEvent.RefreshMsgCountEvent -> dispatchUiStateOut(GoodsState.RefreshMsgCountState(event.cancel, event.msgCount))
            is GoodsEvent.RefreshURLTipsEvent -> dispatchUiStateOut(GoodsState.RefreshWapUrlTips(event.url))
            is GoodsEvent.CheckShowLivingEntryEvent -> checkLivingEntry(event.result)
            is GoodsEvent.GetLbsLocation -> getLbsLocation(event.latitude, event.longitude)
        }
    }

    /**
     * Same request as goodsDetailByCode, but the result is only dispatched as GoodsDetailLoginData
     * and no field of the view model changes. The stored login account is read from AppContext,
     * with an empty default.
     */
    private fun goodsDetailByCodeWithLogin() {
        Logger.debug(TAG, "goodsDetailByCodeWithLogin")
        launch(
            onRequest = {
                val source = if (goodsUrl?.contains("encrypt") == true) {
                    "c2c"
                } else {
                    null
                }
                val detailResult = GoodsDetailRepository.instance.goodsDetail(
                    goodsCode ?: "",
                    monitorCode ?: "",
                    goodsUrl ?: "",
                    AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
                    source
                ).res
                val result = detailResult.convertData()
                dispatchUiStateOut(GoodsState.GoodsDetailLoginData(result))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsDetailError(it))
            })
    }

    /**
     * Loads the detail for goodsCode. It stores the converted result and copies its fields before
     * dispatching, so handlers of GoodsDetailData can already use the find helpers.
     * asyncDataToDialog is passed through to the state.
     */
    private fun goodsDetailByCode(asyncDataToDialog: Boolean = false) {
        Logger.debug(TAG, "goodsDetailByCode")
        launch(
            onRequest = {
                val source = if (goodsUrl?.contains("encrypt") == true) {
                    "c2c"
                } else {
                    null
                }
                Logger.debug(TAG, "goodsDetailByCode, source=$source")
                val detailResult = GoodsDetailRepository.instance.goodsDetail(
                    goodsCode ?: "",
                    monitorCode ?: "",
                    goodsUrl ?: "",
                    AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
                    source
                ).res
                val result = detailResult.convertData().also {
                    mGoodsDetailResult = it
                    // Assigning the returned code runs the goodsCode setter, which starts a config
                    // prefetch and, for a new code, resets the installment choice.
                    goodsCode = it.code
                    monitorCode = it.monitorCode
                    goodsUrl = it.wapUrl
                    additional = it.additional
                    c2cParams = it.c2cParams
                }
                dispatchUiStateOut(GoodsState.GoodsDetailData(result, asyncDataToDialog))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsDetailError(it))
            })
    }

    /**
     * Starts the secondary requests side by side, each with its own error handling, and none of
     * them runs while goodsCode is null. The rules, promotion and live-info requests skip
     * themselves when their inputs are empty.
     */
    private fun goodsDetailOtherData(isC2C: Boolean, shareType: Int, roomId: String?) {
        goodsCode?.also {
            // A marketable value of 1 selects the "pdp" scenario. Anything else, including missing
            // data, selects "opdp".
            val flag = additional?.detail?.marketable == 1
            goodsRecommendDetailIntelligentByCode(if (flag) "pdp" else "opdp")
            goodsDetailDescByCode()
            // Plat 1 and plat 2 are requested separately, and the dispatched state says whether
            // the answer is for plat 1.
            goodsAdByCode(1)
            goodsAdByCode(2)
            getDetailPopAds()
            requestTopRightHideMenu()
            getShareInfo(it, goodsUrl, isC2C, shareType)
            getGoodsRules(goodsCode, additional?.detail?.buOwner)
            // The live room info is only cached here; no state is dispatched.
            roomId?.let { getLivingInfo(it) }
            getSalesPromotion(goodsCode)
        }
    }

    /**
     * Recommendations for the given scenario. goodsCode must still be set when the coroutine runs,
     * or the call fails into onError.
     */
    private fun goodsRecommendDetailIntelligentByCode(scenario: String) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.goodsRecommendDetailIntelligent(scenario, goodsCode!!, monitorCode ?: "").res
                dispatchUiStateOut(GoodsState.GoodsRecommendData(result))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsNormalError(it))
            })
    }

    private fun goodsDetailDescByCode() {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.goodsDescDetail(goodsCode!!).res
                dispatchUiStateOut(GoodsState.GoodsDetailDescData(result))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsNormalError(it))
            })
    }

    /**
     * Checks stock for a buy count and tags the result with that count and the caller's version,
     * so the receiver can match an answer to its request. The lecoo code is sent only when hourly
     * reach is selected, otherwise an empty string is sent. A null result is still dispatched.
     */
    private fun stockCheck(
        faId: String, gcode: String, isIndependentStock: Boolean? = false,
        buyNum: Int, productGroupCode: String, shopId: String,
        terminal: Int = 3, salesType: Int, version: Long
    ) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.stockCheck(
                    faId, gcode, isIndependentStock, buyNum,
                    productGroupCode, shopId, terminal, salesType,
                    if (isSelectedHourlyReach()) findLecooCode().valueOrEmpty() else ""
                )?.apply {
                    checkNum = buyNum
                    checkNumVersion = version
                }
                dispatchUiStateOut(GoodsState.StockCheckResult(result))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsConfigError(it))
            })
    }

    /**
     * Requests the ad for one plat only when both productGroupId and faId of the additional detail
     * are non-empty. Otherwise nothing is sent and nothing is dispatched.
     */
    private fun goodsAdByCode(plat: Int) {
        additional?.detail?.productGroupId.let {
            if (!it.isNullOrEmpty()) {
                additional?.detail?.faId.let { fId ->
                    if (!fId.isNullOrEmpty()) {
                        launch(
                            onRequest = {
                                val result = GoodsDetailRepository.instance.goodsAdDetail(
                                    goodsCode!!,
                                    additional?.detail?.productGroupId!!,
                                    additional?.detail?.faId!!,
                                    plat,
                                    monitorCode ?: ""
                                ).res
                                dispatchUiStateOut(GoodsState.GoodsAdData(result, plat == 1))
                            }, onError = { _, it ->
                                dispatchUiStateOut(GoodsState.GoodsNormalError(it))
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads config-layer data for a code and spec type. From the big layer, the result is cached
     * with its code, the spec type is remembered and GoodsConfigLayerData is dispatched. As a
     * background prefetch, it is cached only while the big layer is hidden and nothing is
     * dispatched. Errors dispatch GoodsConfigError in both cases.
     */
    private fun requestOrRefreshConfigData(
        isRequestFromBigLayer: Boolean = false,
        code: String,
        spectype: Int,
        lecooCode: String?
    ) {
        launch(
            onRequest = {
                val source = if (goodsUrl?.contains("encrypt") == true) {
                    "c2c"
                } else {
                    null
                }
                Logger.debug(TAG, "requestOrRefreshConfigData, source=$source")
                val detail = GoodsDetailRepository.instance.goodsConfigDataLoad(
                    code,
                    spectype,
                    lecooCode.valueOrEmpty(),
                    source
                ).res
                if (isRequestFromBigLayer) {
                    val result = detail.convertData()
                    bigLayerConfigDataPair = Pair(code, result)
                    bigLayerSpecType = spectype
                    dispatchUiStateOut(GoodsState.GoodsConfigLayerData(result, spectype, code))
                } else {
                    // Skipping the cache while the big layer is shown keeps the layer's current
                    // data from being replaced underneath it.
                    if (!bigLayerHasDisplay) {
                        bigLayerConfigDataPair = Pair(code, detail.convertData())
                    }
                }
            },
            onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsConfigError(it))
            })
    }

    /**
     * Switches the layer to another spec selection. The version is echoed in the state, and
     * spectype becomes the bigLayerSpecType used by later prefetches.
     */
    private fun requestConfigLayerSwitch(
        code: String,
        selectSpec: String? = null,
        version: Long,
        spectype: Int
    ) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.configLayerSwitch(code, selectSpec)
                bigLayerSpecType = spectype
                dispatchUiStateOut(GoodsState.GoodsConfigSwitch(result.result, version))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsConfigError(it))
            })
    }

    /**
     * Fetches the picture data for a code and echoes the given version in the state.
     */
    private fun requestConfigLayerPicData(gCode: String, dataVersion: Long) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.configLayerPicSwitch(gCode)
                dispatchUiStateOut(GoodsState.GoodsConfigPicSwitch(result.result, dataVersion))
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsConfigError(it))
            })
    }

    /**
     * Stores the hide menu without dispatching it. The returned Job lets a caller wait for it or
     * cancel it.
     */
    private fun requestTopRightHideMenu(): Job {
        return launch(
            onRequest = {
                topRightHideMenu = GoodsDetailRepository.instance.getHideMenu(monitorCode ?: "")
            }, onError = { _, it -> dispatchUiStateOut(GoodsState.GoodsNormalError(it)) })
    }

    /**
     * Sends nothing unless the URL is non-empty and isC2C is known. The C2C flag is sent as "1" or
     * "0", and the result is stored in shareInfo, not dispatched.
     */
    private fun getShareInfo(gcode: String, url: String?, isC2C: Boolean?, shareType: Int): Job {
        return launch(
            onRequest = {
                if (!url.isNullOrEmpty() && isC2C != null) shareInfo = GoodsDetailRepository.instance.getShareInfo(gcode, url, if (isC2C) "1" else "0", shareType, monitorCode ?: "")
            }, onError = { _, it ->
                dispatchUiStateOut(
                    GoodsState.GoodsNormalError(
                        it
                    )
                )
            })
    }

    /**
     * Takes the first top-level module of type VALUE_19001 as a GoodsLive, without looking inside
     * containers. The entry is shown only when its status name equals the fixed live label and no
     * AI call instance exists. The live module is dispatched either way.
     */
    private fun checkLivingEntry(data: GoodsDetailResult?) {
        val isLiving = data?.dataList?.firstOrNull {
            it.type == ModuleHashMap.VALUE_19001
        } as? GoodsLive

        val show = isLiving?.statusName == "直播中" && TrtcAiCallManagerCenter.currentInstance == null

        Logger.debug(TAG, "checkLivingEntry, show: $show")
        dispatchUiStateOut(GoodsState.ShowLivingEntryState(show, isLiving))
    }

    /**
     * Needs a product group id and returns before any request otherwise. No onError block is
     * given, so failures are left to launch.
     */
    private fun getDetailPopAds() {
        if (additional?.detail?.productGroupId.isNullOrEmpty()) return
        // 3: not logged in, 2: logged in, 4: logged in with member type "1"
        val userType = if (LoginUtils.isLogined(AppContext.context())) {
            if (AppContext.get("KEY_LENOVO_MEMBER_TYPE", "") == "1") {
                4
            } else {
                2
            }
        } else {
            3
        }
        launch(onRequest = {
            val ads = GoodsDetailRepository.instance.getPopAds(
                additional?.detail?.productGroupId!!,
                goodsCode.valueOrEmpty(),
                userType.toString(),
                monitorCode ?: ""
            )
            dispatchUiStateOut(GoodsState.ShowPopAdDialogState(ads))
        })
    }

    /**
     * Builds the comparison code list and asks the search service for those goods. When
     * addContrastCode returns nothing, the cached codes, or an empty list, get the current code
     * inserted at the front, are deduplicated, cut to the first ten and saved back to the cache.
     */
    private fun requestGoodsPkEvent() {
        // Without a code, the unsupported-comparison error is dispatched at once and no request is
        // made.
        if (goodsCode.isNullOrEmpty()) {
            dispatchUiStateOut(GoodsState.GoodsNormalError(ClubError.buildClubError("00000", "该品不支持对比功能")!!))
            return
        }
        // take(10) and the cache save apply only to the fallback branch. A non-null result of
        // addContrastCode is joined exactly as returned.
        val gCodes =
            (ContrastHelper.addContrastCode(goodsCode!!) ?: (ContrastHelper.getCachedContrastGoodCodes()
                ?: arrayListOf()).let {
                    it.add(0, goodsCode!!)
                    ContrastHelper.removeDuplicate(it)
                }.take(10).also { ContrastHelper.saveContrastCodesToCache(it) })
                .joinToString(",")
        Logger.debug(TAG, "requestGoodsPkEvent, gCodes=$gCodes")

        MallSearchApiService()
            .buildRequestParams(
                0, 1, "", "", "", 0, "", 0L, 20, false, "", 3, true,
                "", "", "", "", "", "", "", gCodes
            )!!.executeNetForCoroutine(
                viewModelScope,
                object : ActionCallbackListner<MallItemsResult> {
                    // Only items sharing the first item's typeId are shown, so typeIds [5, 5, 7]
                    // keep the first two. A missing or empty item list dispatches the
                    // unsupported-comparison error.
                    override fun onSuccess(data: MallItemsResult?, requestTag: Int) {
                        data?.items?.takeIf { it.isEmpty().not() }?.run {
                            val typeId = this[0].typeId
                            val targetItems = filter { it.typeId == typeId }
                            val arrayList = arrayListOf<MallItem>()
                            arrayList.addAll(targetItems)
                            Logger.debug(
                                TAG,
                                "requestGoodsPkEvent, final items size: ${arrayList.size}"
                            )
                            dispatchUiStateOut(GoodsState.ShowContrastDetail(arrayList))
                        } ?: run {
                            dispatchUiStateOut(
                                GoodsState.GoodsNormalError(
                                    ClubError.buildClubError(
                                        "00000",
                                        "该品不支持对比功能"
                                    )!!
                                )
                            )
                        }
                    }

                    override fun onFailure(error: ClubError?) {
                        Logger.error(TAG, "requestGoodsPkEvent onFailure, error=$error")
                        // A null error is logged but not dispatched.
                        error?.let { dispatchUiStateOut(GoodsState.GoodsNormalError(it)) }
                    }
                }
            )
    }

    /**
     * With show true, whatever was cached is handed out, possibly null. With show false and a
     * non-empty code, the services are fetched and cached silently, and failures are only logged.
     */
    private fun requestOrShowServiceIntroduce(show: Boolean, gCode: String) {
        if (show) {
            dispatchUiStateOut(GoodsState.ShowServiceIntroduce(serviceIntroduceData))
        } else {
            if (gCode.isNotEmpty()) {
                MallServicesApi().buildRequestParams(gCode)!!.executeNetForCoroutine(
                    viewModelScope,
                    object : ActionCallbackListner<CartServices> {
                        override fun onSuccess(data: CartServices?, requestTag: Int) {
                            serviceIntroduceData = data
                        }

                        override fun onFailure(error: ClubError?) {
                            Logger.error(TAG, "requestOrShowServiceIntroduce onFailure, error=$error")
                        }
                    }
                )
            }
        }
    }

    /**
     * Skipped when either the code or the business owner is empty. The result is stored in
     * goodsRules, not dispatched.
     */
    private fun getGoodsRules(gCode: String?, bu: String?) {
        if (gCode.isNullOrEmpty() || bu.isNullOrEmpty())
            return
        launch(
            onRequest = {
                goodsRules =
                    GoodsDetailRepository.instance.getRulesInstruction(gCode, bu)
            }, onError = { _, it ->
                dispatchUiStateOut(
                    GoodsState.GoodsNormalError(
                        it
                    )
                )
            })
    }

    /**
     * Fills the delivery request from the loaded additional detail and the chosen consignee, then
     * validates it. goodsCode must be set when this runs. isIndependentStock defaults to true here
     * when missing.
     */
    private fun stockWithDelivery(
        requestParam: AddressDeliverRequestParam,
        consignee: Consignee,
        selectedStore: AddressStoreResult.Store?,
        consigneeType: Int?
    ) {
        requestParam.faId = additional?.detail?.faId ?: ""
        requestParam.gcode = goodsCode!!
        requestParam.productGroupCode = additional?.detail?.productGroupCode ?: ""
        requestParam.salesType = additional?.detail?.salesType ?: 0
        requestParam.isUpgradeGoods = additional?.detail?.isUpgradeGoods ?: false
        requestParam.isIndependentStock = additional?.detail?.isIndependentStock ?: true
        requestParam.o2oSku = false
        requestParam.provinceCode = consignee.provinceCode
        requestParam.provinceNo = consignee.provinceNo
        requestParam.cityCode = consignee.cityCode
        requestParam.cityNo = consignee.cityNo
        requestParam.areaCode = consignee.countyCode
        requestParam.areaNo = consignee.countyNo
        requestParam.townshipCode = consignee.townshipCode
        requestParam.townshipNo = consignee.townshipNo
        requestParam.id = consignee.id
        // Keeps the monitor code already set on the parameter, not the view model's monitorCode,
        // and only replaces null with an empty string.
        requestParam.monitorCode = requestParam.monitorCode ?: ""
        // The machine type is the ptside of the first custom entry of type 3 or 4, or null.
        requestParam.machineType = findMachineType()
        requestParam.source = if (goodsUrl?.contains("encrypt") == true) {
            "c2c"
        } else {
            null
        }

        // A missing faId, gcode or productGroupCode, or a null activityType, ends the call with an
        // error log and no state, so the UI receives no answer.
        if (requestParam.faId.isNullOrEmpty() ||
            requestParam.gcode.isNullOrEmpty() ||
            requestParam.productGroupCode.isNullOrEmpty() ||
            requestParam.activityType == null
        ) {
            Logger.error(
                TAG,
                "stockWithDelivery: 必填参数校验失败，faId=${requestParam.faId}, gcode=${requestParam.gcode}, productGroupCode=${requestParam.productGroupCode}, activityType=${requestParam.activityType}"
            )
            return
        }

        // A null result dispatches nothing. Errors are reported as GoodsDetailError.
        launch(onRequest = {
            val result = GoodsDetailRepository.instance.stockWithDelivery(requestParam)
            result?.let { dispatchUiStateOut(GoodsState.AddressDeliverData(it.convertData())) }
        }, onError = { _, error ->
            dispatchUiStateOut(GoodsState.GoodsDetailError(error))
        })
    }

    /**
     * The dispatched state also carries whether the big layer was shown when the answer arrived.
     */
    private fun subscribe(
        productCode: String,
        productName: String,
        phone: String,
        smsCode: String,
        lenovoAccount: String,
        activityType: Int = 0,
        linkAddress: String
    ) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.subscribe(
                    productCode,
                    productName,
                    phone,
                    smsCode,
                    lenovoAccount,
                    activityType,
                    linkAddress,
                    monitorCode ?: ""
                )
                dispatchUiStateOut(GoodsState.Subscribe(result, bigLayerHasDisplay))
            }, onError = { _, it ->
                dispatchUiStateOut(
                    GoodsState.GoodsNormalError(
                        it
                    )
                )
            })
    }

    /**
     * Favorite add and delete both use the given code and dispatch the raw repository result.
     */
    private fun addFavorite(code: String) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.addFavorite(code, monitorCode ?: "")
                dispatchUiStateOut(GoodsState.AddFavorite(result))
            }, onError = { _, it -> dispatchUiStateOut(GoodsState.GoodsNormalError(it)) })
    }

    private fun delFavorite(code: String) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.delFavorite(code, monitorCode ?: "")
                dispatchUiStateOut(GoodsState.DelFavorite(result))
            }, onError = { _, it -> dispatchUiStateOut(GoodsState.GoodsNormalError(it)) })
    }

    /**
     * A call from the WAP list drops the cached live info so it is fetched again. With cached
     * info, the room id and info come from the cache with flag 0. Otherwise the passed room id is
     * used with flag 1 and no info.
     */
    private fun openLivingRoom(roomId: String, roomUrl: String, fromWapList: Boolean) {
        if (fromWapList) {
            liveInfo = null
        }
        // An empty room id opens nothing, even though the cache may already have been cleared.
        if (roomId.isEmpty()) return
        val block = {
            dispatchUiStateOut(
                if (liveInfo == null) {
                    GoodsState.OpenLivingRoomState(roomId, roomUrl, null, 1)
                } else {
                    GoodsState.OpenLivingRoomState(
                        liveInfo?.roomId.valueOrEmpty(),
                        roomUrl,
                        liveInfo,
                        0
                    )
                }
            )
        }
        // The block runs after the fetch whether it succeeds or fails. On failure liveInfo stays
        // null, so the flag-1 branch is used.
        if (liveInfo == null) {
            getLivingInfo(roomId, block)
        } else {
            block.invoke()
        }
    }

    /**
     * Caches the live info for the room. The block, when given, runs after both success and
     * failure. Empty ids are ignored.
     */
    private fun getLivingInfo(roomId: String, block: (() -> Unit)? = null) {
        if (roomId.isEmpty())
            return
        LiveInfoApiService()
            .buildParams(roomId)
            .executeNetForCoroutine(
                viewModelScope, object : ActionCallbackListner<LiveInfo> {
                    override fun onSuccess(data: LiveInfo?, requestTag: Int) {
                        liveInfo = data
                        block?.invoke()
                    }

                    override fun onFailure(error: ClubError?) {
                        block?.invoke()
                    }
                }
            )
    }

    /**
     * Adds the item to the cart. AddToCartState, with the count and item type, is dispatched only
     * for a non-null result, and errors become GoodsButtonError.
     */
    private fun addGoodsToCart(
        personalization: String,
        icount: Int,
        itemtype: Int,
        servicecode: String,
        gcodes: String,
        sn: String,
        opgcode: String
    ) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.addGoodsToCart(
                    personalization,
                    icount,
                    itemtype,
                    servicecode,
                    gcodes,
                    sn,
                    opgcode,
                    monitorCode ?: ""
                )
                result?.let { dispatchUiStateOut(GoodsState.AddToCartState(it, icount, itemtype)) }
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsButtonError(it))
            })
    }

    /**
     * Places a direct buy. A stored installment choice for the same main code becomes
     * defaultPayment as "payType|cycle", so (1, 12) gives "1|12". A choice stored for another code
     * is discarded.
     */
    private fun directBuy(data: ButtonGoodsData, model: GoodsDetailResult?) {
        Logger.info(TAG, "begin buy, dividerChoose is null(${dividerChooseData == null})")
        if (dividerChooseData != null) {
            if (data.mainCode == dividerChooseData?.first) {
                data.defaultPayment =
                    "${dividerChooseData!!.second.first}|${dividerChooseData!!.second.second}"
                Logger.info(TAG, "divider data match")
            } else {
                Logger.info(TAG, "divider data not match, clear")
                dividerChooseData = null
            }
        }
        // The C2C parameters are serialized to JSON only when at least one of gcode, groupId,
        // encrypt, sharecode, promotionType or activityId is set. Otherwise, and when there are no
        // parameters, an empty string is sent.
        val externalParams = c2cParams?.run {
            if (gcode != null
                || groupId != null
                || encrypt != null
                || sharecode != null
                || promotionType != null
                || activityId != null
            ) {
                GsonTools.createGsonString(c2cParams)
            } else {
                ""
            }
        } ?: ""

        // The lecoo code is sent only for hourly-reach buys. A null result dispatches nothing.
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.directBuy(
                    data.buttonType.toString(), data.icount, data.itemtype, data.servicecode, data.gcodes,
                    data.sn, data.opgcode, data.personalization, data.biz, data.salesCouponId, data.wapUrl,
                    data.defaultPayment, monitorCode ?: "", externalParams, data.ledouNumber, data.kCode, "",
                    if (data.isHourlyReach) findLecooCode() else null, data.code,
                    data.omoVid, data.omoType, data.omoItemId, data.consigneeId
                )
                result?.let { dispatchUiStateOut(GoodsState.BuyGoodsState(it, data, model, monitorCode ?: "")) }
            }, onError = { _, it ->
                dispatchUiStateOut(GoodsState.GoodsButtonError(it))
            })
    }

    /**
     * Prices one code for the chosen delivery, with coordinates and lecoo flags supplied by
     * handleUiEvent. A response without a result dispatches nothing, and errors dispatch
     * GoodsDetailError.
     */
    private fun refreshGoodsPrice(
        gCode: String, lecooCode: String?, longitude: String?, latitude: String?,
        isCheckLecoo: Boolean = false, isSelectedNotSupportLecco: Boolean, delivery: Int?
    ) = launch(
        onRequest = {
            val source = if (goodsUrl?.contains("encrypt") == true) {
                "c2c"
            } else {
                null
            }
            Logger.debug(TAG, "refreshGoodsPrice, source=$source")
            val data = GoodsDetailRepository.instance.getSinglePrice(
                gCode,
                lecooCode,
                longitude,
                latitude,
                isCheckLecoo,
                isSelectedNotSupportLecco,
                source
            )
            val result = data.result
            if (null != result) {
                dispatchUiStateOut(GoodsState.RefreshGoodsPriceState(result.convertData()))
            }
        },
        onError = { _, error ->
            dispatchUiStateOut(GoodsState.GoodsDetailError(error))
        }
    )

    /**
     * Stored in salesPromotion without a state. No onError block is given.
     */
    private fun getSalesPromotion(gCode: String?) {
        if (gCode.isNullOrEmpty()) return
        launch(
            onRequest = {
                salesPromotion = GoodsDetailRepository.instance.getSalesPromotion(gCode)
            }
        )
    }

    /**
     * Sends the risk check for the code and returns the button type, model and sn string alongside
     * the result.
     */
    private fun riskVerify(code: String, type: Int, model: GoodsDetailResult?, snStr: String) {
        launch(
            onRequest = {
                val result = GoodsDetailRepository.instance.riskVerify(code)
                dispatchUiStateOut(GoodsState.CheckRiskResult(result, type, model, snStr))
            }, onError = {_,error ->
                dispatchUiStateOut(GoodsState.GoodsButtonError(error))
            }
        )
    }

    /**
     * Stores the location lookup in lbsLocation without dispatching it.
     */
    private fun getLbsLocation(latitude : String, longitude: String) {
        launch(
            onRequest = {
                lbsLocation = GoodsDetailRepository.instance.getLbsLocation(latitude, longitude)
            }, onError = {_,error ->
                dispatchUiStateOut(GoodsState.GoodsNormalError(error))
            }
        )
    }

    /**
     * Reads pmf_source from the link's query and falls back to an empty string when the parameter
     * is absent or parsing throws. productCode is taken before the coroutine starts, so a later
     * code change does not affect this request.
     */
    private fun getProductSummaryAndAssistantAds(pu : String, linkUrl: String, aiAssistant: AiAssistantEntry?) {
        val productCode = goodsCode.valueOrEmpty()
        val pmfSource = try {
            Uri.parse(linkUrl).getQueryParameter("pmf_source").valueOrEmpty()
        } catch (e: Exception) {
            Logger.error(TAG, "getProductSummary error: ${e.message}")
            ""
        }
        // On failure the error is dispatched first, then the load state with a null summary and
        // null ads, so the UI still receives the pu, the link and the assistant entry.
        launch(
            onRequest = {
                coroutineScope {
                    val summary = async {
                        GoodsDetailRepository.instance.getProductSummary(pu, pmfSource, productCode)
                    }
                    val ads = async {
                        GoodsDetailRepository.instance.getAssistantAds(productCode, linkUrl)
                    }
                    productSummary = summary.await()
                    assistantAds = ads.await()
                    dispatchUiStateOut(
                        GoodsState.LoadProductSummaryAndAssistantAds(productSummary, pu, linkUrl, aiAssistant, assistantAds)
                    )
                }
            }, onError = {_,error ->
                dispatchUiStateOut(GoodsState.GoodsNormalError(error))
                dispatchUiStateOut(GoodsState.LoadProductSummaryAndAssistantAds(null, pu, linkUrl, aiAssistant, null))
            }
        )
    }

    /**
     * These readers return defaults (an empty string, false, 0 or null) until a detail has loaded.
     */
    fun findGoodsImageUrl() = mGoodsDetailResult?.additional?.layer?.thumbnail ?: ""

    fun findGoodsMaterialCode() = mGoodsDetailResult?.additional?.detail?.materialNumber ?: ""

    fun findCustomerUrl() = mGoodsDetailResult?.additional?.customerUrl ?: ""

    fun findFavoritesStatus() = mGoodsDetailResult?.additional?.favoritesStatus ?: ""
    /**
     * Writes into the loaded detail so later findFavoritesStatus calls see the new value. It does
     * nothing before a detail loads.
     */
    fun setFavoritesStatus(favoriteStatus: String) {
        mGoodsDetailResult?.additional?.favoritesStatus = favoriteStatus
    }

    fun findDeliveryPriceRule() = mGoodsDetailResult?.additional?.deliveryPriceRule

    fun findIsReducePriceTop() = mGoodsDetailResult?.additional?.isReducePriceTop ?: false

    fun findC2C() = mGoodsDetailResult?.c2c ?: false

    fun findShareType() = mGoodsDetailResult?.shareType ?: 0

    /**
     * Returns the room id, or an empty string if it is missing, when the top-level live module has
     * the fixed live status label. Otherwise returns null.
     */
    fun findRoomId(): String? {
        val isLivingInfo = mGoodsDetailResult?.dataList
            ?.firstOrNull { it.type == ModuleHashMap.VALUE_19001 } as? GoodsLive
        return if (isLivingInfo?.statusName == "直播中") isLivingInfo?.roomid.valueOrEmpty() else null
    }

    /**
     * Changes every buy item of type 7 in the buy module to type 20 and disables it, in place,
     * then returns the module. Without a buy module it returns an empty GoodsBuy flagged
     * isObjNull.
     */
    fun reservationGoodsBuy(): GoodsBuy {
        return (this.findAbsGoods(ModuleHashMap.VALUE_18001) as? GoodsBuy)?.let {
            it.buys.filter { buy -> buy.type == 7 }
                .onEach { buyItem ->
                    buyItem.disable = 1; buyItem.type = 20
                }
            it
        } ?: GoodsBuy().apply { isObjNull = true }
    }

    /**
     * Returns the buy module, or an empty GoodsBuy flagged isObjNull, so callers never get null.
     */
    fun findGoodsBuy(): GoodsBuy {
        return (this.findAbsGoods(ModuleHashMap.VALUE_18001) as? GoodsBuy)
            ?: GoodsBuy().apply { isObjNull = true }
    }

    /**
     * Keeps only entries whose customize info has a non-empty ptside, each paired with the entry's
     * type, for example [(3, info)].
     */
    private fun findCustomList(): List<Pair<Int, CustomizeInfo>> {
        val custom = findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
        val list = custom?.list
        val ls = arrayListOf<Pair<Int, CustomizeInfo>>()
        list?.forEach { c ->
            (c.customizeInfo as? CustomizeInfo)?.let { cus ->
                if (!cus.ptside.isNullOrEmpty()) {
                    ls.add(Pair(c.type, cus))
                }
            }
        }
        return ls
    }

    /**
     * Assembles the request data for a button press from the current selections. Item type 3 sends
     * the package codes; any other type sends the main code plus the chosen options.
     * Personalization is the JSON of all custom entries, or empty. Self take-it sends an empty
     * consignee id, and omoItemId is the SKU id only for OMO delivery or self take-it.
     */
    fun findButtonGoodsData(type: Int, snStr: String): ButtonGoodsData {
        findStockActivityType()
        val customList = findCustomDataList()
        return ButtonGoodsData().apply {
            this.buttonType = type
            this.icount = findGoodsNum()
            this.itemtype = findItemType()
            this.servicecode = chooseServiceCodes()
            this.mainCode = mGoodsDetailResult?.code ?: ""
            this.gcodes =
                if (this.itemtype == 3) choosePackageCodes() else chooseOptionCodes()
            this.sn = snStr
            this.opgcode = findSelectOpt()?.gcode.valueOrEmpty()
            this.personalization = if (customList.isNotEmpty()) GsonTools.createGsonString(customList) else ""
            this.biz = mGoodsDetailResult?.additional?.biz ?: ""
            this.salesCouponId = findCouponIds()
            this.wapUrl = mGoodsDetailResult?.wapUrl ?: ""
            this.consigneeId = if (isSelectedOMOSelfTakeIt()) "" else findConsigneeId()
            this.ledouNumber = findGoodsLedouPrice()
            this.isHourlyReach = isSelectedHourlyReach()
            this.lbsAddr = findLBSAddr()
            this.lbsCode = findLBSNo()
            this.lbsRegion = findLBSRegion()
            this.omoVid = findOMOVid()
            this.omoType = findOMOType()
            this.omoItemId =
                if (isSelectedOMODelivery() || isSelectedOMOSelfTakeIt()) additional?.detail?.skuId else null
            this.deliveryType = findDeliveryType()
        }
    }

    /**
     * Builds stock-check input from the loaded detail and the given count. The shop id and
     * terminal are fixed values, and isIndependentStock defaults to false here, unlike in
     * stockWithDelivery.
     */
    fun findStockCheckGoodsData(currentNum: Int): StockCheckGoodsData {
        val data = StockCheckGoodsData()
        data.faId = mGoodsDetailResult?.additional?.detail?.faId ?: ""
        data.gcode = mGoodsDetailResult?.code.valueOrEmpty()
        data.isIndependentStock = mGoodsDetailResult?.additional?.detail?.isIndependentStock ?: false
        data.buyNum = currentNum
        data.productGroupCode =
            mGoodsDetailResult?.additional?.detail?.productGroupCode ?: ""
        data.shopId = "1"
        data.terminal = 3
        data.salesType = mGoodsDetailResult?.additional?.detail?.salesType ?: 0
        return data
    }

    /**
     * Collects every non-null customize info of the custom module as a CustomizeInfo, and returns
     * an empty list when the module is missing.
     */
    fun findCustomDataList(): List<CustomizeInfo> {
        val customGoods = findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
        val list = customGoods?.list
        val ls = arrayListOf<CustomizeInfo>()
        list?.forEach { c ->
            c.customizeInfo?.let {
                ls.add(it as CustomizeInfo)
            }
        }
        return ls
    }

    /**
     * True when any entry with ptside "A" or "L" has a customize value other than 1. It returns at
     * the first such entry.
     */
    fun findCustomPic(): Boolean {
        val customGoods = findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
        val list = customGoods?.list
        list?.forEach { c ->
            c.customizeInfo?.let {
                val cus = it as CustomizeInfo
                if (cus.ptside == "A" || cus.ptside == "L") {
                    if (cus.customize != 1) return true
                }
            }
        }
        return false
    }

    /**
     * The first custom entry with type 3 or 4 and non-null info decides the result: its ptside, or
     * null.
     */
    private fun findMachineType(): String? {
        val customGoods = findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
        val list = customGoods?.list
        return list?.firstOrNull {
            (it.type == 3 || it.type == 4) && it.customizeInfo != null
        }?.customizeInfo?.let {
            (it as? CustomizeInfo)?.ptside
        }
    }

    /**
     * The gift chosen in the address module, if any.
     */
    fun findSelectOpt(): LayerItemGift? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.gift
    }

    /**
     * Defaults to 1 when the address module is missing.
     */
    fun findDeliveryType(): Int {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.deliverType ?: 1
    }

    /**
     * Reads and consumes the tip flag. A true result sets it back to false, so a second call
     * returns false until something sets it again.
     */
    fun isNeedTipOmoForBigLayer(): Boolean {
        return ((findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress)?.mNeedTipOmoForBigLayer == true)
            .also {
                if (it) {
                    (findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress)?.mNeedTipOmoForBigLayer =
                        false
                }
            }
    }

    /**
     * deliverType 3 is tested here and 4 in isSelectedOMOSelfTakeIt, and findOMOType maps the same
     * two values.
     */
    fun isSelectedOMODelivery(): Boolean {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.deliverType == 3
    }

    fun isSelectedOMOSelfTakeIt(): Boolean {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.deliverType == 4
    }

    fun findOMODialogContent(): GoodsAddress.UnSupportWarningContent? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.store?.content
    }

    /**
     * Reads the flag from the additional data, and is false before a detail loads.
     */
    fun isHourlyReach(): Boolean {
        val data = mGoodsDetailResult ?: return false
        return data.additional?.isHourlyReach ?: false
    }

    /**
     * True when the address module is missing or carries any option selection, gift, service or
     * customize info. isNeedHideOMO applies exactly the same test.
     */
    fun isNeedHideHourlyDelivery(): Boolean {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        if (address == null) {
            return true
        } else if (address.selectList.isNotEmpty()
            || address.gift != null
            || address.serviceList.isNotEmpty()
            || address.customizeAInfo != null
            || address.customizeCInfo != null
            || address.customizeLInfo != null
            || address.customizeZInfo != null
        ) return true

        return false
    }

    fun isNeedHideOMO(): Boolean {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        if (address == null) {
            return true
        } else if (address.selectList.isNotEmpty()
            || address.gift != null
            || address.serviceList.isNotEmpty()
            || address.customizeAInfo != null
            || address.customizeCInfo != null
            || address.customizeLInfo != null
            || address.customizeZInfo != null
        ) return true

        return false
    }

    /**
     * Hourly reach counts as selected only when its isHourlyReach value is 3. This gates the lecoo
     * code and the coordinates in the price, stock, config and buy requests.
     */
    fun isSelectedHourlyReach(): Boolean {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.hourlyReach?.isHourlyReach == 3
    }

    fun findHourlyReachDialogContent(): GoodsAddress.UnSupportWarningContent? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.hourlyReach?.content
    }

    fun findLecooCode(): String? {
        return mGoodsDetailResult?.additional?.lecooCode
    }

    /**
     * Returns [longitude, latitude] only when both are set, and null when either one or the whole
     * module is missing.
     */
    fun findLocation(): DoubleArray? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        address?.run {
            if (longitude == null || latitude == null) return null
            return doubleArrayOf(this.longitude!!, this.latitude!!)
        }
        return null
    }

    /**
     * Joins the chosen service codes, for example "S1,S2", and is empty when no services are
     * chosen.
     */
    private fun chooseServiceCodes(): String {
        return findChooseServiceList().joinToString(",") { it.code!! }
    }

    fun findChooseServiceList(): List<ServiceDesc> {
        val address = findAbsGoods(ModuleHashMap.VALUE_13003) as? GoodsService
        return address?.services ?: arrayListOf()
    }

    /**
     * Main code followed by the temporary pack id, for example "A,P1". With no pack id, the string
     * ends in a comma: "A,".
     */
    private fun choosePackageCodes(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(mGoodsDetailResult?.code).append(",")
            .append(mGoodsDetailResult?.tempGoodPackResult?.id ?: "")

        return stringBuilder.toString()
    }

    /**
     * Main code followed by each chosen option code, with the final comma dropped. "A" with
     * options B and C gives "A,B,C", and no options gives "A".
     */
    private fun chooseOptionCodes(): String {
        val optionSelectList = findChooseOptionList()
        val stringBuilder = StringBuilder()
        stringBuilder.append(mGoodsDetailResult?.code).append(",")
        optionSelectList.forEach {
            stringBuilder.append(it.gcode).append(",")
        }
        if (stringBuilder.length > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return stringBuilder.toString()
    }

    fun findChooseOptionList(): List<Option> {
        val address = findAbsGoods(ModuleHashMap.VALUE_13004) as? GoodsOption
        return address?.selectList ?: arrayListOf()
    }

    /**
     * Defaults to a count of 1 when the parameter module is missing.
     */
    fun findGoodsNum(): Int {
        val address = findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
        return address?.num ?: 1
    }

    /**
     * The temporary pack result, which findItemType and choosePackageCodes use;
     * findFinalGoodPackItem returns goodPackResult instead.
     */
    fun findTempGoodPackItem(): GoodsPackItem? {
        return mGoodsDetailResult?.tempGoodPackResult
    }

    fun findFinalGoodPackItem(): GoodsPackItem? {
        return mGoodsDetailResult?.goodPackResult
    }

    fun findStockActivityType(): Int {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.stockActivityType ?: 0
    }

    /**
     * Only coupons not yet collected, with couponIsCollected 0, are sent, so ids c1 and c2 give
     * "c1,c2".
     */
    private fun findCouponIds(): String {
        return mGoodsDetailResult?.additional?.deliveryPriceRule?.bestCouponList
            ?.filter { it.couponIsCollected == 0 }?.joinToString(",") { it.couponId } ?: ""
    }

    /**
     * Returns 3 for a temporary pack of type 3, otherwise 2 when options are chosen and 0 when
     * none are.
     */
    private fun findItemType(): Int {
        if (mGoodsDetailResult?.tempGoodPackResult?.type == 3)
            return 3
        val list = findChooseOptionList()
        return if (list.isNotEmpty()) 2 else 0
    }

    /**
     * Reads lbsAddr of the dispatch consignee, or of an empty Consignee when none is set.
     */
    fun isLocationAddress(): Boolean {
        return findConsignee().lbsAddr
    }

    fun isLocationStoreAddress(): Boolean {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.consigneeType == 1
    }

    /**
     * Returns a new empty GoodsAddress instead of null, so changes made to it are not kept in the
     * detail.
     */
    fun findGoodsAddress(): GoodsAddress {
        return findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress ?: GoodsAddress()
    }

    private fun findConsigneeId(): String {
        return (findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress)?.dispatchAddr?.id ?: ""
    }

    /**
     * The selected store's id as text, or null without a selected store.
     */
    fun findOMOVid(): String? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.selectedStore?.storeId?.toString()
    }

    /**
     * Maps deliverType 3 to 2 and 4 to 1. Other types send no OMO type.
     */
    fun findOMOType(): Int? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return when (address?.deliverType) {
            3 -> 2
            4 -> 1
            else -> {
                null
            }
        }
    }

    private fun findLBSAddr(): String {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.dispatchAddr?.address ?: ""
    }

    /**
     * Joins the consignee's region numbers with dashes, for example "1-2-3-4", and is empty
     * without a consignee. findLBSRegion joins the region codes the same way.
     */
    private fun findLBSNo(): String {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.dispatchAddr?.run { "$provinceNo-$cityNo-$countyNo-$townshipNo" } ?: ""
    }

    private fun findLBSRegion(): String {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.dispatchAddr?.run { "$provinceCode-$cityCode-$countyCode-$townshipCode" }
            ?: ""
    }

    fun findConsignee(): Consignee {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.dispatchAddr ?: Consignee()
    }

    fun findConsigneeType(): Int? {
        val address = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        return address?.consigneeType
    }

    /**
     * A missing virtual price counts as "0" and an empty one as 0. Any other text is parsed as an
     * integer.
     */
    private fun findGoodsLedouPrice(): Int {
        val goodsPrice = findAbsGoods(ModuleHashMap.VALUE_11002) as? GoodsPrice
        val price = goodsPrice?.virtuallyPrice?.price ?: "0"
        return if (price.isNotEmpty()) price.toInt() else 0
    }

    /**
     * Returns null before a detail loads.
     */
    fun findAbsGoods(type: Int): AbsGoods? {
        return mGoodsDetailResult?.let { findAbsGoods(it, type) }
    }

    /**
     * Searches the top-level modules in order and one level into each GoodsContainer. The first
     * module whose type matches wins, whether top-level or nested, and null means no match.
     */
    fun findAbsGoods(goodsDetailResult: GoodsDetailResult, type: Int): AbsGoods? {
        for (absGoods in goodsDetailResult.dataList) {
            if (type == absGoods.type) return absGoods
            if (absGoods is GoodsContainer) {
                for (absGoodsItem in absGoods.list) {
                    if (type == absGoodsItem.type) return absGoodsItem
                }
            }
        }
        return null
    }

}
