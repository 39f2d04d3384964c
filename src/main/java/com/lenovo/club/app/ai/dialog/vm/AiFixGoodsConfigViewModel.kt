/*
 * Drives a dialog that lets the user change an order's goods configuration, address, payment way
 * and store details, then submits the change. InitEvent runs one launch that loads the address,
 * SKU configuration, standard-goods check, preset discounts and payment data in a fixed order.
 * genFinalDisplayData then rebuilds mDisplayDataList, and ShowDataRefresh sends it out. Config and
 * address events reload only their part before the same rebuild. SureModify checks the cached
 * state, builds a string map of changed values and sends it with selfOrderModify. Later events
 * read mGoodsSku, mPayTotalItem, mInfoData and mOmoDataItem, which only the loads fill in, so
 * InitEvent is expected to run first.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.google.gson.Gson
import com.lenovo.club.app.ai.adapter.AiGoodsFixAdapter
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.QuickCashierVo
import com.lenovo.club.app.service.agent.model.StandardGoods
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.goods.model.GoodsSku
import com.lenovo.club.app.service.goods.model.SKU
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.repository.AddressRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

/**
 * Holds the dialog's cached results between events; each suspend helper below writes into these
 * fields as a side effect as well as returning values.
 */
class AiFixGoodsConfigViewModel : BaseViewModel<FixGoodEvent, FixGoodState>() {
    /**
     * getInfo compares this with nGoodsCode and keeps the payment list from the info response only
     * while the two match.
     */
    var mInitgCode = ""
    /**
     * Set by getInfo. When true the list shows the store item instead of the plain address item,
     * and sureModify adds the omo parameters.
     */
    var mIsOmo = false
    /**
     * The address currently chosen in the dialog. sureModify compares it with the order's original
     * address id to decide whether consigneeId is sent.
     */
    var mRealTimeAddressId: String? = null

    /**
     * Records which goods code the current mConfigList was loaded for; written after every config
     * load.
     */
    private var mItemDataBindToGcode: String? = null
    /**
     * Cached result of the getFaId lookup for nGoodsCode. getPayData fills it, and the nGoodsCode
     * setter clears it.
     */
    private var mFaid: String? = null
    /**
     * The value the cached mPayTotalItem was built from. getPayData returns the cached item
     * instead of fetching again when this matches.
     */
    private var mPayDataBindToFaid: String? = null

    /**
     * One list instance that is cleared and refilled in place. The same reference goes out in
     * every ShowDataRefresh, so a holder of it sees later rebuilds.
     */
    private val mDisplayDataList = mutableListOf<AiPageBaseDataBean>()

    private var mAddressItem: AiGoodsFixAdapter.AddressItem? = null
    /**
     * Changing the code drops mFaid, so the next getPayData looks up the value again for the new
     * code.
     */
    var nGoodsCode: String = ""
        set(value) {
            // Writing the same code again keeps mFaid, so getPayData can reuse its cached payment
            // item.
            if (value != field) {
                mFaid = null
            }
            field = value
        }

    private var mPayTotalItem: AiGoodsFixAdapter.PayTotalItem? = null // 首份基本数据，后面支付方式更新这个数据
    private var mPayWaySubmitCode: String? = null // 支付方式选中code
    private var mPayWayPickCode: String? = null // 用户选择的支付方式code
    /**
     * Configuration groups from the last getConfigEvent, added to the display list after the
     * address or store item.
     */
    private var mConfigList: List<AiGoodsFixAdapter.ConfigTotal>? = null

    /**
     * While this is set, genFinalDisplayData builds the payment entries from it instead of from
     * getPayData's channels. processConfigChange clears it when the goods code changes.
     */
    private var mQuickPayWayList: Pair<String, List<QuickCashierVo>>? =
        null //绑定gcode,当前选中的支付方式
    private var mGoodsSku: GoodsSku? = null
    private var mOmoDataItem: AiGoodsFixAdapter.OmoItem? = null
    /**
     * Written only by getInfo, and only with "1" or "2". With "1", sureModify skips the address
     * check and the consigneeId parameter.
     */
    private var omoType: String? = null// 1到店自提 2到家配送
    /**
     * The first value is the goods code that was checked. sureModify checks again only when it
     * differs from nGoodsCode.
     */
    private var mStandardCodePair: Pair<String, StandardGoods>? = null// 绑定gcode，当前是否标品结果

