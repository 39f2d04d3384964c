/*
 * Turns an AI order-detail response into an ordered list of AiOrderDetailDialog.DetailData rows
 * for the order dialog. A RequestDataEvent makes the view model fetch the order named by
 * orderMainCode through AgentRepository. genAccordingToType then picks the virtual-charge builder
 * or the standard builder, and the resulting list is pushed out as an OrderDetailState between two
 * loading states. Both builders call shared helpers for products, invoice and order info, and both
 * end with a price group. Rows are added in display order, so moving a call moves that section in
 * the dialog.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog
import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog.CommonTopInfoData
import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog.DetailData
import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog.SampleItemCombineData
import com.lenovo.club.app.page.mall.order.detail.OrderUtil
import com.lenovo.club.app.service.agent.model.AiOrderDetailData
import com.lenovo.club.app.service.agent.model.FuLuCardItem
import com.lenovo.club.app.service.agent.model.PayItem
import com.lenovo.club.app.service.agent.model.ProductDetail
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageOrderDetailViewModel : BaseViewModel<DetailEvent, DetailState>() {

    /**
     * Must be set before RequestDataEvent is sent, because the event carries no order code and the
     * request reads this field.
     */
    var orderMainCode = ""

    /**
     * Every other event is ignored, and each RequestDataEvent starts a new request with the
     * current orderMainCode.
     */
    override fun handleUiEvent(event: DetailEvent) {
        if (event is DetailEvent.RequestDataEvent) {
            getOrderDetailData(orderMainCode)
        }
    }

    private fun getOrderDetailData(orderMainCode: String) {
        // LoadingState(true) goes out before the request starts. onComplete later sends
        // LoadingState(false, ...) with the negation of the value that launch passes to it.
        dispatchUiStateOut(DetailState.LoadingState(true))
        // The repository call uses fixed shopId, terminal and aim values, so only the order code
        // varies. The list is built and dispatched in the same block, so OrderDetailState goes out
        // only when the fetch and the build both finish without throwing.
        launch(
            onRequest = {
                val orderDetailResponse = AgentRepository.getInstance().getAiOrderDetail(shopId = 1, terminal = 3, orderMainCode = orderMainCode, aim = "info")
                val lisData = genAccordingToType(orderDetailResponse.res)
                dispatchUiStateOut(
                    DetailState.OrderDetailState(lisData)
                )
            },
            onComplete = {
                dispatchUiStateOut(DetailState.LoadingState(false, !it))
            }
        )
    }

    /**
     * 根据类型生成详情的数据
     */
    fun genAccordingToType(res: AiOrderDetailData): List<AiOrderDetailDialog.DetailData> {
        val lisData = listOf<AiOrderDetailDialog.DetailData>()
        // Only the virtualChargeOrder flag is checked here; deliverGoodsType is examined later
        // inside the standard builder.
        if (res.virtualChargeOrder) {
            return genVirtualDisplayData(res)
        }
        //其他类型默认按标准类型的订单处理
        return genStandardDisplayData(res)
    }

    /**
     * 虚拟商品订单
     */
    private fun genVirtualDisplayData(oriData :AiOrderDetailData): List<AiOrderDetailDialog.DetailData> {
        // Sections are appended in display order: top tip, recharge account, main product, one
        // group per card, invoice, order info, delivery method, and the price group last.
        val lisData = mutableListOf<AiOrderDetailDialog.DetailData>()
        /**
         * fuLuCardInfos：充值卡信息数组，每项包含 cardNumber、cardPwd、cardExpirationDate
         */
        val gson = Gson()
        // Cards are parsed only when fuLuCardInfos is a non-empty JSON array. A missing, non-array
        // or empty value leaves arrayFuluCardInfo null, and no card groups are added below.
        val arrayFuluCardInfo =  if(oriData.fuLuCardInfos != null && oriData.fuLuCardInfos!!.isJsonArray && !oriData.fuLuCardInfos!!.asJsonArray.isEmpty) gson.fromJson(
            oriData.fuLuCardInfos,
            Array<FuLuCardItem>::class.java
        ) else null

        //融合顶部订单操作提示
        val topTip = DetailData(3)
        // This tip uses CommonTopInfoData(0) with secondJump off and sets only firstText, unlike
        // the standard builder's multi-product tip, which sets a second text and an order code.
        topTip.commonTip = CommonTopInfoData(0).apply{
            secondJump = false
            firstText =
                "非实物交付请参看商品详情页面服务说明为准"
        }
        lisData.add(topTip)
        //充值账号
        val phoneDisplay = !oriData.rechargeAccount.isNullOrEmpty()
        // The account row, DetailData(4), is added only for a non-null, non-empty rechargeAccount,
        // which also keeps the !! below from failing.
        if (phoneDisplay) {
            val filedTip = DetailData(4).apply {
                chargeTipText = "充值账号"
                chargeTipPhone = oriData.rechargeAccount!!
            }
            lisData.add(filedTip)
        }
        // genGoodsDisplayData runs with its default onlyDisplayMain = true, so only the first
        // product is shown even when products holds several.
        val productData = genGoodsDisplayData(oriData.products)
        lisData.addAll(productData)

        //中间信息 商品订单支持具有多个充值卡
        arrayFuluCardInfo?.run {
            var infoIndex = 0
            arrayFuluCardInfo.forEach {
                infoIndex += 1
                val detailFirst = DetailData(2).apply {
                    // infoIndex counts from 1, so two cards get the titles 序号1 and 序号2. With a
                    // single card, groupTitle is left null.
                    groupTitle = if (arrayFuluCardInfo.size > 1) "序号${infoIndex}" else null
                    needBottomLineView = false
                }

                val samplePairList = mutableListOf<SampleItemCombineData>()
                // The card number and password rows both carry a copy button with actionType 0 and
                // are told apart by actionSubType. All three rows pass 6 as the third constructor
                // argument.
                samplePairList.add(SampleItemCombineData("充值卡号", it.cardNumber.valueOrEmpty(),6).apply {
                    needActionBtn = true
                    actionBtnText = "复制"
                    actionType = 0
                    actionSubType = "card"
                })

                // The password row passes an empty visible value and keeps the real password in
                // hideValue with isHideValue set, so the password is not placed in the value
                // field.
                samplePairList.add(SampleItemCombineData("充值密码", "",6).apply {
                    needActionBtn = true
                    isHideValue = true
                    hideValue = it.cardPwd.valueOrEmpty()
                    actionBtnText = "复制"
                    actionType = 0
                    actionSubType = "password"
                })
                samplePairList.add(SampleItemCombineData("有效期至", it.cardExpirationDate.valueOrEmpty(),6))

                detailFirst.samplePairList = samplePairList
                lisData.add(detailFirst)
            }
        }

        //发票
        val invoiceData = genInvoiceDisplayData(oriData)
        lisData.add(invoiceData)
        //订单信息
        val orderInfo = genOrderInfoData(oriData)
        lisData.add(orderInfo)
        //配送
        if(!oriData.deliverGoodsTypeDesc.isNullOrEmpty()) {
            // This group is added only when deliverGoodsTypeDesc is non-empty, which also keeps
            // the !! inside from failing.
            val detailThi = DetailData(2).apply {
                samplePairList = listOf(
                    SampleItemCombineData("配送方式", oriData.deliverGoodsTypeDesc!!)
                )
            }
            lisData.add(detailThi)
        }

        //支付
        val detailFor = DetailData(2)
        // The virtual price group has no freight row. It lists the goods amount, an optional
        // discount and an optional payable or paid total.
        val priceSamplePairList = mutableListOf<SampleItemCombineData>()
        // The plain text joins the fullwidth ￥ sign with the amount's toString. priceSpannable
        // holds a styled form from OrderUtil.betterPrice, sized by R.dimen.space_12.
        val productPriceText = "\uFFE5" +oriData.costItem.amount
        val productPriceData = SampleItemCombineData("商品金额  ", productPriceText,1).apply {
            priceSpannable = OrderUtil.betterPrice(oriData.costItem.amount.toString(),AppContext.context().resources.getDimensionPixelOffset(R.dimen.space_12))
            needMiddleDot = false
        }

        priceSamplePairList.add(productPriceData)

        // The discount row appears only when giveawayTotal is non-null, and its amount is
        // formatted into order_detail_fee_amount_minus.
        oriData.giveawayTotal?.run {
            val yourFormattedString = String.format(AppContext.context().getString(R.string.order_detail_fee_amount_minus), this.amount.toString())
            val moneyActText = yourFormattedString
            val productPriceData = SampleItemCombineData("优惠  ", moneyActText,3).apply {
                needMiddleDot = false
            }
            priceSamplePairList.add(productPriceData)
        }

        // A null payStatus drops the total row. payStatus "0" picks the should-pay label, and any
        // other value picks the have-paid label. A null amountMoney or amount is formatted as an
        // empty string, but the row is still added.
        oriData.payStatus?.let {
            val text = if (it == "0") AppContext.context().getString(R.string.order_detail_order_should_pay) else AppContext.context().getString(R.string.order_detail_order_have_paid)
            val money = oriData.amountMoney?.amount?.toString().valueOrEmpty()
            val yourFormattedString = String.format(AppContext.context().getString(R.string.have_unit_money), money)
            val productPriceData = SampleItemCombineData(text, yourFormattedString,4).apply {
                needMiddleDot = false
            }
            priceSamplePairList.add(productPriceData)
        }
        detailFor.samplePairList = priceSamplePairList
        detailFor.needBottomLineView = false
        lisData.add(detailFor)

        return lisData
    }

    /**
     * 标准类型订单数据构造(非虚拟商品)
     */
    private fun genStandardDisplayData(res: AiOrderDetailData): List<AiOrderDetailDialog.DetailData> {
        // Standard sections in display order: an optional multi-product tip, address and store
        // blocks depending on deliverGoodsType, main product, invoice, order info, delivery
        // method, then the price group.
        val lisData = mutableListOf<AiOrderDetailDialog.DetailData>()

        // The tip appears only for more than one product. totalNum sums each productNumber, and
        // values that fail toInt are logged and skipped, so "2", "x" and "1" give 3.
        if (res.products.size > 1) {
            var totalNum = 0
            res.products.forEach {
                try {
                    totalNum += it.productNumber.toInt()
                } catch (e: NumberFormatException) {
                    Logger.error(e.message)
                }
            }
            val topTip = DetailData(3)
            topTip.commonTip = CommonTopInfoData(1).apply {
                secondJump = true
                firstText = "本订单包含${totalNum}件商品"
                secondText = "查看多品详情>"
                // orderCode is taken from this view model's orderMainCode field as it stands when
                // the list is built, not from res.
                orderCode = orderMainCode
            }
            lisData.add(topTip)
        }

        // Any deliverGoodsType other than "7" gets the address block. Type "6" therefore gets both
        // the address block and the store block below, while "7" gets the store and QR blocks
        // instead of an address.
        val isDelivery = res.deliverGoodsType != "7"
        val addressInfo = res.deliveryAddressInfo
        if (isDelivery) {
            val deliveryData = AiOrderDetailDialog.DetailData(0)
            // The address parts are concatenated with no separators. The optional parts go through
            // valueOrEmpty, and shipAddr is appended as it is.
            deliveryData.addressDetail = addressInfo.deliverAreaName.valueOrEmpty() +
                    addressInfo.shipCity.valueOrEmpty() +
                    addressInfo.deliverCounty.valueOrEmpty() +
                    addressInfo.shipArea.valueOrEmpty() + addressInfo.shipAddr
            deliveryData.addressName = addressInfo.shipName.valueOrEmpty()
            deliveryData.addressPhone = addressInfo.shipMobile.valueOrEmpty()
            lisData.add(deliveryData)
        }
        //门店核销
        if (res.deliverGoodsType == "7" || res.deliverGoodsType == "6") {
            val omoStoreData = genOmoStoreArea(res)
            lisData.add(omoStoreData)
            // Only type "7" adds the QR code block, placed right after the store block.
            if(res.deliverGoodsType == "7") {
                val omoCodeData = genOmoCodeArea(res)
                lisData.add(omoCodeData)
            }
        }

        //商品列表
        val products = res.products
        val productData = genGoodsDisplayData(products)
        lisData.addAll(productData)
        //发票数据
        val invoiceData = genInvoiceDisplayData(res)
        lisData.add(invoiceData)
        //订单信息
        val orderInfo = genOrderInfoData(res)
        lisData.add(orderInfo)
        if(!res.deliverGoodsTypeDesc.isNullOrEmpty()) {
            val detail = DetailData(2).apply {
                samplePairList = listOf(
                    SampleItemCombineData("配送方式", res.deliverGoodsTypeDesc!!)
                )
            }
            lisData.add(detail)
        }

        //商品金额、运费、优惠、支付时间
        val detailFor = DetailData(2)
        val priceSamplePairList = mutableListOf<SampleItemCombineData>()
        val productPriceTitle = "商品金额  "
        val productPriceText = "\uFFE5" +res.costItem.amount
        val productPriceData = SampleItemCombineData(productPriceTitle, productPriceText,1).apply {
            priceSpannable = OrderUtil.betterPrice(res.costItem.amount.toString(),AppContext.context().resources.getDimensionPixelOffset(R.dimen.space_12))
            needMiddleDot = false
        }
        priceSamplePairList.add(productPriceData)
        // Freight is shown only when freight is non-null and the string form of its amount is
        // non-empty. The virtual builder never adds this row.
        if (res.freight != null) {
            if (res.freight!!.amount.toString().isNotEmpty()) {
                val freightValue = res.freight!!.amount.toString()
                val yourFormattedString = String.format(AppContext.context().getString(R.string.order_detail_fee_amount_plus), freightValue)
                val freightText = yourFormattedString
                val freightData = SampleItemCombineData("运费  ", freightText,2).apply {
                    needMiddleDot = false
                }
                priceSamplePairList.add(freightData)
            }
        }

        res.giveawayTotal?.run {
            val yourFormattedString = String.format(AppContext.context().getString(R.string.order_detail_fee_amount_minus), this.amount.toString())
            val moneyActText = yourFormattedString
            val productPriceData = SampleItemCombineData("优惠  ", moneyActText,3).apply {
                needMiddleDot = false
            }
            priceSamplePairList.add(productPriceData)
        }

        res.payStatus?.let {
            val text = if (it == "0") AppContext.context().getString(R.string.order_detail_order_should_pay) else AppContext.context().getString(R.string.order_detail_order_have_paid)
            val money = res.amountMoney?.amount?.toString().valueOrEmpty()
            val yourFormattedString = String.format(AppContext.context().getString(R.string.have_unit_money), money)
            val productPriceData = SampleItemCombineData(text, yourFormattedString,4).apply {
                needMiddleDot = false
            }
            priceSamplePairList.add(productPriceData)
        }
        detailFor.samplePairList = priceSamplePairList
        detailFor.needBottomLineView = false
        lisData.add(detailFor)
        return lisData
    }

    /**
     * 线下门店核销方式提货地址（自提、零售）
     */
    private fun genOmoStoreArea(res: AiOrderDetailData): AiOrderDetailDialog.DetailData {
        val omoStoreData = AiOrderDetailDialog.DetailData(6)
        // Called only for types "6" and "7": "7" yields OmoData(0), and any other value yields
        // OmoData(1). Name and phone come from deliveryAddressInfo, and omoInfo is passed through
        // as it is.
        val omoType = if (res.deliverGoodsType != "7") 1 else 0
        val omoStoreArea = AiOrderDetailDialog.OmoData(omoType)
        omoStoreArea.omoPersonName = res.deliveryAddressInfo.shipName.valueOrEmpty()
        omoStoreArea.omoPersonPhone = res.deliveryAddressInfo.shipMobile.valueOrEmpty()
        omoStoreArea.omoOriInfoData = res.omoInfo
        omoStoreData.omoData = omoStoreArea
        return omoStoreData
    }

    /**
     * 零售核销二维码信息
     */
    private fun genOmoCodeArea(res: AiOrderDetailData): AiOrderDetailDialog.DetailData {
        // pickupQRCodeUrl is stored as it is on an OmoData(0) inside a DetailData(5).
        val qrCode = res.pickupQRCodeUrl
        val omoCodeData = AiOrderDetailDialog.DetailData(5)
        val omoCodeArea = AiOrderDetailDialog.OmoData(0)
        omoCodeArea.pickupQrCode = qrCode
        omoCodeData.omoData = omoCodeArea
        return omoCodeData
    }

    /**
     * 商品列表
     */
    private fun genGoodsDisplayData(products: List<ProductDetail>,onlyDisplayMain:Boolean = true): MutableList<AiOrderDetailDialog.DetailData> {
        val lisData = mutableListOf<AiOrderDetailDialog.DetailData>()
        val currencyChar: String = "\uFFE5"
        // 如果需要仅显示主商品，获取主商品数据并构造 DetailData 对象
        if (onlyDisplayMain) {
            // With onlyDisplayMain set, only the first product is mapped, and an empty list gives
            // an empty result. Otherwise every product is mapped in order.
            if (products.isNotEmpty()) {
                val product = products[0]
                val productPhoto = product.productPhoto
                val imageUrl = if (productPhoto.startsWith("http")) productPhoto else "https:$productPhoto"
                val detailData = AiOrderDetailDialog.DetailData(1).apply {
                    goodsName = product.productName
                    goodsPic = imageUrl
                    orderGoodsNum = product.productNumber
                    // The ￥ prefix is added only when paySubtotal.currencyCode is "CNY". The
                    // amount text comes from StringUtils.getDisplayValue1 in both goodsPrice and
                    // orderPriceDesc.
                    goodsPrice = "${if(product.paySubtotal.currencyCode == "CNY") currencyChar else ""}${StringUtils.getDisplayValue1(product.paySubtotal.amount.toString())}"
                    orderPriceDesc = OrderUtil.betterPrice(StringUtils.getDisplayValue1(product.paySubtotal.amount.toString()), AppContext.context().resources.getDimensionPixelOffset(R.dimen.space_10))
                }
                lisData.add(detailData)
            }
        } else
        // 遍历商品列表构造 DetailData 对象
        for (it in products) {

            // 拼接完整的商品图片 URL
            var imageUrl = it.productPhoto
            if (!imageUrl.startsWith("http")) {
                imageUrl = "https:$imageUrl"
            }
            val detailData = AiOrderDetailDialog.DetailData(1).apply {
                goodsName = it.productName
                goodsPic = imageUrl
                orderGoodsNum = it.productNumber
                goodsPrice = "${if(it.paySubtotal.currencyCode == "CNY") currencyChar else ""}${StringUtils.getDisplayValue1(it.paySubtotal.amount.toString())}"
                // In this full-list branch, orderPriceDesc is built from agentPrice, while
                // goodsPrice and the main-only branch use paySubtotal.
                orderPriceDesc = OrderUtil.betterPrice(StringUtils.getDisplayValue1(it.agentPrice.amount.toString()), AppContext.context().resources.getDimensionPixelOffset(R.dimen.space_10))
            }
            lisData.add(detailData)
        }

        return lisData
    }

    /**
     * 发票数据
     */
    private fun genInvoiceDisplayData(res: AiOrderDetailData): AiOrderDetailDialog.DetailData {
        val detailSec = AiOrderDetailDialog.DetailData(2)
        // 创建发票数据的 SamplePairList 列表
        val invoiceSamplePairList = mutableListOf<SampleItemCombineData>()

        //门店自提或零售
        if (res.deliverGoodsType == "7" || res.deliverGoodsType == "6") {
            // For types "7" and "6", the group holds one fixed row and none of the tax fields are
            // read.
            invoiceSamplePairList.add(SampleItemCombineData("发票", "请联系发货门店开具发票"))
        } else {
            // Each row appears only when its gating field is non-empty, and the gating field is
            // not always the one displayed: taxType gates the invoiceType row, and taxCompanyType
            // gates the vatHeader row. If every field is empty, the group is still returned with
            // an empty list.
            if (!res.taxType.isNullOrEmpty()) {
                invoiceSamplePairList.add(SampleItemCombineData("发票类型", res.invoiceType))
            }
            if (!res.taxCompanyType.isNullOrEmpty()) {
                invoiceSamplePairList.add(SampleItemCombineData("发票抬头", res.vatHeader.valueOrEmpty()))
            }
            if (!res.vatTaxpayerIdentity.isNullOrEmpty()) {
                invoiceSamplePairList.add(
                    SampleItemCombineData("发票税号", res.vatTaxpayerIdentity!!)
                )
            }
            if (!res.registerAddress.isNullOrEmpty()) {
                invoiceSamplePairList.add(SampleItemCombineData("注册地址", res.registerAddress!!))
            }
            if (!res.registerPhone.isNullOrEmpty()) {
                invoiceSamplePairList.add(SampleItemCombineData("注册电话", res.registerPhone!!))
            }
            if (!res.vatdepositBank.isNullOrEmpty()) {
                invoiceSamplePairList.add(
                    SampleItemCombineData(
                        "开户银行", res.vatdepositBank!!
                    )
                )
            }
            if (!res.vatBankNo.isNullOrEmpty()) {
                invoiceSamplePairList.add(SampleItemCombineData("银行账号", res.vatBankNo!!))
            }
        }
        detailSec.samplePairList = invoiceSamplePairList
        return detailSec
    }

    /**
     * 订单信息
     */
    private fun genOrderInfoData(res: AiOrderDetailData): AiOrderDetailDialog.DetailData {
        // 创建订单信息的 SamplePairList 列表
        val detailSec = AiOrderDetailDialog.DetailData(2)
        val orderSamplePairList = mutableListOf<SampleItemCombineData>()
        // The order code row is always added, with orderCode passed through valueOrEmpty, and its
        // copy button is tagged with actionSubType orderCode.
        orderSamplePairList.add(SampleItemCombineData("订单编号", res.orderCode.valueOrEmpty()).apply {
            needActionBtn = true
            actionBtnText = "复制"
            actionType = 0
            actionSubType = "orderCode"
        })

        orderSamplePairList.add(SampleItemCombineData("下单时间", res.createTime.valueOrEmpty()))
        /**
         * 1.支付成功后 pay 为 JSON 数组，取第一项的支付方式与支付时间
         * 2.支付成功前 数据中没有pay
         */
        var payMethodTitle = ""
        var payTime = ""
        // Only a JsonArray value is parsed, and only its first PayItem is used. Any other shape,
        // an empty array or a parse failure, which is printed, leaves both strings empty.
        res.pay?.let {
            when (it) {
                is JsonArray -> {
                    try {
                        val items = Gson().fromJson(it, Array<PayItem>::class.java)
                        if(items.isNotEmpty()) {
                            payMethodTitle = items[0].gatheringDesc.valueOrEmpty()
                            payTime = items[0].paidTime.valueOrEmpty()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // The payment method and payment time rows are added independently, each only when its
        // text is non-empty.
        if (payMethodTitle.isNotEmpty()) {
            orderSamplePairList.add(SampleItemCombineData("支付方式", payMethodTitle))
        }
        if (payTime.isNotEmpty()) {
            orderSamplePairList.add(SampleItemCombineData("支付时间", payTime))
        }
        detailSec.samplePairList = orderSamplePairList
        return detailSec
    }
}
