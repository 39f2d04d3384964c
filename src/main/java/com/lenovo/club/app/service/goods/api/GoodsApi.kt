/*
 * Declares the Retrofit endpoints behind the product detail screen: coupons, prices, stock and
 * delivery addresses, favorites, cart and direct purchase, sharing, ads, serial-number checks and
 * subsidy lookups. Retrofit generates the implementation at runtime. Each call resolves its
 * relative path against the client's base URL, turns Kotlin parameters into query parameters or
 * form fields, and suspends until the body is converted into a BaseResponse holding the typed
 * payload. The interface keeps no state and requires no call order. Kotlin default values are
 * filled in at the call site, so Retrofit always receives a full argument list.
 */
package com.lenovo.club.app.service.goods.api

import com.google.gson.JsonObject
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.goods.model.AddFavoriteResult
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
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method is a suspend function, so it must be called from a coroutine. With a suspend
 * function that returns the body type, Retrofit throws a non-2xx status or a network failure at
 * the call site instead of returning it.
 */
interface GoodsApi {
    /**
     * The only input is the type query value. Retrofit sends it as given, with no validation in
     * this interface.
     */
    @GET("mapi/touch/v3/captcha/png")
    suspend fun captcha(
        @Query("type") type: String
    ): BaseResponse<CaptchaResult>

    /**
     * When personalMake is null, Retrofit leaves the query parameter out, so the default call
     * sends only gcode.
     */
    @GET("mapi/touch/v3/goods/detail/purchaseInstruction")
    suspend fun getPurchaseInstruction(
        @Query("gcode") goodsCode: String,
        @Query("personalMake") personalMake: Boolean? = null
    ): BaseResponse<PurchaseInstruction>

    /**
     * 乐豆数量查询
     */
    @GET("mapi/touch/v3/goods/resource/queryLedouNumber")
    suspend fun queryLedouNumber(): BaseResponse<LeDouNumberQueryResult>

    /**
     * Retrofit sends seckillStartTime and remindStatus as their decimal toString forms; for
     * example, 5 becomes remindStatus=5. The result is left as a raw JsonObject, so the caller
     * reads any fields itself.
     */
    @GET("mapi/touch/v3/goods/setRemind")
    suspend fun setSecKillRemind(
        @Query("seckillStartTime") seckillStartTime: Long,
        @Query("goodsCode") goodsCode: String,
        @Query("remindStatus") remindStatus: Int,
        @Query("monitorCode") monitorCode: String
    ): BaseResponse<JsonObject>

    /**
     * The response body stays an untyped JsonObject, so callers must pick out fields by name. The
     * two query values are required and cannot be null.
     */
    @GET("mapi/touch/v3/goods/resource/ledouexchangeCoupon")
    suspend fun ledouExchangeCoupon(
        @Query("couponId") couponId: String,
        @Query("monitorCode") monitorCode: String
    ): BaseResponse<JsonObject>

    /**
     * Retrofit drops any of the four nullable filters that is null, so callers can narrow by
     * category, faId, goods or login name in any combination. skipDiscountCoupon is non-null, so
     * it is always sent; it defaults to 0.
     */
    @GET("mapi/touch/v3/goods/resource/getCouponList")
    suspend fun getCouponList(
        @Query("categoryCode") categoryCode: String?,
        @Query("faId") faId: String?,
        @Query("goodsCode") goodsCode: String?,
        @Query("loginName") loginName: String?,
        @Query("skipDiscountCoupon") skipDiscountCoupon: Int = 0
    ): BaseResponse<InnerResponseWrapper<DiscountCouponData>>

    @FormUrlEncoded
    @POST("mapi/shop/v3/cart/v2/coupon/bind")
    suspend fun bindCoupon(
        @Field("memberCode") memberCode: String,
        @Field("salesCouponId") salesCouponId: String,
        @Field("code") code: String,
        @Field("source") source: String? = "GoodsDetail",
        @Field("monitorCode") monitorCode: String
    ): BaseResponse<InnerResponseWrapper<Any>>

