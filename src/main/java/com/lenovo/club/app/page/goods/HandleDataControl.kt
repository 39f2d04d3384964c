/*
 * Holds one GoodsDetailResult and the decor modules built from it, and applies later server
 * responses and user choices to that shared data. Each update finds a data holder by its type code
 * in the result's dataList, looking one level into GoodsContainer children. It then mutates or
 * swaps that holder and calls refreshData on the module whose mType matches. layout must run
 * first: before it, holder lookups return null, no modules exist, and every update is skipped.
 * Lifecycle calls are forwarded to every module, and events for outside listeners leave through
 * dispatchStateOut.
 */
package com.lenovo.club.app.page.goods

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.module.AbsDecorModule
import com.lenovo.club.app.page.goods.module.GoodsPreviewModule
import com.lenovo.club.app.page.goods.module.GoodsPriceModule
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.AddressButton
import com.lenovo.club.app.service.goods.model.AddressDeliverResult
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.Config
import com.lenovo.club.app.service.goods.model.DetailComplexInner
import com.lenovo.club.app.service.goods.model.Evaluate
import com.lenovo.club.app.service.goods.model.ExchangeAddress
import com.lenovo.club.app.service.goods.model.GoodsActivity
import com.lenovo.club.app.service.goods.model.GoodsAdResult
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.GoodsBuy
import com.lenovo.club.app.service.goods.model.GoodsComment
import com.lenovo.club.app.service.goods.model.GoodsConfigure
import com.lenovo.club.app.service.goods.model.GoodsContainer
import com.lenovo.club.app.service.goods.model.GoodsCustom
import com.lenovo.club.app.service.goods.model.GoodsDetailDesc
import com.lenovo.club.app.service.goods.model.GoodsDetailDescResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.GoodsInfo
import com.lenovo.club.app.service.goods.model.GoodsIntelligentRecommendResult
import com.lenovo.club.app.service.goods.model.GoodsLabel
import com.lenovo.club.app.service.goods.model.GoodsOption
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.service.goods.model.GoodsParamSelect
import com.lenovo.club.app.service.goods.model.GoodsPreview
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.service.goods.model.GoodsRecommend
import com.lenovo.club.app.service.goods.model.GoodsService
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.goods.model.RefreshPriceResult
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Implements LifecycleListener so a host can drive all modules of the page through this one
 * object.
 */
class HandleDataControl : LifecycleListener {

    companion object {
        const val TAG = "HandleDataControl"
    }

    /**
     * The result given to layout; holders are found and replaced inside its dataList, so update
     * methods change this shared object and modules receive the same instances stored here. Null
     * until layout runs, which makes findAbsGoods(type) return null.
     */
    private var mGoodsDetailResult: GoodsDetailResult? = null

    /**
     * Modules in the order LayoutContentModule created them; findAbsGoodsModule returns the first
     * with a matching mType, so if two shared a type only the first would be refreshed.
     */
    private val mModules: ArrayList<AbsDecorModule<*>> = ArrayList()

    /**
     * Built on first use by dispatchEventIn; MainScope runs its coroutines on the main dispatcher.
     */
    private val mMainScope: CoroutineScope by lazy {
        MainScope()
    }

    private val layoutContentModule: LayoutContentModule by lazy {
        LayoutContentModule()
    }

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current subscriber
     * has the event, and an event emitted with no subscriber is lost. The same flow is handed to
     * every module in layout, so module events and dispatchEventIn events share one stream.
     */
    private val _collectHandleEventOut = MutableSharedFlow<ModuleEvent>()

    /**
     * 事件分发，把模块对事件的处理，分发到外部处理
     */
    val dispatchStateOut: SharedFlow<ModuleEvent> = _collectHandleEventOut.asSharedFlow()

    fun layout(
        container: LinearLayout,
        bottomView: RecyclerView,
        goodsDetailResult: GoodsDetailResult
    ) {
        // Stored before the modules are built so lookups made during or after creation see this
        // result.
        mGoodsDetailResult = goodsDetailResult

        // Cleared first so a second layout call replaces the module list instead of appending a
        // second set.
        mModules.clear()
        mModules.addAll(
            layoutContentModule.createAllModule(
                _collectHandleEventOut, container, bottomView, goodsDetailResult
            )
        )
    }

    /**
     * 初始化分页推荐数据
     */
    fun adjustRecommendLayout(goodsRecommendResult: GoodsIntelligentRecommendResult) {
        // Both the module and its holder must exist; if either is missing the method returns and
        // the recommend data is not touched.
        val goodsRecommendModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_15001) ?: return
        val goodsRecommend =
            findAbsGoods(ModuleHashMap.VALUE_15001) as? GoodsRecommend ?: return
        // The flag is overwritten, but products and advertises are appended: a first page of 10
        // products and a second of 10 leave 20 in data.
        goodsRecommend.flag = goodsRecommendResult.flag
        goodsRecommend.data.addAll(goodsRecommendResult.products)
        goodsRecommend.advertises.addAll(goodsRecommendResult.advertises)

