/*
 * Turns the paged AI order-list response into display items for AiOrderListDialog and sends them
 * out as OrderListState. handleUiEvent routes the init and refresh/load-more events into
 * getOrderListData, which resets or advances mPageNum, calls AgentRepository inside launch and
 * builds one AiGoodsItem per returned order. mPageNum is the state shared between calls, and mData
 * supplies the filter arguments; mData may stay null, in which case every filter is sent as null.
 * onComplete dispatches FinishLoadingOrRefreshState after the list or the error message.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.google.gson.Gson
import com.lenovo.club.app.ai.bean.OrderListJsData
import com.lenovo.club.app.ai.dialog.AiOrderListDialog
import com.lenovo.club.app.page.mall.order.OrderRemindTime
import com.lenovo.club.app.service.agent.model.OmoListItemInfo
import com.lenovo.club.app.service.agent.model.PresellItem
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TimeToolUtil
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

/**
 * @desc AI中台_订单列表弹框内部类的viewmodel
 */
class AiPageOrderListViewModel :BaseViewModel<OrderListEvent, OrderListState>() {
    /**
     * Page number sent with the next request: reset to 1 on init or refresh, incremented on
     * load-more, and decremented again when a load-more fails while above 1.
     */
    private var mPageNum = 1 //加载页码
    val mPageSize =  5 //分页大小

    //api参数
    var mData : OrderListJsData? = null

    /**
     * Only InitDataEvent and GetListData start a request; any other event is ignored.
     */
    override fun handleUiEvent(event: OrderListEvent) {
        when(event){
            is OrderListEvent.InitDataEvent -> { //初始化数据
                // Init passes false for refresh and load-more, so it resets the page to 1 and
                // shows the loading state without advancing.
                getOrderListData(true,false,false)
            }
            is OrderListEvent.GetListData -> { //刷新或加载更多
                getOrderListData(false, event.isRefresh, event.isLoadMore)
            }
            else -> {}
        }
    }

