/*
 * Exposes the goods-related remote calls as suspend functions over the GoodsApi service that
 * BaseRepository builds from GoodsApi::class.java. Every method forwards its arguments to the
 * GoodsApi method of the same name inside either executeAllResp, whose callers get the whole
 * BaseResponse envelope, or executeResp, whose callers get the payload type directly. The class
 * holds no state of its own besides the inherited apiService, so the calls do not depend on one
 * another's order, although some inputs, such as those of bindCoupon, are read from earlier
 * responses. A few methods reshape arguments before sending: empty strings become null, a request
 * object becomes a map, and price codes are capped and joined.
 */
package com.lenovo.club.app.service.goods.repository

import com.google.gson.JsonObject
import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.goods.api.GoodsApi
import com.lenovo.club.app.service.goods.model.AddFavoriteResult
import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.AddressDeliverResult
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.model.AssistantDialogAd
import com.lenovo.club.app.service.goods.model.BuyResult
import com.lenovo.club.app.service.goods.model.CaptchaResult
import com.lenovo.club.app.service.goods.model.DelFavoriteResult
import com.lenovo.club.app.service.goods.model.DetailPopAds
import com.lenovo.club.app.service.goods.model.DiscountCouponData
import com.lenovo.club.app.service.goods.model.GoodsAdResult
import com.lenovo.club.app.service.goods.model.GoodsDetailDescResult
import com.lenovo.club.app.service.goods.model.GoodsDetailResultJson
import com.lenovo.club.app.service.goods.model.GoodsIntelligentRecommendResult
import com.lenovo.club.app.service.goods.model.GoodsRecommendResult
import com.lenovo.club.app.service.goods.model.GoodsRules
import com.lenovo.club.app.service.goods.model.GoodsStockCheckResult
import com.lenovo.club.app.service.goods.model.LCodeResult
import com.lenovo.club.app.service.goods.model.LeDouNumberQueryResult
import com.lenovo.club.app.service.goods.model.NationalSubsidyInfo
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.goods.model.PurchaseInstruction
import com.lenovo.club.app.service.goods.model.RefreshPrice
import com.lenovo.club.app.service.goods.model.RiskVerifyResult
import com.lenovo.club.app.service.goods.model.SalesPromotion
import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.app.service.goods.model.SwitchResult
import com.lenovo.club.app.service.goods.model.TopRightHideMenu
import com.lenovo.club.app.service.goods.model.UserAddressV2Result
import com.lenovo.club.app.service.mall.model.ConsigneeForLbsLocation
import com.lenovo.club.app.service.mall.model.SettlementAddress
import com.lenovo.club.mall.beans.LotteryDrawResult

/**
 * The constructor is private, so the only way to get the repository is through the companion, and
 * every caller shares the same instance and its apiService.
 */