    /**
     * Filled by getInfo. sureModify reuses it for coupon, bean and red-pocket parameters instead
     * of fetching again.
     */
    private var mInfoData: InfoData? = null

    /**
     * Passed to getInfo and always sent as the dialogId parameter on submit.
     */
    var mDialogId = ""

    /**
     * Preset discount and payment values read from the info response. They are kept as strings so
     * sureModify can put them straight into the request map.
     */
    class InfoData {
        var currentLeBean: String? =
            null                 // 乐豆结果
        var currentUseCheapRdMoney: String? =
            null//红包结果
        var selectCouponList: List<String>? =
            null                    //优惠券结果
        var quickPayWay: Pair<String, List<QuickCashierVo>>? =
            null               //支付方式
    }

    /**
     * Routes each UI event to its handler. OmoChange and any other event type are ignored.
     */
    override fun handleUiEvent(event: FixGoodEvent) =
        when (event) {
            is FixGoodEvent.InitEvent -> {
                // 初始化展示
                initDisplayData(mRealTimeAddressId, nGoodsCode)
            }

            is FixGoodEvent.ConfigChangeEvent -> {
                // The clicked SKU group and item become a switch request. Nothing happens when the
                // item is already chosen.
                processConfigChange(event.sku, event.item)
            }

            is FixGoodEvent.PayWayChange -> {
                // Only the submit code and the user's pick are stored. The isSelected flags in
                // the display list are left as they were.
                mPayWaySubmitCode = event.newWay
                mPayWayPickCode = event.newWay
            }

            is FixGoodEvent.SureModify -> {
                sureModify(event)
            }

            is FixGoodEvent.AddressChangeEvent -> {
                processAddressChange(event.newAddressId)
            }

            is FixGoodEvent.OpenOmoSelectDialog -> {
                onOpenOmoSelectDialog(event.newWay)
            }

            is FixGoodEvent.OmoItemChange -> {
                // Updates the cached store item in place. When no store item exists, nothing
                // changes but a refresh is still sent.
                mOmoDataItem?.apply {
                    // 选择门店信息
                    omoStoreName = valueOrEmpty(event.omoInfo.storeName)
                    omoStoreAddress = event.omoInfo.storeAddress

                    // 选择的人信息
                    personName = valueOrEmpty(event.consigneeName)
                    personPhone = valueOrEmpty(event.consigneePhone)
                    personAddress = valueOrEmpty(event.consigneeAddress)

                    // 保存后的消费者地址id
                    addressId = event.consigneeAddressId
                    // Keeps the dialog's address in step with the store selection, so sureModify's
                    // address check and consigneeId see the new id.
                    mRealTimeAddressId = addressId

                    oriData = event.omoInfo
                }
                // No rebuild is needed, because mDisplayDataList holds this same OmoItem object,
                // so the edited fields are already in the list.
                dispatchUiStateOut(state = FixGoodState.ShowDataRefresh(mDisplayDataList))
            }

            is FixGoodEvent.OmoChange -> {
            }
            else -> {}
        }

    /**
     * Opens the store picker only when the item carries its stock info. The skuId sent is the
     * current nGoodsCode, not the original goods code.
     */
    private fun onOpenOmoSelectDialog(newWay: AiGoodsFixAdapter.OmoItem) {
        newWay.oriData?.let {
            dispatchUiStateOut(
                state = FixGoodState.JumpStoreDialogState(
                    omoStoreId = valueOrEmpty(it.storeId.toString()),
                    omoType = valueOrEmpty(newWay.omoType),
                    omoConsigneeMobile = newWay.personPhone,
                    omoConsigneeName = newWay.personName,
                    addressId = valueOrEmpty(newWay.addressId),
                    skuId = nGoodsCode,
                    materialCode = valueOrEmpty(newWay.materialCode)
                )
            )
        }
    }