    /**
     * 获取订单列表内容
     */
    private fun getOrderListData(isInit: Boolean,isRefresh: Boolean,isLoadMore: Boolean) {
        // Only the init path toggles LoadingState; refresh and load-more rely on
        // FinishLoadingOrRefreshState instead.
        if (isInit)dispatchUiStateOut(OrderListState.LoadingState(true))
        // If refresh and load-more were both true, the page is first reset to 1 and then
        // incremented, so page 2 is requested.
        if (isRefresh || isInit) {
            mPageNum = 1
        }
        if (isLoadMore) {
            // Load-more advances the page before the request is sent, so the request asks for the
            // next page; onError moves it back if the request fails.
            mPageNum++
        }
        // Items are built and dispatched inside onRequest, so a failure anywhere in the mapping
        // below is reported through onError rather than as a partial list.
        launch(
            onRequest = {
                val msg = AgentRepository.getInstance().getAiOrderList(
                    pageSize = mPageSize,
                    pageNum = mPageNum,
                    orderStatus = mData?.orderStatus,
                    fromDate = mData?.fromDate,
                    orderMainCode = mData?.orderMainCode,
                    toDate = mData?.toDate
                )
                val listData = mutableListOf<AiOrderListDialog.AiGoodsItem>()
                msg.datas?.forEach {
                    // One item is built per order in msg.datas; a null datas list yields an empty
                    // list, which is still dispatched.
                    val aiGoodsItem = AiOrderListDialog.AiGoodsItem()
                    //----------处理omo的数据
                    if (it.omoInfo != null && it.omoInfo!!.isJsonObject) {
                        var omoItem: OmoListItemInfo? = null
                        try {
                            // A parse failure is only logged and leaves omoItem null, so the item
                            // carries no store name or OMO type.
                            omoItem = Gson().fromJson(it.omoInfo, OmoListItemInfo::class.java)
                        } catch (e: Exception) {
                            Logger.error(TAG, e.message)
                        }

                        //根据订单的配送方式区分omo类型
                        omoItem?.let { info ->
                            aiGoodsItem.omoStoreName = info.omoStoreName
                            // deliverGoodsType "7" maps to omoType "1" and "6" to "2"; any other
                            // value leaves omoType null.
                            aiGoodsItem.omoType = when(it.deliverGoodsType){
                                "7" -> "1"
                                "6" -> "2"
                                else ->null
                            }
                        }
                    }

                    aiGoodsItem.apply {
                        orderCode = it.orderCode
                        productStatus = it.statusCodeDesc
                        createTime = it.createTime
                    }

                    //金额处理
                    val title  = StringBuilder() //标题
                    val price  =StringBuilder() //价格
                    // Stays null when presell is absent, not a JSON object or fails to parse,
                    // which sends the order to the plain amountMoney pricing below.
                    var presellItem: PresellItem? = null
                    if (it.presell != null && it.presell!!.isJsonObject) {
                        try {
                            presellItem = Gson().fromJson(it.presell, PresellItem::class.java)
                        } catch (e: Exception) {
                            Logger.error(TAG, e.message)
                        }
                    }
                    if (presellItem != null) {//使用预售定金和尾款的金额逻辑
                        val pItem = presellItem
                        // payStatus "0" shows the deposit, "2" shows the remaining payment, and
                        // any other status shows deposit plus remainder.
                        when (it.payStatus) {
                            "0"  -> { //待付款,应付定金
                                price.append("￥").append(valueOrEmpty(pItem.deposit?.amount))
                                title.append("定金应付")
                            }

                            "2"  -> { //待支付尾款,这里有三种显示状态
                                if (pItem.displayTail ==1) { //1时，需要判断当前时间是否已到尾款支付时间
                                    val timeFormat = valueOrEmpty(it.tenant.timeFormat)
                                    val targetTime = pItem.tailTime?:""
                                    // An empty tailTime counts as already reached, so the
                                    // remaining amount is shown.
                                    val isGtTargetTime=  if (targetTime.isEmpty()){
                                        true
                                    }else{
                                        val targetDate = TimeToolUtil.strToDate(targetTime, timeFormat)
                                        // If the string does not parse to a date, the target falls
                                        // back to 0, so the tail time is treated as passed
                                        // whenever currentTime is positive.
                                        OrderRemindTime.getInstance().currentTime > (targetDate?.time?:0)
                                    }
                                    //当前时间是否大于规定时间
                                    if (isGtTargetTime){ //大于的话，就支持付款
                                        price.append("￥").append(valueOrEmpty(pItem.restPayment?.amount))
                                        title.append("尾款应付")
                                    }else{ //不大于-显示待公布
                                        price.append("待公布")
                                        title.append("尾款应付")
                                    }

                                } else { //显示支付尾款
                                    price.append("￥").append(valueOrEmpty(pItem.restPayment?.amount))
                                    title.append("尾款应付")
                                }
                            }

                            else -> { //已付款,显示定金+尾款
                                title.append("实付款")
                                // Amounts arrive as strings; for example "100" and "899.5" sum to
                                // 999.5f before formatting, while any unparseable amount turns the
                                // whole total into 0.
                                val total = try {
                                    (pItem.deposit?.amount?.toFloat() ?: 0.0f) + (pItem.restPayment?.amount?.toFloat() ?: 0.0f)
                                }catch (_: NumberFormatException) {
                                    0.0f
                                }
                                price.append("￥").append(StringUtils.getDisplayValue(total.toString()))
                            }
                        }
                    } else { //预售没有-使用原始金额数据
                        // Both branches show the same amountMoney value; only the title depends on
                        // whether payStatus is "0".
                        if (it.payStatus == "0") {
                            price.append("￥").append(valueOrEmpty(it.amountMoney?.amount?.toString()))
                            title.append("应付金额")
                        } else {
                            price.append("￥").append(valueOrEmpty(it.amountMoney?.amount?.toString()))
                            title.append("实付款")
                        }
                    }

                    //3.1判断是否存在联想币,如存在，联动修改价格
                    val aiPrice = price
                    var realPriceStr = aiPrice.toString()  //初始化值

                    // Example: price "￥0.00" with 200 coins and description D becomes
                    // "￥0.00+200D", and stripping "￥0.00+" leaves "200D"; a non-zero price such as
                    // "￥10" becomes "￥10+200D".
                    if (it.virtualCoin > 0){
                        val oldPrice = realPriceStr
                        val rStr = "+${it.virtualCoin}${it.virtualCoinTypeDesc}"

                        //金额为0时只显示联想币
                        realPriceStr = if (oldPrice == "￥0" || oldPrice == "￥0.0" || oldPrice == "￥0.00"){
                            (oldPrice + rStr).replace("￥0.00+", "").replace("￥0.0+", "").replace("￥0+", "")
                        }else{
                            oldPrice + rStr
                        }
                    }

                    // The built string is stored directly; callers receive the currency mark,
                    // "待公布" or the coin suffix exactly as assembled above.
                    aiGoodsItem.productPrice = realPriceStr

                    //3.2价格标题
                    aiGoodsItem.productPricePre =title.toString()

                    // When several products have isMainSku "1", the last one's fields win; with
                    // none, the item keeps no product name, image, spec or count.
                    it.products.forEach { product ->
                        //是否是主商品
                        if (product.isMainSku == "1") {
                            aiGoodsItem.apply {
                                productDesc = product.gspecStr
                                productNum = product.productNumber
                                productName = product.productName
                                productImageUrl = product.productPhoto
                            }
                        }
                    }
                    listData.add(aiGoodsItem)
                }
                if (isInit)dispatchUiStateOut(OrderListState.LoadingState(false))
                dispatchUiStateOut(OrderListState.ShowOrderList(isInit,isRefresh,isLoadMore,listData))
            },
            onError = { _, error ->
                if (isLoadMore && mPageNum > 1) mPageNum--
                if (isInit)dispatchUiStateOut(OrderListState.LoadingState(false,true))
                dispatchUiStateOut(OrderListState.ShowMessage(error.errorMessage ?: "",false))
            },
            onComplete = {
                dispatchUiStateOut(OrderListState.FinishLoadingOrRefreshState)
            }
        )
    }
}