class GoodsDetailRepository private constructor() : BaseRepository<GoodsApi>(GoodsApi::class.java) {
    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * Created on first access under a lock (SYNCHRONIZED mode), so concurrent first calls from
         * several threads still produce a single repository.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GoodsDetailRepository() }
    }
    /**
     * 商品详情V2
     * goodsCode: 商品编码。SKU数量为一个，PU数量为两个以上
     * monitorCode : 混淆验证码
     * loginName : 用户
     **/
    suspend fun goodsDetail(goodsCode: String, monitorCode: String, wapUrl:String,loginName: String,source: String?)
            : BaseResponse<GoodsDetailResultJson> = executeAllResp {
        // Uses executeAllResp, so the caller receives the full BaseResponse rather than only the
        // detail payload; source is nullable and is forwarded as given.
        apiService.goodsDetail(goodsCode, monitorCode,wapUrl,loginName,source)
    }
    /**
     * 商品详情页底部-向你推荐
     * context: 首页传 INDEX_RECOMMEND
     * goodsCode: 商品编码。SKU数量为一个，PU数量为两个以上
     * monitorCode : 混淆验证码
     **/
    @Throws(MatrixException::class)
    suspend fun goodsRecommendDetail(context: String,goodsCode: String, monitorCode: String)
            : BaseResponse<GoodsRecommendResult> =
        executeAllResp {
            // The @Throws above only adds MatrixException to the signature Java callers see;
            // Kotlin callers are not forced to catch it.
            apiService.goodsRecommendDetail(context,goodsCode, monitorCode)
        }

    /**
     * 商品详情页底部-向你推荐
     * scenario: 场景码
     * goodsCode: 商品编码。SKU数量为一个，PU数量为两个以上
     * monitorCode : 混淆验证码
     **/
    suspend fun goodsRecommendDetailIntelligent(
        scenario: String,
        goodsCode: String, monitorCode: String
    )
            : BaseResponse<GoodsIntelligentRecommendResult> =
        executeAllResp {
        // Same envelope-returning shape as goodsRecommendDetail, but keyed by a scenario code
        // instead of a context string.
        apiService.goodsRecommendDetailIntelligent(scenario,goodsCode, monitorCode)
        }

    /**
     * 商品详情页-商品介绍列表
     * goodsCode: 商品编码
     **/
    suspend fun goodsDescDetail(goodsCode: String): BaseResponse<GoodsDetailDescResult> =
        executeAllResp {
            // goodsCode is the only input; the description list comes back wrapped in
            // BaseResponse.
            apiService.goodsDescDetail(goodsCode)
        }
    /**
     * 商品详情页 - 广告销售信息列表
     * goodsCode: STR 商品编码
     * productGroupId: STR 所属PUID
     * faId: STR 所属PMF
     * plat: INT 获取渠道
     * monitorCode: STR 混淆验证码
     * */
    suspend fun goodsAdDetail(
        goodsCode: String, productGroupId: String, faId: String,
        plat: Int, monitorCode: String
    )
            : BaseResponse<GoodsAdResult> =
        executeAllResp {
        // plat is the only numeric argument and is passed through unchanged along with the four
        // strings.
        apiService.goodsAdDetail(goodsCode,productGroupId, faId,plat, monitorCode)
        }

    // 套装配置项信息查询 - 单个商品查询
    suspend fun goodsConfigDataLoad(code: String, spectype: Int = 1, lecooCode: String, source: String? = null): BaseResponse<GoodsDetailResultJson> =
        executeAllResp { apiService.goodsConfigDataLoad(code, spectype, lecooCode, source) }

    /**
     * 根据 IMEI 判断 是否可用
     * */
    suspend fun checkImei(goodsCode: String, imei: String, monitorCode: String)
            : BaseResponse<JsonObject> = executeAllResp { apiService.checkImei(goodsCode, imei, monitorCode)  }
    /**
     * 根据 sn 判断 是否可用
     * */
    suspend fun checkSn(materialCode: String, sn: String, monitorCode: String)
            : JsonObject? = executeResp { apiService.checkSn(materialCode, sn, monitorCode) }
    /**
     * mtm 接口
     * */
    suspend fun checkMtm(materialCode: String, sn: String, monitorCode: String)
            : JsonObject? = executeResp { apiService.checkMtm(materialCode, sn, monitorCode) }

    /**
     *右上角更多 隐藏菜单配置
     * */
    suspend fun getHideMenu(monitorCode: String) : TopRightHideMenu = executeResp { apiService.getHideMenu(monitorCode) }

    /**
     * 获取抢购说明
     * */
    suspend fun getPurchaseInstruction(goodsCode: String, personalMake: Boolean?) : PurchaseInstruction = executeResp { apiService.getPurchaseInstruction(goodsCode, personalMake) }
    /**
     * 乐豆兑换优惠券
     * */
    suspend fun ledouExchangeCoupon(couponId: String, monitorCode: String): JsonObject = executeResp { apiService.ledouExchangeCoupon(couponId, monitorCode) }
    /**
     * 查询乐豆数量
     * */
    suspend fun queryLedouNumber(): LeDouNumberQueryResult = executeResp { apiService.queryLedouNumber() }
    /**
     * 抢购预约
     * */
    suspend fun addReservation(loginName: String,goodsCode: String,mobile: String,monitorCode: String): JsonObject = executeResp { apiService.addReservation(loginName,goodsCode,mobile,monitorCode) }
    /**
     *设置秒杀提醒
     * */
    suspend fun setSecKillRemind(seckillStartTime: Long,goodsCode: String, remindStatus: Int, monitorCode: String) : JsonObject = executeResp { apiService.setSecKillRemind(seckillStartTime,goodsCode, remindStatus, monitorCode) }
    /**
     * 获取地址列表
     */
    @Throws(MatrixException::class)
    suspend fun getUserAddressList( pageSize : Int = 20,  pageNum : Int = 1, type : String =  "SH" ): SettlementAddress = executeResp { apiService.getUserAddressList( pageSize, pageNum, type = type) }
    /**
     *用于需要lecco类型的结算支持指定地址的下单
     * */
    suspend fun getUserAddressListAbove100126(
        isSelectedNotSupportLecco: Boolean? = null,
        lecooCode: String? = null,
        longitude: String? = null,
        latitude: String? = null,
        isOmo: Boolean? = null,
        gcode: String? = null,
        isSelectedNotSupportOmo: Boolean? = null
    ): UserAddressV2Result = executeResp { apiService.getUserAddressListAbove100126(isSelectedNotSupportLecco,lecooCode,longitude,latitude,isOmo,gcode,isSelectedNotSupportOmo) }
    /**
     * 获取商品优惠信息列表
     * */
    suspend fun getSalesPromotion(goodsCode:String) : SalesPromotion = executeResp {apiService.getSalesPromotion(goodsCode)}

    /**
     * 获取商品优惠券信息列表
     * */

    suspend fun getCouponList(
        categoryCode: String,
        faId: String,
        goodsCode: String,
        loginName: String,
        skipDiscountCoupon:Int = 0
    ): InnerResponseWrapper<DiscountCouponData> = executeResp { apiService.getCouponList(categoryCode,faId,goodsCode,loginName,skipDiscountCoupon) }

    /**
     *优惠券绑定
     * */
    suspend fun bindCoupon(
        memberCode: String, // 该值从接口"获取商品优惠信息"中sendcoupon字段取得
        salesCouponId: String, // 该值从接口"获取商品优惠信息"中couponchannel字段取得
        code: String,  // 为空，或者社群优惠传社群优惠券id，其他卡券，传sn序列号
        source: String = "GoodsDetail",  //卡券领取来源，使用这个字符串本地常量拼接
        monitorCode: String
    ): InnerResponseWrapper<Any> = executeResp {
        // source falls back to the literal "GoodsDetail" when a caller omits it, and code is sent
        // even when empty because no empty-to-null mapping is applied here.
        apiService.bindCoupon(memberCode, salesCouponId,code, source, monitorCode)
    }

    /**
     * 配置项套装样式实时切换
     * code: STR 套装商品code
     * selectSpec: String 配置项名称及选中配置项 例如：操作系统:windows11   处理器:2
     * */
    suspend fun configLayerSwitch(code: String, selectSpec: String? = null,) : SwitchResult = executeResp { apiService.configLayerSwitch(code, selectSpec) }

    /**
     * 配置项套装主图切换
     * gCode: STR 套装商品code
     * */
    suspend fun configLayerPicSwitch(gCode: String) : SwitchResult = executeResp { apiService.configLayerPicSwitch(gCode) }
    /**
     * 获取弹窗广告
     * */
    suspend fun getPopAds(productGroupId: String, goodsCode: String,
                          userType: String,
                          monitorCode: String): DetailPopAds = executeResp {
        // The arguments go through unchanged, with userType given by name; the caller receives the
        // unwrapped DetailPopAds payload from executeResp.
        apiService.getPopAds(productGroupId,goodsCode,userType = userType,monitorCode)
    }

    /**
     * 需要价格通知向你推荐传的批量接口
     * gCodes code:最大10
     * */
    @Throws(MatrixException::class)
    suspend fun getMultiPrices(gCodes: MutableList<String>): JsonObject {
        // Only the first 10 codes are used, sent as one comma-separated string: 12 codes a1..a12
        // become "a1,a2,...,a10". take builds a new list, so the caller's list is not modified,
        // and an empty list yields an empty string.
        val codes = gCodes.take(10).joinToString(",")
        // The joining happens before executeResp, so the request lambda only captures the finished
        // string.
        return executeResp {
            apiService.getMultiPrices(codes)
        }
    }

    /**
     * 需要价格通知向你推荐传的单个接口
     * */
    suspend fun getSinglePrice(
        goodsCode: String,
        lecooCode: String? = null,
        longitude: String? = null,
        latitude: String? = null,
        isCheckLecoo: Boolean = false,
        isSelectedNotSupportLecco: Boolean = false,
        source: String? = null
    ): RefreshPrice {
        return executeResp {
            // All seven arguments, including the nullable location fields and the two flags that
            // default to false, are forwarded unchanged; unlike addGoodsToCart, empty strings are
            // not turned into null here.
            apiService.getSinglePrice(
                goodsCode,
                lecooCode,
                longitude,
                latitude,
                isCheckLecoo,
                isSelectedNotSupportLecco,
                source
            )
        }
    }

    /**
     * 生成分享链接
     * */
    suspend fun getShareInfo(gcode: String, url: String, isC2C: String?, shareType: Int, monitorCode: String) : ShareBean = executeResp{ apiService.getShareInfo(gcode, url, isC2C, shareType, monitorCode) }

    /**
     *参加商品抽奖活动
     * drawId: 抽奖id
     * monitorCode  监控验证码
     * */
    suspend fun lotteryFromGoods(drawId: String,  monitorCode: String): LotteryDrawResult = executeResp { apiService.lotteryFromGoods(drawId, monitorCode = monitorCode) }

    /**
     * 下单确认查询说明
     * */
    suspend fun getRulesInstruction(gcode:String, bu:String,ttc:String = "1") : GoodsRules = executeResp { apiService.getRulesInstruction(gcode,bu, ttc) }

    /**
     * 快递配送库存和时效一体化(单品/配件)
     * */
    suspend fun stockWithDelivery(requestParam: AddressDeliverRequestParam): AddressDeliverResult? = executeResp { apiService.stockWithDelivery(requestParam.toMap()) }

    /**
     * Forwards a stock check for buyNum units; terminal defaults to 3 and isIndependentStock to
     * false when omitted, and the declared result is nullable, so callers must handle null.
     */
    suspend fun stockCheck(
        faId: String,
        gcode: String,
        isIndependentStock: Boolean? = false,
        buyNum: Int,
        productGroupCode: String,
        shopId: String,
        terminal: Int = 3,
        salesType: Int,
        lecooCode: String
    ): GoodsStockCheckResult? {
        // Arguments are positional, so their order must match GoodsApi.stockCheck exactly;
        // swapping two String parameters such as faId and gcode would still compile but would send
        // wrong values.
        return executeResp { apiService.stockCheck(faId,gcode,isIndependentStock,buyNum,productGroupCode,shopId,terminal,salesType,lecooCode) }
    }

    /**
     * 预约购买/到货提醒
     * */

    suspend fun subscribe(productCode: String,
                          productName: String,
                          phone: String,
                          smsCode: String,
                          lenovoAccount: String,
                          activityType: Int = 0,
                          linkAddress: String,
                          monitorCode: String) : InnerResponseWrapper<Any> = executeResp { apiService.subscribe(productCode,productName,phone,smsCode,lenovoAccount,activityType,linkAddress,monitorCode)}

    /**
     * 收藏商品
     * */
    suspend fun addFavorite(gcode: String, monitorCode: String) : AddFavoriteResult = executeResp { apiService.addFavorite(gcode,monitorCode)  }

    /**
     * 取消商品收藏
     * */
    suspend fun delFavorite(gcode: String, monitorCode: String) : DelFavoriteResult = executeResp { apiService.delFavorite(gcode,monitorCode)  }

    /**
     * 加入购物车
     * 许愿树
     * B端
     * 空字符串参数按 null 传递
     * */
    suspend fun addGoodsToCart(
        personalization: String,
        icount: Int,
        itemtype: Int,
        servicecode: String?,
        gcodes: String,
        sn: String?,
        opgcode: String?,
        monitorCode: String
    ): InnerResponseWrapper<Int>? {
        return executeResp {
            // Each optional text field goes through ifEmpty { null }, so "" and null reach the API
            // the same way: sn = "" is sent as null. personalization and monitorCode are non-null
            // but also map "" to null, while gcodes, icount and itemtype are always sent as given.
            apiService.addGoodsToCart(
                personalization.ifEmpty { null },
                icount,
                itemtype,
                servicecode?.ifEmpty { null },
                gcodes,
                sn?.ifEmpty { null },
                opgcode?.ifEmpty { null },
                monitorCode.ifEmpty { null }
            )
        }
    }

    /**
     * 购买按钮以及接口
     * 空字符串参数按 null 传递
     * */
    suspend fun directBuy(
        buttonType: String,
        icount: Int,
        itemtype: Int,
        servicecode: String?,
        gcodes: String,
        sn: String?,
        opgcode: String?,
        personalization: String,
        biz: String,
        salesCouponId: String?,
        wapUrl: String?,
        defaultPayment: String?,
        monitorCode: String?,
        c2cEncryptionData: String?,
        ledouNumber: Int,
        kCode: String?,
        couponids: String,
        lecooStoreCode: String?,
        code: Int?,
        omoVid : String? = null,
        omoType : Int? = null,
        omoItemId : String? = null,
        consigneeId : String? = null,
    ): BuyResult? {
        return executeResp {
            // Applies the same empty-to-null rule as addGoodsToCart to every field wrapped in
            // ifEmpty, including the non-null personalization and couponids. buttonType, biz,
            // lecooStoreCode, code and the trailing omo and consignee fields are forwarded
            // untouched, so an empty lecooStoreCode still goes out as an empty string.
            apiService.directBuy(
                buttonType,
                icount,
                itemtype,
                servicecode?.ifEmpty { null },
                gcodes,
                sn?.ifEmpty { null },
                opgcode?.ifEmpty { null },
                personalization.ifEmpty { null },
                biz,
                salesCouponId?.ifEmpty { null },
                wapUrl?.ifEmpty { null },
                defaultPayment?.ifEmpty { null },
                monitorCode?.ifEmpty { null },
                c2cEncryptionData?.ifEmpty { null },
                ledouNumber,
                kCode?.ifEmpty { null },
                couponids.ifEmpty { null },
                lecooStoreCode,
                code,
                omoVid,
                omoType,
                omoItemId,
                consigneeId
            )
        }
    }

    /**
     * 校验优惠券金额
     * */
    suspend fun checkLCode(
        codeid: String,
        code: String,
        kcode: String
    ): LCodeResult = executeResp {
        // The three codes are forwarded as they are; the result arrives as the unwrapped
        // LCodeResult.
        apiService.checkLCode(codeid, code, kcode)
    }

    /**
     * 验证码
     * */
    suspend fun captcha(type: String): CaptchaResult = executeResp {
        // type selects which captcha to request and is passed unchanged.
        apiService.captcha(type)
    }

    /**
     * No return type is declared, so this function's type is the payload type of
     * GoodsApi.riskVerify as unwrapped by executeResp; changing that API signature changes this
     * function's type as well.
     */
    suspend fun riskVerify(gcode: String)  = executeResp {
        apiService.riskVerify(gcode)
    }

    /**
     * 门店自提库存和时效一体化(单品/配件)
     * goodsCode 传pu
     *
     * geoType 定位类型 0 城市自提/更换门店  1 定位自提
     * deliveryType 1: 门店查询 2: 地址库存时效 3: 待预约单 4: 预约门店 5:默认门店查询
     * 空字符串参数按 null 传递
     * */
    suspend fun getAddressStoreLayer(
        deliveryType: Int,
        goodsCode: String,
        geoType: Int = 0,
        addressId :String? = null,
        storeId :String? = null,
        latitude: String? = null,
        longitude: String? = null,
        cityName : String? = null
    ): AddressStoreResult.Result = executeResp {
        // deliveryType, goodsCode and geoType are always sent. Each of the five optional strings
        // becomes null when empty, so a blank storeId and an omitted one reach the API the same
        // way.
        apiService.getAddressStoreLayer(deliveryType, goodsCode, geoType, addressId?.ifEmpty { null }, storeId?.ifEmpty { null },
            latitude?.ifEmpty { null }, longitude?.ifEmpty { null }, cityName?.ifEmpty { null })
    }

    /**
     * goodsCode may be null and defaults to null, so the lookup can run with only the city and
     * province codes; the return type is inferred from the API call.
     */
    suspend fun querySubsidizedByLbs(goodsCode: String? = null, cityCode: String, provinceCode: String) = executeResp {
        apiService.querySubsidizedByLbs(goodsCode,cityCode,provinceCode)
    }

    /**
     * Of the ten arguments, the last three are optional and default to null; all are forwarded in
     * order, with no empty-to-null mapping.
     */
    suspend fun subsidizedLbsBindOperate(operationType: Int, cityCode: String, provinceCode: String, provinceName: String, cityName: String, countyName: String, townshipName: String, beijingSeq: String? = null, itemId: String? = null, addCodeName: String? = null) = executeResp {
        apiService.subsidizedLbsBindOperate(operationType,cityCode,provinceCode,provinceName,cityName,
            countyName,townshipName,beijingSeq,itemId,addCodeName)
    }

    /**
     * Latitude and longitude are strings here and are passed through without parsing or range
     * checks.
     */
    suspend fun getLbsLocation(latitude: String, longitude: String) = executeResp {
        apiService.getLbsLocation(latitude, longitude)
    }

    @Throws(MatrixException::class)
    suspend fun getProductSummary(pu: String, pmfSource: String, productCode: String) = executeResp {
        apiService.getProductSummary(pu, pmfSource, productCode)
    }

    /**
     * Returns the unwrapped payload of GoodsApi.getAssistantAds, with its type inferred from that
     * call.
     */
    @Throws(MatrixException::class)
    suspend fun getAssistantAds(pmfSource: String, goodsCode: String) = executeResp {
        apiService.getAssistantAds(pmfSource, goodsCode)
    }
}