    private fun processAddressChange(newAddressId: String?) {
        // The id is stored before the request, so it stays changed even if loading the address
        // item fails.
        mRealTimeAddressId = newAddressId
        dispatchUiStateOut(
            state = FixGoodState.LoadingState(
                isLoading = true,
                isError = false,
                bgAlpha = true
            )
        )
        // In omo delivery mode the rebuild also copies the new address's name, phone and id into
        // the store item.
        launch(onRequest = {
            // 重新生成地址item
            mAddressItem = getAddressDisplay(newAddressId)
            // 生成最终展示数据
            genFinalDisplayData()
            // 刷新展示
            dispatchUiStateOut(state = FixGoodState.ShowDataRefresh(mDisplayDataList))
        }, onComplete = {
            dispatchUiStateOut(
                state = FixGoodState.LoadingState(
                    isLoading = false,
                    isError = !it,
                    bgAlpha = false
                )
            )
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure: goods data loaded, a payment code
     * chosen, an address chosen unless omoType is "1", then no purchase notice.
     */
    private fun sureModify(event: FixGoodEvent.SureModify) {
        mGoodsSku ?: let {
            dispatchUiStateOut(state = FixGoodState.ShowToastState("数据异常，请重试", true))
            return
        }

        if (mPayWaySubmitCode.isNullOrEmpty()) {
            dispatchUiStateOut(state = FixGoodState.ShowToastState("请选择支付方式"))
            return
        }

        if (mRealTimeAddressId.isNullOrEmpty() && omoType != "1") {
            dispatchUiStateOut(state = FixGoodState.ShowToastState("请选择收货地址"))
            return
        }

        mGoodsSku?.run {
            // A non-empty buyDesc on loaded goods blocks the submit and is shown as the toast
            // text.
            if (data.isNotEmpty() && !this.buyDesc.isNullOrEmpty()) {
                dispatchUiStateOut(state = FixGoodState.ShowToastState(this.buyDesc!!))
                return
            }
        }

        // Only changed values go into the map, plus the dialog id and payment code. The launch
        // below adds discount and coupon entries.
        val params = mutableMapOf<String, String>()
        // 地址修改
        if (event.oriAddressId != mRealTimeAddressId && omoType != "1") {
            params.put("consigneeId", valueOrEmpty(mRealTimeAddressId))
        }

        // 支付方式
        mPayWaySubmitCode?.let {
            if (it.isNotEmpty()) {
                params["quickCashierSelectCode"] = it
            }
        }

        // dialogId
        params["dialogId"] = mDialogId

        // 商品ID修改
        if (event.oriGcode != nGoodsCode) {
            // Sent only after a configuration switch has moved nGoodsCode away from the order's
            // original goods code.
            params["goodsCode"] = nGoodsCode
        }

        //omo参数
        if (mIsOmo) {
            params["omoVid"] = valueOrEmpty(mOmoDataItem?.oriData?.storeId.toString())
            params["omoType"] = valueOrEmpty(omoType)
            params["omoConsigneeMobile"] = valueOrEmpty(mOmoDataItem?.personPhone)
            params["omoConsigneeName"] = valueOrEmpty(mOmoDataItem?.personName)
        }

        // 修改
        dispatchUiStateOut(
            state = FixGoodState.LoadingState(
                isLoading = true,
                isError = false,
                bgAlpha = true
            )
        )
        launch(onRequest = {

            // 是否标品
            if (mStandardCodePair?.first != nGoodsCode) {
                judgeOrderIsStandard(nGoodsCode)
            }

            // 未改配置,获取前面未改变的信息
            if (event.oriGcode == nGoodsCode) {
                if (mInfoData == null) {
                    getInfo(mDialogId)
                }
                // A second null check is needed because the getInfo call above may still leave
                // mInfoData unset.
                if (mInfoData == null) {
                    dispatchUiStateOut(state = FixGoodState.ShowToastState("数据异常，请重试", true))
                    return@launch
                }
                mInfoData?.run {
                    // 优惠券
                    selectCouponList?.let {
                        params["couponids"] = it.joinToString(",")
                    }

                    // 乐豆金额
                    currentLeBean?.let {
                        params["happyBeanNum"] = it
                    }

                    // 限时红包
                    currentUseCheapRdMoney?.let {
                        params["timeLimitedRedPocket"] = it
                    }
                }
            }

            // 标品
            mStandardCodePair?.let {
                if (it.second.isStandard) {
                    //可用权益券
                    if (it.second.unGetCouponIds.isNotEmpty()) {
                        // Coupon ids from the standard check are joined with commas, for example
                        // ids 7 and 9 become "7,9".
                        params["salesCouponId"] = it.second.unGetCouponIds.joinToString(",")
                    }
                } else {
                    dispatchUiStateOut(state = FixGoodState.ShowToastState("无法修改非标品订单", false))
                    return@launch
                }
            } ?: let {
                dispatchUiStateOut(state = FixGoodState.ShowToastState("数据异常，请重试", true))
                return@launch
            }

            //修改
            val mr = AgentRepository.getInstance().selfOrderModify(params)
            if (mr.isSuccess) {
                dispatchUiStateOut(
                    state = FixGoodState.SureModifyState(
                        true,
                        if (mr.rm.isEmpty()) "修改成功" else mr.rm
                    )
                )
            } else {
                dispatchUiStateOut(
                    state = FixGoodState.ShowToastState(
                        if (mr.rm.isNotEmpty()) mr.rm else "修改失败，请重试", false
                    )
                )
            }
        }, onError = { _, e: ClubError ->
            dispatchUiStateOut(
                state = FixGoodState.ShowToastState(
                    e.errorMessage
                )
            )
        }, onComplete = {
            dispatchUiStateOut(
                state = FixGoodState.LoadingState(
                    isLoading = false,
                    isError = false,
                    bgAlpha = true
                )
            )
        })
    }

    /**
     * The order matters: getConfigEvent may replace nGoodsCode (which clears mFaid). The standard
     * check, getInfo's comparison with mInitgCode and getPayData's lookup must then all use the
     * replaced code, not the goodsCode argument.
     */
    private fun initDisplayData(addressId: String?, goodsCode: String) {
        // 开始加载
        dispatchUiStateOut(
            state = FixGoodState.LoadingState(
                isLoading = true,
                isError = false,
                bgAlpha = false
            )
        )

        launch(onRequest = {
            //获取地址
            mAddressItem = getAddressDisplay(addressId)

            //获取sku数据
            mConfigList = getConfigEvent(goodsCode).second
            mItemDataBindToGcode = nGoodsCode

            // 标品结果
            judgeOrderIsStandard(nGoodsCode)

            //获取选中的优惠数据, 后面只需要用这里的mInfoData即可，不需要在加载获取了
            getInfo(mDialogId)

            //获取支付方式
            mPayTotalItem = getPayData(mFaid)

            //生成最终展示数据
            mDisplayDataList.clear()
            genFinalDisplayData()

            // 刷新
            dispatchUiStateOut(state = FixGoodState.ShowDataRefresh(mDisplayDataList))
        }, onComplete = {
            // 结束加载
            dispatchUiStateOut(
                state = FixGoodState.LoadingState(
                    isLoading = false,
                    isError = !it,
                    bgAlpha = false
                )
            )
        })
    }

    /**
     * Config switches do not re-run getInfo. Address and mInfoData stay as they were, and only
     * configs, payment and the standard check may reload.
     */
    private fun processConfigChange(sku: SKU, item: SkuConfigItem) {
        // 处理生成规格内容
        val switchData = getSwitchDataByCondition(sku, item)
        // Null means the clicked item is already chosen, so no request or loading state is sent.
        if (switchData.isNullOrEmpty()) {
            return
        }

        // 开始加载
        dispatchUiStateOut(
            state = FixGoodState.LoadingState(
                isLoading = true,
                isError = false,
                bgAlpha = true
            )
        )

        launch(onRequest = {
            // 配置请求
            val gcodePair = getConfigEvent(nGoodsCode, switchData, true)

            // 产生的配置数据
            mItemDataBindToGcode = nGoodsCode
            mConfigList = gcodePair.second

            // 支付方式相关数据要处理 两个条件   1、带gcode和没带的gcode的结果不相同  2、之前支付数据为空
            if (gcodePair.first) {
                mQuickPayWayList = null
                mInfoData?.quickPayWay = null
            }

            // 获取支付方式
            if (gcodePair.first || mPayTotalItem == null) {
                mPayTotalItem = getPayData(mFaid)
            }

            //标品数据处理 订单是否为标品标志
            if (gcodePair.first) {
                // The old result is dropped before checking again, so a failed check leaves null
                // and sureModify reports a data error.
                mStandardCodePair = null
                judgeOrderIsStandard(nGoodsCode)
            }

            //生成最终展示数据
            genFinalDisplayData()

            // 刷新
            dispatchUiStateOut(state = FixGoodState.ShowDataRefresh(mDisplayDataList))
        }, onComplete = {
            // 结束加载
            dispatchUiStateOut(
                state = FixGoodState.LoadingState(
                    isLoading = false,
                    isError = !it,
                    bgAlpha = false
                )
            )
        })
    }

    // 产生最终列表数据
    private fun genFinalDisplayData() {
        // Build order is address or store item, then configuration groups, then the payment item.
        // In omo mode the plain address item is never shown.
        mDisplayDataList.clear()
        // 地址
        if (!mIsOmo && mAddressItem != null) {
            mDisplayDataList.add(mAddressItem!!)
        }
        //omo的数据
        if (mIsOmo && mOmoDataItem != null) {
            mOmoDataItem?.let { omoItem ->
                //收货方式 2表示到家
                if (omoType == "2") {
                    mAddressItem?.let { address ->
                        if (omoItem.personPhone.isEmpty()) omoItem.personPhone = address.userPhone
                        if (omoItem.personName.isEmpty()) omoItem.personName = address.userName
                        if (omoItem.personAddress.isEmpty()) omoItem.personAddress = address.userAddress
                        omoItem.addressId = address.id //取地址item中的id
                    }
                } else { // 人员信息不全时使用地址信息补全
                    mAddressItem?.let { address ->
                        if (omoItem.personName.isEmpty() || omoItem.personPhone.isEmpty()) {
                            omoItem.personName = address.userName
                            omoItem.personPhone = address.userPhone
                            omoItem.personAddress = address.userAddress
                        }
                    }
                }
                mDisplayDataList.add(omoItem)
            }
        }

        // 配置
        mConfigList?.let { mDisplayDataList.addAll(it) }

        // 支付
        mPayTotalItem?.apply {
            // While mQuickPayWayList is held, every rebuild replaces the payment list and selects
            // the entry the user picked, or the first entry when none matches. An empty list keeps
            // the items built by getPayData.
            mQuickPayWayList?.second?.let {
                // An empty preset list keeps the entries and selection that getPayData built.
                if (it.isNullOrEmpty()) {
                    return@let
                }

                // 更新支付方式展示
                this.list = it.map { payChannel ->
                    AiGoodsFixAdapter.PayTotalItem.PayInnerItem().apply {
                        payName = payChannel.name ?: ""
                        isSelected = false
                        payDesc = payChannel.message ?: ""
                        icon = payChannel.icon ?: ""
                        code = payChannel.code
                    }
                }.toMutableList()
                // 保留用户选中，否则选中默认第一个
                (this.list?.firstOrNull { payItem -> payItem.code == mPayWayPickCode }
                    ?: this.list?.get(0))?.apply {
                    isSelected = true
                    mPayWaySubmitCode = code
                }
            }
            mDisplayDataList.add(this)
        }
    }

    // 获取SKU数据
    private suspend fun getConfigEvent(
        gCode: String, spec: String? = null, isUserSwitch: Boolean = false
    ): Pair<Boolean, List<AiGoodsFixAdapter.ConfigTotal>> {
        // Returns whether the server gave back a different goods code, together with one
        // ConfigTotal per SKU category.
        val resultList = mutableListOf<AiGoodsFixAdapter.ConfigTotal>()
        val switchResult = GoodsDetailRepository.getInstance().configLayerSwitch(gCode, spec)

        var gcodeDataBind = false

        // The cached SKU is replaced even when the result is null. In that case sureModify later
        // refuses to submit.
        mGoodsSku = switchResult.result
        mGoodsSku?.apply {
            // 返回的gcode与请求的不同时更新当前gcode
            if (gcode.isNullOrEmpty()) {
                if (isUserSwitch) {
                    dispatchUiStateOut(state = FixGoodState.ShowToastState("请选择或更换商品规格～", false))
                }
                this.gcode = gCode
            } else if (gCode != gcode!!) {
                // Example: request "A" and response "B" set nGoodsCode to "B" (which clears mFaid)
                // and return true.
                nGoodsCode = this.gcode!!
                gcodeDataBind = true
            }

            //获取sku列表
            this.data?.forEach {
                val configTotal = AiGoodsFixAdapter.ConfigTotal(it.categoryName ?: "", it)
                configTotal.titleInfoDesc = it.notes ?: ""

                val innerItemList = mutableListOf<SkuConfigItem>()
                // Null entries from the response list are dropped before the items are shown.
                innerItemList.addAll(it.list.filterNotNull())
                configTotal.configs = innerItemList
                resultList.add(configTotal)
            }
        }

        return gcodeDataBind to resultList
    }

    // 生成切换规格的请求参数
    private fun getSwitchDataByCondition(sku: SKU, skuConfigItem: SkuConfigItem): String? {

        // 点击不可选项时只提交当前点击的属性
        if (skuConfigItem.isDisable) {
            // Example: clicking disabled "Red" under "Color" sends only {"Color":"Red"} and drops
            // the other choices.
            val selectConfigResult = mutableMapOf<String, String>().apply {
                put(sku.categoryName ?: "", skuConfigItem.name ?: "")
            }
            return Gson().toJson(selectConfigResult) ?: ""
        }

        // 已选中的项不需要切换
        if (skuConfigItem.isChoose) {
            return null
        }

        // 带上没切换之前的原配置信息衔接
        val selectResult = getFullSwitchData(sku.categoryName ?: "")
        selectResult[sku.categoryName ?: ""] = skuConfigItem.name ?: ""

        return Gson().toJson(selectResult) ?: ""
    }


    // 获取基础sku配置信息
    private fun getFullSwitchData(skipCategoryName: String): MutableMap<String, String> {
        // Collects the chosen item name of every category except the skipped one. Unchosen items
        // and blank names are ignored, and if one category has several chosen items, the last one
        // wins.
        val selectConfigResult = mutableMapOf<String, String>()

        mGoodsSku?.data?.forEach {
            if (it.categoryName == skipCategoryName) {
                return@forEach
            }
            it.list.filterNotNull().forEach same@{ configItem ->
                if (!configItem.isChoose) {
                    return@same
                }
                configItem.name?.let { name ->
                    if (name.isEmpty()) return@let
                    selectConfigResult[it.categoryName ?: ""] = name
                }
            }
        }
        return selectConfigResult
    }


    // 获取地址信息
    private suspend fun getAddressDisplay(addressId: String?): AiGoodsFixAdapter.AddressItem {
        val mAddressItem =
            AiGoodsFixAdapter.AddressItem()
        if (addressId.isNullOrEmpty()) {
            mAddressItem.noAddress = true
        } else {
            // Only the fixed first page of at most 40 addresses is searched, and it is matched on
            // the id field, not addressId.
            val mAddressData = AddressRepository.getInstance().getAddressListV3("1", "SH", 1, 40)
            mAddressData.addressInfo.address.firstOrNull { it.id == addressId }.let {
                // The four region code fields are joined without separators, and the address text
                // is appended after them.
                val mAddressPre = valueOrEmpty(it?.provinceCode).plus(valueOrEmpty(it?.cityCode))
                    .plus(valueOrEmpty(it?.countyCode)).plus(valueOrEmpty(it?.townshipCode))
                if (it != null) {
                    mAddressItem.noAddress = false
                    mAddressItem.id = it.id
                    mAddressItem.addressId = it.addressId
                    mAddressItem.userAddress = mAddressPre.plus(it.address)
                    mAddressItem.userName = it.name
                    mAddressItem.userPhone = it.mobile
                    mAddressItem.oriData = it
                } else {
                    mAddressItem.noAddress = true
                }
            }
        }
        return mAddressItem
    }

    // 更新订单是否为标品
    private suspend fun judgeOrderIsStandard(gcode: String): Boolean {
        mStandardCodePair = gcode to AgentRepository.getInstance().checkIsStandard(
            gcode
        )
        return true
    }

    // 获取支付数据
    private suspend fun getPayData(f: String?): AiGoodsFixAdapter.PayTotalItem? {
        val payTotalItem =
            AiGoodsFixAdapter.PayTotalItem()
        payTotalItem.payDesc = "选择支付"

        var finalF = f
        if (finalF.isNullOrEmpty()) {
            // 坑：初次mf会为空，进入下次就不为空了
            val gcodeInfoMap = AgentRepository.getInstance().getFaId(nGoodsCode)
            gcodeInfoMap[nGoodsCode]?.let {
                finalF = it.fabaseinfoesID
                mFaid = finalF
            }
        }

        if (finalF.isNullOrEmpty()) {
            mPayWaySubmitCode = null
            return null
        }

        //走到这里  finalF用于处理之前数据获取,若f变化会去获取新的
        if (finalF == mPayDataBindToFaid && mPayTotalItem != null) {
            return mPayTotalItem!!
        }
        // The code is cleared before the loop so the fallback below can tell whether the server
        // marked any channel as selected.
        mPayWaySubmitCode = null
        val mQuickCashier =
            AgentRepository.getInstance().quickCashier(finalF!!)
        mPayDataBindToFaid = finalF

        // innerItem
        val innerPayList = mutableListOf<AiGoodsFixAdapter.PayTotalItem.PayInnerItem>()
        mQuickCashier.platPayChannelList.forEach {
            val payInnerItem: AiGoodsFixAdapter.PayTotalItem.PayInnerItem =
                AiGoodsFixAdapter.PayTotalItem.PayInnerItem()
            payInnerItem.payName = it.name ?: ""
            // Any non-zero selected marks the channel as selected. If several are marked, the last
            // one sets the submit code.
            payInnerItem.isSelected = it.selected != 0
            payInnerItem.payDesc = it.message ?: ""
            payInnerItem.icon = it.icon ?: ""
            payInnerItem.code = it.code
            if (payInnerItem.isSelected) {
                mPayWaySubmitCode = it.code
            }
            innerPayList.add(payInnerItem)
        }
        payTotalItem.list = innerPayList

        // 根据默认选中设置支付方式默认值
        val innerList = payTotalItem.list
        if (mPayWaySubmitCode == null) {
            if (!innerList.isNullOrEmpty()) {
                // 如果没有默认选中的 就默认第一个
                innerList[0].isSelected = true
                mPayWaySubmitCode = innerList[0].code
            }
        }
        return payTotalItem
    }

    // 获取选中的优惠数据 初始化 或者 切换配置后顺带需要
    private suspend fun getInfo(dialogId: String) {
        val mInfo = AgentRepository.getInstance().getInfo(dialogId)
        val infoDataBean = InfoData()
        mInfoData = infoDataBean

        // 乐豆抵扣
        val leBeanEntity = mInfo.preOrderInfo.statistics?.leBeanDiscount
        // A showAmount that is not a number is logged and treated as 0.
        val beanShow = try {
            leBeanEntity?.showAmount?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            Logger.error(TAG, "leBeanDiscount parseInt error", e)
            0
        }
        val proportion = mInfo.preOrderInfo.leBeanApiVo?.proportion ?: 0
        // Example: a showAmount of "5" and a proportion of 100 give "500". A missing proportion
        // gives "0".
        infoDataBean.currentLeBean = (beanShow * proportion).toString()

        // 限时红包
        val rdMoneyEntity = mInfo.preOrderInfo.statistics?.timeLimitedRedPocket
        infoDataBean.currentUseCheapRdMoney = rdMoneyEntity?.showAmount

        // 支付方式，仅在初始商品时保存
        if (mInitgCode == nGoodsCode) {
            // Null entries are dropped, and the list is bound to the current goods code.
            mQuickPayWayList = nGoodsCode to mInfo.preOrderInfo.quickCashierVoList.orEmpty().filterNotNull()
            infoDataBean.quickPayWay = mQuickPayWayList
        }

        // 优惠券
        val couponListResultVo = mInfo.preOrderInfo.couponListResultVo
        val selectedCouponIds = couponListResultVo?.selectedCouponIds
        // Example: "a,,b" splits into a, an empty entry and b, and the empty one is dropped. An
        // empty string yields no coupons and does not fall back to the default list.
        val couponListResult = selectedCouponIds?.split(",")
        val couponResult = mutableListOf<String>()
        // 已选优惠券或无可选优惠券（用户）
        if (couponListResult != null) {
            couponListResult.forEach {
                if (it.isNotEmpty()) {
                    couponResult.add(it)
                }
            }
        } else {
            // 无明确指定优惠券（系统默认）
            couponListResultVo?.availableList?.forEach {
                if (it.selectedState == 1) {
                    couponResult.add((it.id))
                }
            }
        }
        infoDataBean.selectCouponList = couponResult

        // OMO Data
        val item = mInfo.preOrderInfo.checkOutCart?.vendors?.firstOrNull()?.sorted?.firstOrNull()
        val omoInfo =
            item?.item?.attributes?.omoStockInfo
        val materialCode = item?.item?.materialCode

        // Omo mode needs omoType "1" or "2" and stock info on the first sorted item of the first
        // vendor. Anything else turns omo mode off.
        if (!mInfo.omoType.isNullOrEmpty() && (mInfo.omoType == "1" || mInfo.omoType == "2") && omoInfo != null) {
            omoType = mInfo.omoType
            mIsOmo = true
            mOmoDataItem = AiGoodsFixAdapter.OmoItem().apply {
                this.omoType = mInfo.omoType
                omoIcon = valueOrEmpty(omoInfo.image)
                omoStoreName = valueOrEmpty(omoInfo.storeName)
                omoStoreAddress = omoInfo.storeAddress

                // For pickup, the consignee comes from the pickup info. If the name is still
                // blank, the store's pickup name fills it. The phone has no such fallback.
                if (mInfo.omoType == "1") {
                    // 自提
                    if (mInfo.preOrderInfo.omoPickUpInfo != null) {
                        personName = valueOrEmpty(mInfo.preOrderInfo.omoPickUpInfo?.omoConsigneeName)
                        personPhone = valueOrEmpty(mInfo.preOrderInfo.omoPickUpInfo?.omoConsigneeMobile)
                    }

                    // 取件人姓名为空时使用门店信息中的提货人
                    if (personName.isEmpty()) personName = valueOrEmpty(omoInfo.pickupName)
                }

                this.materialCode = materialCode
                oriData = omoInfo
            }
        } else {
            mIsOmo = false
            mOmoDataItem = null
        }
    }
}