        goodsRecommendModule.refreshData(goodsRecommend)
    }

    /**
     * 填充商详详情数据
     * 商品描述
     * 商品参数
     * 商品评价
     *
     */
    fun adjustDescLayout(goodsDetailDescResult: GoodsDetailDescResult) {

        // Three independent sections: media into the desc holder, config into the configure
        // holder, evaluate into the comment holder. A missing module or holder skips only its own
        // section.
        val goodsInfo: GoodsInfo? = goodsDetailDescResult.goodsInfo
        if (goodsInfo != null) {
            val mediaData = goodsInfo.convertMediaData()
            if (mediaData != null) {
                val module = findAbsGoodsModule(ModuleHashMap.VALUE_17001)
                if (module != null) {
                    val goods =
                        findAbsGoods(ModuleHashMap.VALUE_17001) as? GoodsDetailDesc
                    if (goods != null) {
                        goods.data.addAll(mediaData)
                        module.refreshData(goods)
                    }
                }
            }

            // Config entries are appended to params, not replacing what is already there.
            val config: List<Config> = goodsInfo.config

            val module = findAbsGoodsModule(ModuleHashMap.VALUE_16001)
            if (module != null) {
                val goods = findAbsGoods(ModuleHashMap.VALUE_16001) as? GoodsConfigure
                if (goods != null) {
                    goods.params.addAll(config)
                    module.refreshData(goods)
                }
            }

        }

        // Unlike the lists above, evaluate is replaced whole on the comment holder.
        val evaluate: Evaluate? = goodsDetailDescResult.evaluate
        if (evaluate != null) {
            val goodsCommentModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_14001)
            if (goodsCommentModule != null) {
                val goodsComment =
                    findAbsGoods(ModuleHashMap.VALUE_14001) as? GoodsComment
                if (goodsComment != null) {
                    goodsComment.evaluate = evaluate
                    goodsCommentModule.refreshData(goodsComment)
                }
            }
        }
    }

    /**
     * 初始化广告的数据，也用户置顶底部
     *
     * @param goodsAdResult ：广告实体
     * @param top           ：是否置顶
     */
    fun adjustDescAdLayout(goodsAdResult: GoodsAdResult, top: Boolean) {
        // top picks the target list: true appends to dataTop, false to dataBottom. A null
        // conversion leaves both untouched.
        val mediaData = goodsAdResult.convertMediaData(top)
        if (mediaData != null) {
            val module = findAbsGoodsModule(ModuleHashMap.VALUE_17001) ?: return
            val goods =
                findAbsGoods(ModuleHashMap.VALUE_17001) as? GoodsDetailDesc ?: return
            if (top) {
                goods.dataTop.addAll(mediaData)
            } else {
                goods.dataBottom.addAll(mediaData)
            }
            module.refreshData(goods)
        }
    }

    /**
     * 填充选择定制的数据
     *
     * @param customizeInfo 定制信息
     */
    fun adjustCustomLayout(
        customizeInfo: CustomizeInfo,
        isCancel: Boolean,
        cancelType: Int
    ) {
        // Four holders are updated in turn: preview, custom, param select and address. When
        // cancelling, cancelType picks which slot to empty (1 A, 2 C, 3 L, 4 Z); otherwise
        // customizeInfo.ptside picks the slot to fill. The customizeInfo argument is read only
        // when isCancel is false.
        val goodsPreviewModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_10001)
        if (goodsPreviewModule != null) {
            val goodsPreview =
                findAbsGoods(ModuleHashMap.VALUE_10001) as? GoodsPreview
            if (goodsPreview != null) {
                // The preview keeps only the A and L slots, so cancelType 2 or 4 changes nothing
                // here, yet the module is still refreshed.
                if (isCancel) {
                    when (cancelType) {
                        1 -> {
                            goodsPreview.customizeAInfo = null
                        }

                        3 -> {
                            goodsPreview.customizeLInfo = null
                        }
                    }
                } else {
                    // A ptside other than "A" or "L" leaves the preview unchanged; refreshData
                    // still runs.
                    val ptsite = customizeInfo.ptside
                    if (ptsite == "A") {
                        goodsPreview.customizeAInfo = customizeInfo
                    } else if (ptsite == "L") {
                        goodsPreview.customizeLInfo = customizeInfo
                    }

                }
                goodsPreviewModule.refreshData(goodsPreview)
            }
        }
        val goodsCustomModule = findAbsGoodsModule(ModuleHashMap.VALUE_13002)
        if (goodsCustomModule != null) {
            val goodsCustom = findAbsGoods(ModuleHashMap.VALUE_13002) as? GoodsCustom
            if (goodsCustom != null) {
                // Each list item is matched by its own type: type 1 pairs with ptside "A" and
                // cancelType 1, type 2 with "C" and 2, type 3 with "L" and 3, type 4 with "Z" and
                // 4. For example, ptside "C" fills only type-2 items; items of other types keep
                // their info.
                for (goodsCustomItem in goodsCustom.list) {
                    val icustomType = goodsCustomItem.type
                    if (isCancel) {
                        when (icustomType) {
                            1 -> {
                                if (cancelType == 1) {
                                    goodsCustomItem.customizeInfo = null
                                }
                            }

                            2 -> {
                                if (cancelType == 2) {
                                    goodsCustomItem.customizeInfo = null
                                }
                            }

                            3 -> {
                                if (cancelType == 3) {
                                    goodsCustomItem.customizeInfo = null
                                }
                            }

                            4 -> {
                                if (cancelType == 4) {
                                    goodsCustomItem.customizeInfo = null
                                }
                            }
                        }

                    } else {
                        val ptsite = customizeInfo.ptside
                        when (icustomType) {
                            1 -> {
                                if (ptsite == "A") {
                                    goodsCustomItem.customizeInfo = customizeInfo
                                }
                            }

                            2 -> {
                                if (ptsite == "C") {
                                    goodsCustomItem.customizeInfo = customizeInfo
                                }
                            }

                            3 -> {
                                if (ptsite == "L") {
                                    goodsCustomItem.customizeInfo = customizeInfo
                                }
                            }

                            4 -> {
                                if (ptsite == "Z") {
                                    goodsCustomItem.customizeInfo = customizeInfo
                                }
                            }
                        }
                    }
                }
                goodsCustomModule.refreshData(goodsCustom)
            }
        }

        val goodsParamSelectModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_13001)
        if (goodsParamSelectModule != null) {
            val goodsParamSelect =
                findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
            if (goodsParamSelect != null) {
                if (isCancel) {
                    when (cancelType) {
                        1 -> {
                            goodsParamSelect.customizeAInfo = null
                        }

                        2 -> {
                            goodsParamSelect.customizeCInfo = null
                        }

                        3 -> {
                            goodsParamSelect.customizeLInfo = null
                        }

                        4 -> {
                            goodsParamSelect.customizeZInfo = null
                        }
                    }
                } else {
                    val ptsite = customizeInfo.ptside
                    // No else branch: an unknown ptside changes no slot, but the module is still
                    // refreshed.
                    when (ptsite) {
                        "A" -> {
                            goodsParamSelect.customizeAInfo = customizeInfo
                        }

                        "C" -> {
                            goodsParamSelect.customizeCInfo = customizeInfo
                        }

                        "L" -> {
                            goodsParamSelect.customizeLInfo = customizeInfo
                        }

                        "Z" -> {
                            goodsParamSelect.customizeZInfo = customizeInfo
                        }
                    }
                }
                goodsParamSelectModule.refreshData(goodsParamSelect)
            }
        }

        val goodsAddressModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_13005)
        if (goodsAddressModule != null) {
            val goodsAddress =
                findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
            if (goodsAddress != null) {
                if (isCancel) {
                    when (cancelType) {
                        1 -> {
                            goodsAddress.customizeAInfo = null
                        }

                        2 -> {
                            goodsAddress.customizeCInfo = null
                        }

                        3 -> {
                            goodsAddress.customizeLInfo = null
                        }

                        4 -> {
                            goodsAddress.customizeZInfo = null
                        }
                    }
                } else {
                    // Same slot mapping as the param-select holder, so both show the same A, C, L
                    // and Z choices after this call.
                    val ptsite = customizeInfo.ptside
                    when (ptsite) {
                        "A" -> {
                            goodsAddress.customizeAInfo = customizeInfo
                        }

                        "C" -> {
                            goodsAddress.customizeCInfo = customizeInfo
                        }

                        "L" -> {
                            goodsAddress.customizeLInfo = customizeInfo
                        }

                        "Z" -> {
                            goodsAddress.customizeZInfo = customizeInfo
                        }
                    }
                }
                goodsAddressModule.refreshData(goodsAddress)
            }
        }
    }

    /**
     * 填充零售分期的数据
     */
    fun asyncGoodsBuyData(
        payType: Int?,
        item: DetailComplexInner?,
        divideText: String
    ): GoodsBuy? {
        // Returns the buy holder only when it has an installment button; with no holder or no such
        // button it returns null and changes nothing.
        val goodsBuy = findAbsGoods(ModuleHashMap.VALUE_18001) as? GoodsBuy
        if (goodsBuy != null) {

            // 分期按钮
            val installment = goodsBuy.buys.firstOrNull { it.isInstallment }

            // Only whether payType and item are null decides the branch. Both non-null: tempBuy
            // becomes a new Buy with the installment button's layerType and type and divideText as
            // its name. Otherwise tempBuy is cleared.
            if (installment != null) {
                if (payType != null && item != null) {
                    goodsBuy.tempBuy = Buy(layerType = installment.layerType, type = installment.type, name = divideText)
                } else {
                    goodsBuy.tempBuy = null
                }
                return goodsBuy
            }
        }
        return null
    }

    /**
     * 选择用户的地址更新价格，库存，配送，按钮，标签等数据
     */
    fun asyncAddressData(addressDeliverResult: AddressDeliverResult, existCustomizeCustomPic: Boolean) {
        // 库存模块状态更新
        val goodsAddress = addressDeliverResult.stockWithCdt ?: GoodsAddress().also { it.objNull = true }
        // A missing stock comes in as a placeholder with objNull set, so the stock module is still
        // refreshed and can show its empty state. replaceAbsGoods puts it into dataList first so
        // later findAbsGoods calls return this new instance.
        replaceAbsGoods(goodsAddress)// 确保数据一致性
        // Looked up by the holder's own type rather than a fixed code, so the placeholder reaches
        // whichever module matches its type.
        val stockModule = findAbsGoodsModule(goodsAddress.type)
        stockModule?.refreshData(goodsAddress)

        // 价格状态更新
        val price = addressDeliverResult.price
        // Unlike stock, no placeholder: a missing price keeps the old holder and the module is not
        // refreshed.
        if (price != null) {
            replaceAbsGoods(price)// 确保数据一致性
            val goodsPriceModule = findAbsGoodsModule(price.type)
            goodsPriceModule?.refreshData(price)
        }

        // 购买按钮
        val buttonList: List<Buy>? =
            addressDeliverResult.button?.takeIf { it.isNotEmpty() }
        // A null or empty button list skips this block, so the previous buttons and
        // exchangeAddress stay.
        if (buttonList != null) {
            // Copied into a new list so removeIf does not change the list held by
            // addressDeliverResult. Example: types [1, 2, 3] with existCustomizeCustomPic true
            // become [1, 3].
            val realBtnList = ArrayList<Buy>()
            realBtnList.addAll((buttonList))

            if (existCustomizeCustomPic) {
                realBtnList.removeIf { it.type == 2 }
            }

            val goodsBuy =
                findAbsGoods(ModuleHashMap.VALUE_18001) as? GoodsBuy
            if (goodsBuy != null) {
                goodsBuy.buys = realBtnList
                // Rebuilt as new ExchangeAddress and AddressButton objects from the stock data;
                // null when the stock or its exchangeAddress is absent.
                goodsBuy.exchangeAddress =
                    addressDeliverResult.stockWithCdt?.exchangeAddress?.let {
                        ExchangeAddress(it.desc, it.button?.let { b -> AddressButton(b.name, b.disable, b.type) })
                    }
            }
        }

        // 当前配送方式
        val delivery: Int = addressDeliverResult.stockWithCdt?.hourlyReach?.isHourlyReach ?: 0

        // 是否返回了可选服务
        val hasService =
            (addressDeliverResult.service?.list?.takeIf { it.isNotEmpty() }?.size ?: 0) > 0
        // delivery falls back to 0 when any link in the chain is null. hasService is true only for
        // a non-empty service list, so a null and an empty list both take the else branch.
        if (hasService) {
            // 有配送方式，服务模块这些切换配送方式，所有模块重置到未选定状态
            val goodsService =
                findAbsGoods(ModuleHashMap.VALUE_13003) as? GoodsService
            if (goodsService != null) {
                // Tag rule: the first time delivery 2 arrives while the tag is still 0, the tag is
                // just set and selections are kept. Any other difference clears the chosen
                // services, reloads the list and refreshes. Example: tag 0 and delivery 2 gives
                // tag 2 only; a later delivery 0 differs from 2 and clears. An equal value does
                // nothing.
                if (delivery == 2 && goodsService.deliveryTag == 0) {
                    goodsService.deliveryTag = delivery
                    Logger.debug(TAG, "服务模块：初始化配送方式标识")
                } else if (delivery != goodsService.deliveryTag) {
                    Logger.debug(TAG, "服务模块：配送方式变更，清空选中服务，修改配送方式标识")
                    goodsService.services.clear()
                    goodsService.deliveryTag = delivery
                    goodsService.label = addressDeliverResult.service?.label
                    goodsService.list.clear()
                    // The list is refilled in place, keeping the same list instance on the holder.
                    goodsService.list.addAll(addressDeliverResult.service?.list ?: arrayListOf())
                    val goodsServiceModule =
                        findAbsGoodsModule(ModuleHashMap.VALUE_13003)
                    goodsServiceModule?.refreshData(goodsService)

                    // 同步已选模块
                    val goodsParamSelectModule =
                        findAbsGoodsModule(ModuleHashMap.VALUE_13001)
                    if (goodsParamSelectModule != null) {
                        val goodsParamSelect =
                            findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
                        if (goodsParamSelect != null) {
                            goodsParamSelect.services.clear()
                            goodsParamSelectModule.refreshData(goodsParamSelect)
                        }
                    }

                    // Emitted on a coroutine, so this method returns before collectors handle the
                    // event.
                    dispatchEventIn(ModuleEvent.RefreshLayerDialogEvent)
                }
            }
        } else {
            // 无配送方式
            val goodsParamSelectModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13001)
            // With no service list, the chosen services on the param-select holder are always
            // cleared and refreshed, even when delivery has not changed.
            if (goodsParamSelectModule != null) {
                val goodsParamSelect =
                    findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
                if (goodsParamSelect != null) {
                    goodsParamSelect.services.clear()
                    goodsParamSelectModule.refreshData(goodsParamSelect)
                }
            }

            val goodsServiceModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13003)
            if (goodsServiceModule != null) {
                val goodsService =
                    findAbsGoods(ModuleHashMap.VALUE_13003) as? GoodsService
                if (goodsService != null) {
                    // Same tag rule as above, but on a change the service list is only emptied
                    // because there is nothing to refill it with.
                    if (delivery == 2 && goodsService.deliveryTag == 0) {
                        goodsService.deliveryTag = delivery
                        Logger.debug(TAG, "服务模块：初始化配送方式标识")
                    } else if (delivery != goodsService.deliveryTag) {
                        Logger.debug(TAG, "服务模块：配送方式变更，清空选中服务，修改配送方式标识")
                        goodsService.services.clear()
                        goodsService.deliveryTag = delivery
                        goodsService.label = addressDeliverResult.service?.label
                        goodsService.list.clear()
                        goodsServiceModule.refreshData(goodsService)
                        dispatchEventIn(ModuleEvent.RefreshLayerDialogEvent)
                    }
                }
            }
        }

        // 配送标签模块
        val goodsLabelModule = findAbsGoodsModule(ModuleHashMap.VALUE_13006)
        // Labels are replaced only when tags are non-empty; an empty tag list leaves the old
        // labels and skips the refresh.
        if (goodsLabelModule != null) {
            val goodsLabel = findAbsGoods(ModuleHashMap.VALUE_13006) as? GoodsLabel
            if (goodsLabel != null && addressDeliverResult.tags.isNotEmpty()) {
                goodsLabel.labels = addressDeliverResult.tags
                goodsLabelModule.refreshData(goodsLabel)
            }
        }
    }

    /**
     * banner 滚动后，index 变动后，更新text
     */
    fun layoutBannerIndexChange(index: Int) {
        // Typed as Any? so the is-check can narrow to GoodsPreviewModule; a module of another
        // class with this code is ignored.
        val goodsPreviewModule: Any? =
            findAbsGoodsModule(ModuleHashMap.VALUE_10001)
        if (goodsPreviewModule is GoodsPreviewModule) {
            goodsPreviewModule.layoutBannerIndexChange(index)
        }
    }

    /**
     * 填充内部浮层选择后，需要立即刷新的模块数据
     */
    fun adjustLayoutByBigLayer(change: BigLayerChooseResult) {
        // showType picks which selection changed. Each target list is cleared and then refilled
        // unless isClear is set, so the result replaces the earlier choice rather than merging
        // with it. Services go to param select, service and address.serviceList; component options
        // go to option, param select and address.selectList.
        if (change.showType == ModuleHashMap.VALUE_13003) {
            val goodsParamSelectModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13001)
            if (goodsParamSelectModule != null) {
                val goodsParamSelect =
                    findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
                if (goodsParamSelect != null) {
                    goodsParamSelect.services.clear()
                    if (!change.isClear) {
                        goodsParamSelect.services.addAll(change.chooseServiceResult)
                    }

                    goodsParamSelectModule.refreshData(goodsParamSelect)
                }
            }

            val goodsServiceModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13003)
            if (goodsServiceModule != null) {
                val goodsService = findAbsGoods(ModuleHashMap.VALUE_13003) as? GoodsService
                if (goodsService != null) {
                    goodsService.services.clear()
                    if (!change.isClear) {
                        goodsService.services.addAll(change.chooseServiceResult)
                    }
                    goodsServiceModule.refreshData(goodsService)
                }
            }

            val goodsAddressModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13005)
            if (goodsAddressModule != null) {
                val goodsAddress =
                    findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
                if (goodsAddress != null) {
                    goodsAddress.serviceList.clear()
                    if (!change.isClear) {
                        goodsAddress.serviceList.addAll(change.chooseServiceResult)
                    }
                    goodsAddressModule.refreshData(goodsAddress)
                }
            }
        } else if (change.showType == ModuleHashMap.VALUE_13004) {
            val goodsOption =
                findAbsGoodsModule(ModuleHashMap.VALUE_13004)
            if (goodsOption != null) {
                val goods = findAbsGoods(ModuleHashMap.VALUE_13004) as? GoodsOption
                if (goods != null) {
                    goods.selectList.clear()
                    if (!change.isClear) {
                        goods.selectList.addAll(change.chooseComponentsOptionResult)
                    }
                    goodsOption.refreshData(goods)
                }
            }

            val goodsParamSelectModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13001)
            if (goodsParamSelectModule != null) {
                val goods = findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
                if (goods != null) {
                    goods.selectList.clear()
                    if (!change.isClear) {
                        goods.selectList.addAll(change.chooseComponentsOptionResult)
                    }
                    goodsParamSelectModule.refreshData(goods)
                }
            }

            val goodsAddressModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_13005)
            if (goodsAddressModule != null) {
                val goods = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
                if (goods != null) {
                    goods.selectList.clear()
                    if (!change.isClear) {
                        goods.selectList.addAll(change.chooseComponentsOptionResult)
                    }
                    goodsAddressModule.refreshData(goods)
                }
            }
        } else if (change.showType == ModuleHashMap.VALUE_19002) {
            val goodsOption =
                findAbsGoodsModule(ModuleHashMap.VALUE_13001)
            if (goodsOption != null) {
                val goods = findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
                if (goods != null) {
                    // The chosen quantity is stored on the param-select holder and that module is
                    // refreshed.
                    goods.num = change.goodsNum
                    goodsOption.refreshData(goods)
                }
            }
        } else if (change.showType == ModuleHashMap.VALUE_19003) {
            // Both pack fields are reset first. Only a pack of type 3 is kept, and only as
            // tempGoodPackResult. Example: type 3 sets temp to the pack; any other type or a null
            // pack leaves both null. No module is refreshed here.
            mGoodsDetailResult?.goodPackResult = null
            mGoodsDetailResult?.tempGoodPackResult = null
            if (change.goodPackResult != null) {
                if (change.goodPackResult?.type == 3) {
                    mGoodsDetailResult?.tempGoodPackResult = change.goodPackResult
                }
            }
        } else if (change.showType == ModuleHashMap.VALUE_13002) {
            if (change.isClear) {
            }
        }
    }

    /**
     * 选择套餐后，清空已选服务及配件
     *
     * @param goodPackResult
     */
    fun toAdjustViewByPackage(goodPackResult: GoodsPackItem) {
        // Reverse of the 19003 case: the chosen pack becomes goodPackResult and the temporary one
        // is dropped. Chosen services and accessory options are then cleared on every holder that
        // shows them.
        mGoodsDetailResult?.let {
            it.goodPackResult = goodPackResult
            it.tempGoodPackResult = null
        }
        val goodsParamSelectModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_13001)
        if (goodsParamSelectModule != null) {
            val goods = findAbsGoods(ModuleHashMap.VALUE_13001) as? GoodsParamSelect
            if (goods != null) {
                goods.services.clear()
                goodsParamSelectModule.refreshData(goods)
            }
        }

        val goodsServiceModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_13003)
        if (goodsServiceModule != null) {
            val goods = findAbsGoods(ModuleHashMap.VALUE_13003) as? GoodsService
            if (goods != null) {
                goods.services.clear()
                // packageGoods is reset on both the service and option holders along with their
                // selections.
                goods.packageGoods = false
                goodsServiceModule.refreshData(goods)
            }
        }

        val goodsOptionModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_13004)
        if (goodsOptionModule != null) {
            val goods = findAbsGoods(ModuleHashMap.VALUE_13004) as? GoodsOption
            if (goods != null) {
                goods.selectList.clear()
                goods.packageGoods = false
                goodsOptionModule.refreshData(goods)
            }
        }
    }


    /**
     * 秒杀信息变更
     */
    fun layoutSecKillTypeChange(type: Int, goodsPrice: GoodsPrice?) {
        // Only a GoodsPriceModule under this code receives the seckill change; any other module is
        // ignored.
        val module: Any? = findAbsGoodsModule(ModuleHashMap.VALUE_11002)
        if (module != null && module is GoodsPriceModule) {
            module.handleSeckillTypeChanged(type, goodsPrice)
        }
    }

    /**
     * Searches the result set by layout; returns null before layout.
     */
    fun findAbsGoods(type: Int): AbsGoods? {
        val result = mGoodsDetailResult ?: return null
        return findAbsGoods(result, type)
    }

    /**
     * Top-level items are checked in order, and each GoodsContainer's children are checked right
     * after their container, so the first match in that walk wins. Example: [container(13001,
     * 13005), 11002] searched for 13005 returns the container's second child. Containers nested
     * deeper are not searched.
     */
    fun findAbsGoods(goodsDetailResult: GoodsDetailResult, type: Int): AbsGoods? {
        val datalist = goodsDetailResult.dataList
        for (goods in datalist) {
            if (type == goods.type) {
                return goods
            }
            if (goods is GoodsContainer) {
                for (abs in goods.list) {
                    if (type == abs.type) {
                        return abs
                    }
                }
            }
        }
        return null
    }


    /**
     * The cast is unchecked because of erasure, so no check happens here; callers must pass
     * refreshData the holder class the module was built for.
     */
    @Suppress("UNCHECKED_CAST")
    private fun findAbsGoodsModule(type: Int): AbsDecorModule<AbsGoods>? {
        for (module in mModules) {
            if (type == module.mType) {
                return module as AbsDecorModule<AbsGoods>
            }
        }
        return null
    }


    /**
     * 替换最新数据，并返回最新数据
     */
    private fun replaceAbsGoods(absGoods: AbsGoods): AbsGoods {
        // Walks dataList in the same order as findAbsGoods, puts absGoods into the first slot with
        // a matching type and returns it. With no match, or before layout, dataList is untouched
        // and absGoods is returned, so the new data reaches only the module refreshed with it.
        val goodsDetailResult = mGoodsDetailResult
        if (goodsDetailResult != null) {
            var i = 0
            val size = goodsDetailResult.dataList.size
            while (i < size) {
                val old = goodsDetailResult.dataList[i]
                if (absGoods.type == old.type) {
                    // A fresh address holder from the server has none of the user's picks.
                    // Accessories, gift, chosen services and the A, C, L and Z customisations are
                    // therefore copied over from the old holder first. Any holder of this type
                    // must be a GoodsAddress, or the cast throws ClassCastException.
                    if (absGoods.type == ModuleHashMap.VALUE_13005) {
                        val tempGoods = absGoods as GoodsAddress
                        val tempOldGoods = old as GoodsAddress
                        tempGoods.selectList = tempOldGoods.selectList
                        tempGoods.gift = tempOldGoods.gift
                        tempGoods.serviceList = tempOldGoods.serviceList
                        tempGoods.customizeAInfo = tempOldGoods.customizeAInfo
                        tempGoods.customizeCInfo = tempOldGoods.customizeCInfo
                        tempGoods.customizeLInfo = tempOldGoods.customizeLInfo
                        tempGoods.customizeZInfo = tempOldGoods.customizeZInfo
                    }
                    // The slot now holds absGoods, so the value returned is that same object.
                    goodsDetailResult.dataList[i] = absGoods
                    return goodsDetailResult.dataList[i]
                }

                if (old is GoodsContainer) {
                    val size1 = old.list.size
                    for (i1 in 0 until size1) {
                        val oldChild = old.list[i1]
                        if (absGoods.type == oldChild.type) {
                            // Same carry-over as the top-level case, plus longitude and latitude,
                            // which asyncLocation stores on this holder.
                            if (absGoods.type == ModuleHashMap.VALUE_13005) {
                                val tempGoods = absGoods as GoodsAddress
                                val tempOldGoods = oldChild as GoodsAddress
                                tempGoods.selectList = tempOldGoods.selectList
                                tempGoods.serviceList = tempOldGoods.serviceList
                                tempGoods.customizeAInfo = tempOldGoods.customizeAInfo
                                tempGoods.customizeCInfo = tempOldGoods.customizeCInfo
                                tempGoods.customizeLInfo = tempOldGoods.customizeLInfo
                                tempGoods.customizeZInfo = tempOldGoods.customizeZInfo
                                tempGoods.gift = tempOldGoods.gift
                                tempGoods.longitude = tempOldGoods.longitude
                                tempGoods.latitude = tempOldGoods.latitude
                            }
                            old.list[i1] = absGoods
                            return old.list[i1]
                        }
                    }
                }
                i++
            }
        }
        return absGoods
    }


    /**
     * 填充价格接口的数据
     * 1、价格
     * 2、活动
     * 3、库存
     * 4、按钮
     */
    fun asyncPriceData(result: RefreshPriceResult) {
        // The reduce-price flags are copied only when the current result has additional data.
        mGoodsDetailResult?.let {
            it.additional?.isReducePrice = result.isReducePrice
        }
        mGoodsDetailResult?.let { it.additional?.isReducePriceTop = result.isReducePriceTop }
        // A missing price, activity or stock becomes a placeholder with objNull set, so all three
        // modules are always refreshed after this call.
        val goodsPrice =
            result.price ?: GoodsPrice().also { it.objNull = true }
        replaceAbsGoods(goodsPrice)// 确保数据一致性
        val priceModule = findAbsGoodsModule(goodsPrice.type)
        priceModule?.refreshData(goodsPrice)


        val goodsActivity =
            result.activity ?: GoodsActivity().also { it.objNull = true }
        replaceAbsGoods(goodsActivity)// 确保数据一致性
        val activityModule = findAbsGoodsModule(goodsActivity.type)
        activityModule?.refreshData(goodsActivity)


        val stock =
            result.stockWithCdt ?: GoodsAddress().also { it.objNull = true }
        replaceAbsGoods(stock)// 确保数据一致性
        val stockModule = findAbsGoodsModule(stock.type)
        stockModule?.refreshData(stock)


        // The buy holder's buttons are replaced with those from the price result.
        val goodsBuy = findAbsGoods(ModuleHashMap.VALUE_18001) as? GoodsBuy
        goodsBuy?.let { it.buys = result.button as MutableList<Buy> }
    }

    /**
     * 填充登陆状态数据，
     * 需要更新价格，活动，库存，按钮状态
     *
     */
    fun asyncLoginData(goodsDetailResult: GoodsDetailResult) {
        //价格状态更新
        val newPrice = findAbsGoods(goodsDetailResult, ModuleHashMap.VALUE_11002)
        // Each holder is taken from the fresh result by a fixed code and swapped into the current
        // one; the module is refreshed with the object replaceAbsGoods returns. A code missing
        // from the fresh result keeps the old holder.
        if (newPrice != null) {
            val replace = replaceAbsGoods(newPrice)
            val goodsPriceModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_11002)
            goodsPriceModule?.refreshData(replace)
        }

        // 活动状态更新
        val newActivity = findAbsGoods(goodsDetailResult, ModuleHashMap.VALUE_11003)
        if (newActivity != null) {
            val replace = replaceAbsGoods(newActivity)
            val goodsActivityModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_11003)
            goodsActivityModule?.refreshData(replace)
        }

        // 库存模块状态更新
        val newAddress = findAbsGoods(goodsDetailResult, ModuleHashMap.VALUE_11004)
        if (newAddress != null) {
            val replace = replaceAbsGoods(newAddress)
            val goodsAddressModule =
                findAbsGoodsModule(ModuleHashMap.VALUE_11004)
            goodsAddressModule?.refreshData(replace)
        }

        // 购买按钮更新
        val newBuy = findAbsGoods(goodsDetailResult, ModuleHashMap.VALUE_18001)
        // The old buy holder stays in place and only its button list is swapped. If the fresh
        // result has no buy holder, buys becomes an empty list.
        val oldGoodsBuy = findAbsGoods(ModuleHashMap.VALUE_18001) as? GoodsBuy
        if (oldGoodsBuy != null) {
            val buys = (newBuy as? GoodsBuy)?.buys ?: ArrayList()
            oldGoodsBuy.buys = buys
        }

        // favoritesStatus falls back to an empty string, and aiAssistant is copied even when null.
        mGoodsDetailResult?.additional?.favoritesStatus = (goodsDetailResult.additional?.favoritesStatus
            ?: "")

        mGoodsDetailResult?.aiAssistant = goodsDetailResult.aiAssistant

    }


    /**
     * Coordinates are stored on the holder with no module refresh; replaceAbsGoods copies them
     * onto a new address holder found inside a container.
     */
    fun asyncLocation(longitude: Double?, latitude: Double?) {
        val goodsAddress =
            findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        goodsAddress?.let {
            it.longitude = longitude
            it.latitude = latitude
        }
    }

    /**
     * 礼品选择结果
     *
     * @param gift 选择的礼品
     */
    fun asyncSelectOpt(gift: LayerItemGift) {
        // Toggle rule, compared with ==: with no earlier gift the new one is chosen; picking the
        // same gift again unchooses it and clears the stored gift; picking a different one moves
        // the isChoose flag to it.
        var iLayerItemGift: LayerItemGift? = gift
        val goodsAddress =
            findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
        val oldGift = goodsAddress?.gift

        if (null == oldGift) {
            gift.isChoose = true
        } else {
            // 清除选择
            if (oldGift == gift) {
                gift.isChoose = false
                iLayerItemGift = null
            } else {
                oldGift.isChoose = false
                gift.isChoose = true
            }
        }

        val goodsAddressModule =
            findAbsGoodsModule(ModuleHashMap.VALUE_13005)
        // The gift is stored only when the address module exists; the isChoose flags above are set
        // either way.
        if (goodsAddressModule != null) {
            val goods = findAbsGoods(ModuleHashMap.VALUE_13005) as? GoodsAddress
            if (goods != null) {
                goods.gift = iLayerItemGift
                goodsAddressModule.refreshData(goods)
            }
        }

    }


    /**
     * emit suspends until subscribers take the event, so it runs in a launched coroutine and the
     * caller never suspends.
     */
    private fun dispatchEventIn(event: ModuleEvent) {
        mMainScope.launch {
            _collectHandleEventOut.emit(event)
        }
    }

    /**
     * Each lifecycle call is forwarded to the modules in list order.
     */
    override fun attach(context: Context) {
        for (mModule in mModules) {
            mModule.attach(context)
        }
    }

    override fun onCreate(bundle: Bundle) {
        for (mModule in mModules) {
            mModule.onCreate(bundle)
        }
    }

    override fun onStart() {
        for (mModule in mModules) {
            mModule.onStart()
        }
    }

    override fun onResume() {
        for (mModule in mModules) {
            mModule.onResume()
        }
    }

    override fun onPause() {
        for (mModule in mModules) {
            mModule.onPause()
        }
    }

    override fun onStop() {
        for (mModule in mModules) {
            mModule.onStop()
        }
    }

    /**
     * The list is emptied after onDestroy, so later lifecycle calls and module lookups do nothing
     * until layout runs again.
     */
    override fun onDestroy() {
        for (mModule in mModules) {
            mModule.onDestroy()
        }
        mModules.clear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        for (mModule in mModules) {
            mModule.onHiddenChanged(hidden)
        }
    }

    override fun onDetach() {
        for (mModule in mModules) {
            mModule.onDetach()
        }
    }

}