    /**
     * pageName defaults to the Chinese page title. Retrofit percent-encodes it as UTF-8 in the
     * query string. A caller can pass null to drop it, and the same applies to drawId and
     * monitorCode.
     */
    @GET("mapi/shop/v3/activity/lotterydrawaddressapp")
    suspend fun lotteryFromGoods(
        @Query("drawId") drawId: String?,
        @Query("pageName") pageName: String? = "商品详情",
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<LotteryDrawResult>


    /**
     * The payload type is nullable, so a successful response may still carry no recommendation
     * data. Callers must handle that case.
     */
    @GET("mapi/touch/v3/common/recommendResources/product_detail_recommends")
    suspend fun goodsRecommendDetail(
        @Query("context") context: String?,
        @Query("productId") productId: String?,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<GoodsRecommendResult?>

    /**
     * scenario and productId are non-null and always sent. Only monitorCode may be omitted by
     * passing null.
     */
    @GET("mapi/touch/v3/product/detail/intelligentRecommendation")
    suspend fun goodsRecommendDetailIntelligent(
        @Query("scenario") scenario: String,
        @Query("productId") productId: String,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<GoodsIntelligentRecommendResult?>

    /**
     * Every parameter defaults to null, so a call with no arguments requests the list with no
     * query string at all. Each filter, including the location pair, is added only when the caller
     * supplies it.
     */
    @GET("mapi/touch/v3/goods/stock/userAddressList")
    suspend fun getUserAddressListAbove100126(
        @Query("isSelectedNotSupportLecoo") isSelectedNotSupportLecoo: Boolean? = null,
        @Query("lecooCode") lecooCode: String? = null,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
        @Query("isOmo") isOmo: Boolean? = null,
        @Query("gcode") gcode: String? = null,
        @Query("isSelectedNotSupportOmo") isSelectedNotSupportOmo: Boolean? = null
    ): BaseResponse<UserAddressV2Result>

    /**
     * Paging defaults to the first page of 20 entries with type "SH". Callers load later pages by
     * raising pageNum; for example, pageNum=2 with the default size asks for entries 21 to 40.
     */
    @GET("mapi/shop/v3/mall/address/userAddressList")
    suspend fun getUserAddressList(
        @Query("pageSize") pageSize: Int = 20,
        @Query("pageNum") pageNum: Int = 1,
        @Query("type") type: String = "SH",
    ): BaseResponse<SettlementAddress>

    /**
     * isCheckLecoo defaults to false but is never null, so it is always sent.
     * isSelectedNotSupportLecco has no default, so every caller must pass it. The optional store
     * code, coordinates and source are sent only when non-null.
     */
    @GET("mapi/touch/v3/goods/price/single")
    suspend fun getSinglePrice(
        @Query("goodsCode") goodsCode: String?,
        @Query("lecooCode") lecooCode: String? = null,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
        @Query("isCheckLecoo") isCheckLecoo: Boolean = false,
        @Query("isSelectedNotSupportLecco") isSelectedNotSupportLecco: Boolean,
        @Query("source") source: String? = null
    ): BaseResponse<RefreshPrice>


    /**
     * deliveryType is required. geoType is always sent and defaults to 0. The address, store,
     * coordinates and city name are optional, so callers choose the lookup key by which of them
     * they pass. The payload is the nested AddressStoreResult.Result type and may be null.
     */
    @GET("mapi/touch/v3/goods/stock/storeLayerInfo")
    suspend fun getAddressStoreLayer(
        @Query("deliveryType") deliveryType: Int,
        @Query("gcode") goodsCode: String?,
        @Query("geoType") geoType: Int = 0,
        @Query("addressId") addressId: String? = null,
        @Query("storeId") storeId: String? = null,
        @Query("latitude") latitude: String? = null,
        @Query("longitude") longitude: String? = null,
        @Query("cityName") cityName: String? = null
    ): BaseResponse<AddressStoreResult.Result?>


    /**
     * 分享
     */
    @GET("mapi/touch/v3/spread/siteSpread/shareInfo")
    suspend fun getShareInfo(
        @Query("gcode") gcode: String?,
        @Query("url") url: String?,
        @Query("isC2C") isC2C: String?,
        @Query("shareType") shareType: Int,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<ShareBean>


    /**
     * 活动详情
     */
    @GET("mapi/touch/v3/goods/promote/advertiseList")
    suspend fun goodsAdDetail(
        @Query("goodsCode") goodsCode: String,
        @Query("productGroupId") productGroupId: String,
        @Query("faId") faId: String,
        @Query("plat") plat: Int,
        @Query("monitorCode") monitorCode: String,
    ): BaseResponse<GoodsAdResult?>


    /**
     * The Kotlin parameter materialNumber is sent under the query name materialCode. This matches
     * checkMtm's parameters, and only the path differs.
     */
    @GET("mapi/touch/v3/goods/check/sn")
    suspend fun checkSn(
        @Query("materialCode") materialNumber: String?,
        @Query("sn") sn: String?,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<JsonObject>

    /**
     * This takes the same three query parameters as checkSn but calls the mtm check path. Like
     * checkSn, it returns a raw JsonObject.
     */
    @GET("mapi/touch/v3/goods/check/mtm")
    suspend fun checkMtm(
        @Query("materialCode") materialCode: String?,
        @Query("sn") sn: String?,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<JsonObject>


    /**
     * The check is keyed by goodsCode and imei. Null values are left out of the request rather
     * than sent empty.
     */
    @GET("mapi/touch/v3/goods/check/imei")
    suspend fun checkImei(
        @Query("goodsCode") goodsCode: String?,
        @Query("imei") imei: String?,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<JsonObject>

    /**
     * All three strings are non-null, so Kotlin requires them at compile time. The server's answer
     * arrives as LCodeResult.
     */
    @GET("mapi/touch/v3/kcode/check")
    suspend fun checkLCode(
        @Query("codeid") codeid: String,
        @Query("code") code: String,
        @Query("kcode") kcode: String
    ): BaseResponse<LCodeResult>


    /***
     * 商品详情
     */
    @GET("mapi/touch/v3/product/detail/data")
    suspend fun goodsDetail(
        @Query("code") goodsCode: String?,
        @Query("monitorCode") monitorCode: String?,
        @Query("wapUrl") wapUrl: String?,
        @Query("loginName") loginName: String?,
        @Query("source") source: String? = null,
    ): BaseResponse<GoodsDetailResultJson?>

    /**
     * This loads the evaluation info for one product. A null goodsCode drops gcode from the
     * request entirely.
     */
    @GET("mapi/touch/v3/goods/detail/evaluateInfo")
    suspend fun goodsDescDetail(
        @Query("gcode") goodsCode: String?
    ): BaseResponse<GoodsDetailDescResult>

    /***
     * 商品详情配置弹窗popIds
     */
    @GET("mapi/touch/v3/product/detail/pop")
    suspend fun goodsConfigDataLoad(
        @Query("code") code: String?,
        @Query("spectype") spectype: Int = 1,
        @Query("lecooCode") lecooCode: String? = null,
        @Query("source") source: String? = null
    ): BaseResponse<GoodsDetailResultJson?>

    /**
     * 添加收藏
     */
    @GET("mapi/shop/v3/cart/v2/addfavorites")
    suspend fun addFavorite(
        @Query("gcode") gcode: String,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<AddFavoriteResult?>

    //删除收藏
    @GET("mapi/shop/v3/cart/v2/delfavorites")
    suspend fun delFavorite(
        @Query("gcode") productCode: String?,
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<DelFavoriteResult>

    /**
     * The Kotlin name productCode maps to the gcode query parameter.
     */
    @GET("mapi/touch/v3/goods/detail/accountRiskVerify")
    suspend fun riskVerify(
        @Query("gcode") productCode: String?
    ): BaseResponse<RiskVerifyResult>

    /**
     * All four values are nullable and are left out when null. This lets a caller request pop ads
     * without, for example, a user type.
     */
    @GET("mapi/touch/v3/goods/promote/popAds")
    suspend fun getPopAds(
        @Query("productGroupId") productGroupId: String?,
        @Query("goodsCode") goodsCode: String?,
        @Query("userType") userType: String?,
        @Query("monitorCode") monitorCode: String?,
    ): BaseResponse<DetailPopAds>


    //配置弹窗-版本和颜色侧边开关接口
    @GET("mapi/touch/v3/goods/detail/specSwitch")
    suspend fun configLayerSwitch(
        @Query("gcode") gcode: String?,
        @Query("selectSpec") selectSpec: String? = null,
    ): BaseResponse<SwitchResult>

    /**
     * 配置弹窗-版本和颜色图文详情开关接口
     */
    @GET("mapi/touch/v3/goods/detail/specPic")
    suspend fun configLayerPicSwitch(
        @Query("gcode") gcode: String
    ): BaseResponse<SwitchResult>


    //查询购买限制
    @GET("mapi/touch/v3/goods/detail/ruleInstruction")
    suspend fun getRulesInstruction(
        @Query("gcode") gcode: String,
        @Query("bu") bu: String,
        @Query("ttc") ttc: String
    ): BaseResponse<GoodsRules?>

    //查询营销体系促销信息
    @GET("mapi/touch/v3/goods/promote/queryMessage")
    suspend fun getSalesPromotion(
        @Query("goodsCode") goodsCode: String
    ): BaseResponse<SalesPromotion>


    /**
     * 订阅通知
     */

    @FormUrlEncoded
    @POST("mapi/shop/v3/cart/v2/stock/subscribe")
    suspend fun subscribe(
        @Field("productCode") productCode: String,
        @Field("productName") productName: String,
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String,
        @Field("lenovoAccount") lenovoAccount: String,
        @Field("activityType") activityType: Int = 0,
        @Field("linkAddress") linkAddress: String,
        @Field("monitorCode") monitorCode: String
    ): BaseResponse<InnerResponseWrapper<Any>>

    /**
     * 加入购物车接口
     */
    @FormUrlEncoded
    @POST("mapi/shop/v3/cart/v2/add/item")
    suspend fun addGoodsToCart(
        @Field("personalization") personalization: String? = null,
        @Field("icount") icount: Int,
        @Field("itemtype") itemtype: Int,
        @Field("servicecode") servicecode: String? = null,
        @Field("gcodes") gcodes: String,
        @Field("SN") SN: String? = null,
        @Field("opgcode") opgcode: String? = null,
        @Field("monitorCode") monitorCode: String? = null
    ): BaseResponse<InnerResponseWrapper<Int>>


    /**
     * 立即购买接口
     */
    @FormUrlEncoded
    @POST("mapi/shop/v3/goods/directBuy")
    suspend fun directBuy(
        @Field("buttonType") buttonType: String?,
        @Field("icount") icount: Int,
        @Field("itemtype") itemtype: Int,
        @Field("servicecode") servicecode: String? = null,
        @Field("gcodes") gcodes: String,
        @Field("sn") sn: String? = null,
        @Field("opgcode") opgcode: String? = null,
        @Field("personalization") personalization: String? = null,
        @Field("biz") biz: String,
        @Field("salesCouponId") salesCouponId: String? = null,
        @Field("wapUrl") wapUrl: String? = null,
        @Field("defaultPayment") defaultPayment: String? = null,
        @Field("monitorCode") monitorCode: String? = null,
        @Field("c2cEncryptionData") c2cEncryptionData: String? = null,
        @Field("ledouNumber") ledouNumber: Int,
        @Field("kcode") kCode: String? = null,
        @Field("couponids") couponids: String? = null,
        @Field("lecooStoreCode") lecooStoreCode: String? = null,
        @Field("code") code: Int? = null,
        @Field("omoVid") omoVid: String? = null,
        @Field("omoType") omoType: Int? = null,
        @Field("omoItemId") omoItemId: String? = null,
        @Field("consigneeId") consigneeId: String? = null,
    ): BaseResponse<BuyResult>


    /**
     * terminal and shopId default to 3 and 1 and are always sent. The other four strings are
     * required.
     */
    @GET("mapi/touch/v3/goods/addReservation")
    suspend fun addReservation(
        @Query("loginName") loginName: String,
        @Query("goodsCode") goodsCode: String,
        @Query("mobile") mobile: String,
        @Query("monitorCode") monitorCode: String,
        @Query("terminal") terminal: Int = 3,
        @Query("shopId") shopId: Int = 1
    ): BaseResponse<JsonObject>

    /**
     * All codes travel in one goodsCodes string, and the separator is up to the caller. A null
     * value sends the request with no query parameter. The untyped JsonObject result must be
     * parsed by the caller.
     */
    @GET("mapi/touch/v3/goods/price/multi")
    suspend fun getMultiPrices(
        @Query("goodsCodes") goodsCodes: String?
    ): BaseResponse<JsonObject>

    /**
     * 获取LBS定位
     */
    @GET("mapi/touch/v3/goods/stock/lbsLocation")
    suspend fun getLbsLocation(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("unique") unique: String = "app"
    ): BaseResponse<ConsigneeForLbsLocation>

    /**
     * Both values are optional query parameters. The assistant configuration is returned as
     * AssistantDialogAd.
     */
    @GET("mapi/touch/v3/ai/assistant/resourcePositionConfig")
    suspend fun getAssistantAds(
        @Query("pmfSource") pmfSource: String?,
        @Query("goodsCode") goodsCode: String?
    ): BaseResponse<AssistantDialogAd>

    /**
     * monitorCode is the only input, and it is left out when null.
     */
    @GET("mapi/touch/v3/product/detail/hideMenu")
    suspend fun getHideMenu(
        @Query("monitorCode") monitorCode: String?
    ): BaseResponse<TopRightHideMenu>

    /**
     * Because goodsCode comes first and has a default, a caller who skips it must name cityCode
     * and provinceCode. The province and city codes are always posted.
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/goods/promote/querySubsidizedByLbs")
    suspend fun querySubsidizedByLbs(
        @Field("goodsCode") goodsCode: String? = null,
        @Field("cityCode") cityCode: String,
        @Field("provinceCode") provinceCode: String
    ): BaseResponse<InnerResponseWrapper<NationalSubsidyInfo>>

    /**
     * operateType and the six place fields are required form fields. The three trailing optional
     * fields are posted only when non-null. The boolean result arrives inside
     * InnerResponseWrapper.
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/goods/promote/subsidizedLbsBindOperate")
    suspend fun subsidizedLbsBindOperate(
        @Field("operateType") operateType: Int,
        @Field("cityCode") cityCode: String,
        @Field("provinceCode") provinceCode: String,
        @Field("provinceName") provinceName: String,
        @Field("cityName") cityName: String,
        @Field("countyName") countyName: String,
        @Field("townshipName") townshipName: String,
        @Field("beijingSeq") beijingSeq: String? = null,
        @Field("itemId") itemId: String? = null,
        @Field("addCodeName") addCodeName: String? = null
    ): BaseResponse<InnerResponseWrapper<Boolean>>

    /**
     * All three form fields are required. productCode carries the product code that the summary is
     * generated for.
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/ai/assistant/productSummary")
    suspend fun getProductSummary(
        @Field("pu") pu: String,
        @Field("pmfSource") pmfSource: String,
        @Field("productCode") productCode: String // 商品编码
    ): BaseResponse<ProductSummary>

    /**
     * 地址库存店铺
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/goods/stock/stockWithDelivery")
    suspend fun stockWithDelivery(
        @FieldMap  requestParam: Map<String, String>
    ): BaseResponse<AddressDeliverResult>

    /**
     * isIndependentStock is nullable but defaults to false, so it is posted as "false" unless a
     * caller passes null to drop it. terminal defaults to 3. The other fields must all be
     * supplied, and buyNum and salesType are sent as decimal strings.
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/goods/stock/stockCheck")
    suspend fun stockCheck(
        @Field("faId") faId: String,
        @Field("gcode") gcode: String,
        @Field("isIndependentStock") isIndependentStock: Boolean? = false,
        @Field("buyNum") buyNum: Int,
        @Field("productGroupCode") productGroupCode: String,
        @Field("shopId") shopId: String,
        @Field("terminal") terminal: Int = 3,
        @Field("salesType") salesType: Int,
        @Field("lecooCode") lecooCode: String
    ): BaseResponse<GoodsStockCheckResult>
}
