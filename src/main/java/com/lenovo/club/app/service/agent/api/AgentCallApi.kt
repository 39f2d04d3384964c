/*
 * Declares, as one Retrofit service interface, the HTTP endpoints behind the AI assistant. They
 * cover user and voice settings, conversation and RTC video-chat setup and teardown, feedback and
 * satisfaction scores, and image and certificate uploads. They also cover student and enterprise
 * verification, coupons and rights, credit-application dictionaries, orders, logistics, goods,
 * devices and stock queries. A caller gets an implementation from a Retrofit instance and calls
 * the suspend functions from a coroutine; Retrofit builds each request from the annotations, sends
 * it, and converts the body to BaseResponse of the declared model type. The interface keeps no
 * state: identifiers such as sessionId, dialogId, faId or gcode come in with each call, and
 * callers decide any order between calls.
 */
package com.lenovo.club.app.service.agent.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.agent.model.AIBaJiLoginStatusInfo
import com.lenovo.club.app.service.agent.model.AgentRoomInfo
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiBaseResponse
import com.lenovo.club.app.service.agent.model.AiBindDeviceStatus
import com.lenovo.club.app.service.agent.model.AiChangeAuthWayResult
import com.lenovo.club.app.service.agent.model.AiCommonMessage
import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult
import com.lenovo.club.app.service.agent.model.AiCopyWriteResult
import com.lenovo.club.app.service.agent.model.AiDeviceItemStatus
import com.lenovo.club.app.service.agent.model.AiDriverDetailStatus
import com.lenovo.club.app.service.agent.model.AiEduStageResult
import com.lenovo.club.app.service.agent.model.AiEnterpriseProduct
import com.lenovo.club.app.service.agent.model.AiEnterpriseSubmitResponse
import com.lenovo.club.app.service.agent.model.AiEnterpriseTaxResponse
import com.lenovo.club.app.service.agent.model.AiEnterpriseVerifyCodeResponse
import com.lenovo.club.app.service.agent.model.AiFeedbackType
import com.lenovo.club.app.service.agent.model.AiGoodsSpuData
import com.lenovo.club.app.service.agent.model.AiHistoryData
import com.lenovo.club.app.service.agent.model.AiLogisticsInfo
import com.lenovo.club.app.service.agent.model.AiMultiModeInputToolBar
import com.lenovo.club.app.service.agent.model.AiMyDeviceDataStatus
import com.lenovo.club.app.service.agent.model.AiOrderDetailData
import com.lenovo.club.app.service.agent.model.AiOrderListData
import com.lenovo.club.app.service.agent.model.AiPhotoBubblyDescResponse
import com.lenovo.club.app.service.agent.model.AiPlusAuthResponse
import com.lenovo.club.app.service.agent.model.AiPlusVipVerifyCodeResponse
import com.lenovo.club.app.service.agent.model.AiQueryAccountData
import com.lenovo.club.app.service.agent.model.AiQueryCompanyData
import com.lenovo.club.app.service.agent.model.AiQueryPhoneChargeRecord
import com.lenovo.club.app.service.agent.model.AiQuickBubbles
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.AiSearchRecommend
import com.lenovo.club.app.service.agent.model.AiSimpleMsg
import com.lenovo.club.app.service.agent.model.AiSingleGoodsData
import com.lenovo.club.app.service.agent.model.AiStudentAuthQueryExistStatus
import com.lenovo.club.app.service.agent.model.AiStudentHasAuthStatus
import com.lenovo.club.app.service.agent.model.AiSubmitMessage
import com.lenovo.club.app.service.agent.model.AiSwitchR1ThinkResult
import com.lenovo.club.app.service.agent.model.AiUploadImageResponse
import com.lenovo.club.app.service.agent.model.AiUserInfo
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.lenovo.club.app.service.agent.model.AiWheelData
import com.lenovo.club.app.service.agent.model.CouponReceive
import com.lenovo.club.app.service.agent.model.CouponReceive2
import com.lenovo.club.app.service.agent.model.EduCertStatusResult
import com.lenovo.club.app.service.agent.model.EnterpriseOptions
import com.lenovo.club.app.service.agent.model.Fid
import com.lenovo.club.app.service.agent.model.Info
import com.lenovo.club.app.service.agent.model.ModifyReturn
import com.lenovo.club.app.service.agent.model.OmoStockInfo
import com.lenovo.club.app.service.agent.model.PersonRightsData
import com.lenovo.club.app.service.agent.model.QuickCashier
import com.lenovo.club.app.service.agent.model.RightsReceive
import com.lenovo.club.app.service.agent.model.SampleGoodsDetail
import com.lenovo.club.app.service.agent.model.SaveAdmissionCardSkipRealName
import com.lenovo.club.app.service.agent.model.ShortcutEntryItemWrapper
import com.lenovo.club.app.service.agent.model.SkipRealNameStatus
import com.lenovo.club.app.service.agent.model.StandardGoods
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage
import com.lenovo.club.app.service.agent.model.VoleRoomInfoResult
import com.lenovo.club.app.service.agent.model.VoleRoomUpdateVoice
import com.lenovo.club.app.service.mall.model.CouponStore
import com.lenovo.club.app.service.mall.model.SettlementBorough

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AgentCallApi {
    /**
     * 用户信息
     */
    @GET("/mapi/backend/v3/users/show")
    suspend fun userShow(
        @Query("uid") uid: String,
        @Query("show_type") show_type: String
    ): BaseResponse<AiUserInfo?>

    /**
     * 问AI 语音类型列表
     */
    @GET("mapi/touch/v3/ai/assistant/voiceTypeList")
    suspend fun getAiVoiceList(): BaseResponse<MutableList<AiVoiceType>?>

    /**
     * 问AI Rtc 参数查询
     */
    @POST("mapi/touch/v3/enjoy/rtc/video/startVideoChat")
    @FormUrlEncoded
    suspend fun startVideoChat(
        @Field("sessionId") sessionId: String?,
    ): BaseResponse<VoleRoomInfoResult?>

    /**
     * AI Rtc 语音更新
     */
    @POST("mapi/touch/v3/enjoy/rtc/video/updateVideoChat")
    @FormUrlEncoded
    suspend fun updateVideoChatVoiceType(
        @Field("voiceType") voiceType: String?,
    ): BaseResponse<VoleRoomUpdateVoice?>

    /**
     * 问AI Rtc 参数释放
     */
    @POST("mapi/touch/v3/enjoy/rtc/video/stopVideoChat")
    suspend fun stopVideoChat(): BaseResponse<Any?>

    /**
     * 问AI 清空上下文
     */
    @POST("mapi/touch/v3/ai/assistant/stopConversation")
    suspend fun stopConversation(): BaseResponse<Any?>

    /**
     * 问AI 更新上下文语音类型
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/ai/assistant/updateConversation")
    suspend fun updateConversation(
        @Field("voiceType") voiceType: String?,
    ): BaseResponse<Any?>

    /**
     *问AI 获取地理位置
     */
    @POST("mapi/touch/v3/ai/assistant/updateLocationInfo")
    @FormUrlEncoded
    suspend fun updateLocationInfo(
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
        @Field("getPermission") getPermission: Boolean,
        @Field("isPopup") isPopup: String?,
    ): BaseResponse<Boolean>

    /**
     *问AI 上报当前页面信息
     */
    @POST("mapi/touch/v3/ai/assistant/updateCurrentPage")
    @FormUrlEncoded
    suspend fun updateCurrentPage(
        @Field("goodsCode") goodsCode: String?,
        @Field("type") type: Int
    ): BaseResponse<Boolean>

    /**
     * 问AI 会话初始化
     */
    @POST("mapi/touch/v3/ai/assistant/startConversation")
    @FormUrlEncoded
    suspend fun startConversation(
        @Field("sessionId") sessionId: String?,
        @Field("goodsCode") goodsCode: String?
    ): BaseResponse<AgentRoomInfo?>


    /**
     * AI 工具栏
     */
    @GET("mapi/touch/v3/enjoy/getToolbar")
    suspend fun getToolbar(): BaseResponse<AiMultiModeInputToolBar?>

    /**
     * AI 注意事项&多轮对话开关
     */
    @GET("mapi/touch/v3/enjoy/getSkipRealNameStatus")
    suspend fun getSkipRealNameStatus(): BaseResponse<SkipRealNameStatus?>


    /**
     * 标准品
     */
    @GET("mapi/touch/v3/enjoy/is/standard")
    suspend fun checkIsStandard(@Query("gcode") gCode: String?): BaseResponse<StandardGoods?>


    /**
     * AI 获取用户调查问卷
     */
    @GET("mapi/touch/v3/enjoy/feedback/type")
    suspend fun getFeedbackTypeList(): BaseResponse<AiFeedbackType?>

    /**
     * AI 反馈提交
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/feedback/submit")
    suspend fun postFeedbackSubmit(
        @Field(value = "sessionId") sessionId: String?,
        @Field(value = "dialogId") dialogId: String?,
        @Field(value = "rating") rating: Int,
        @Field(value = "feedbackTypeList") feedbackTypeList: String? = null,
        @Field(value = "feedbackText") feedbackText: String? = null,
    ): BaseResponse<AiCommonMessage?>


    /**
     *  AI 满意度调研
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/satisfaction/submit")
    suspend fun postSatisfactionSubmit(
        @Field(value = "sessionId") sessionId: String?,
        @Field(value = "score") score: Int,
        @Field(value = "ratingOption") ratingOption: String? = null,
        @Field(value = "reviewContent") reviewContent: String? = null,
        @Field(value = "feedbackText") feedbackText: String? = null,
    ): BaseResponse<AiBaseResponse?>

    /**
     * 图片上传
     */
    @Multipart
    @Headers("Not-Encrypt: 1")
    @POST("mapi/touch/v3/enjoy/uploadImage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<AiUploadImageResponse>

    /**
     * 商品比对摘要
     */
    @POST("mapi/touch/v3/enjoy/goods/record/compareSummary")
    @FormUrlEncoded
    suspend fun goodsCompareForCard(
        @Field("sessionId") sessionId: String?,
        @Field("dialogId") dialogId: Int,
        @Field("goodsIds") goodsIds: String?,
    ): BaseResponse<AiConfigCompareCardResult?>

    /**
     * 认证文案
     */
    @GET("mapi/touch/v3/enjoy/dict/authCopywritingData")
    suspend fun authCopyWritingData(): BaseResponse<AiCopyWriteResult?>

    /**
     * 深度思考开关更新
     */
    @POST("mapi/touch/v3/enjoy/thinking/config/update")
    @FormUrlEncoded
    suspend fun switchR1DeepThink(
        @Field("enableThinking") enableThinking: Boolean,
    ): BaseResponse<AiSwitchR1ThinkResult>

    /**
     * 深度思考配置接口
     */
    @GET("mapi/touch/v3/enjoy/thinking/config")
    suspend fun getDeepThinkConfig(): BaseResponse<AiSwitchR1ThinkResult>

    /**
     * 师生通-提交认证
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/addEduApprove")
    suspend fun beginStudentAuth(@FieldMap map: Map<String, String>): BaseResponse<AiAuthCommonResult>

    /**
     * 师生通-权限查询
     */
    @GET("mapi/touch/v3/enjoy/getStudentAuthType")
    suspend fun queryStudentHasAuthStatus(): BaseResponse<AiStudentHasAuthStatus?>

    /**
     * 师生通-认证结果查询
     */
    @GET("mapi/touch/v3/enjoy/getEduAuthResult")
    suspend fun queryStudentAuthStatus(
        @Query("approveRuleId") approveRuleId: String?,
        @Query("identityType") identityType: Int,
        @Query("approveType") approveType: Int,
    ): BaseResponse<AiStudentAuthQueryExistStatus?>

    /**
     * 师生通-认证信息更新
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/updateIdNo")
    suspend fun updateAuthData(
        @Field("id") id: String?,
        @Field("idNo") idNo: String?,
        @Field("idPhotoUrl") idPhotoUrl: String? = null,
    ): BaseResponse<AiAuthCommonResult?>

    /**
     * 师生通-切换人工认证方式
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/refuse")
    suspend fun changeAuthWay(@Field("id") id: String?): BaseResponse<AiChangeAuthWayResult?>

    /**
     * 师生通-更新关联账号
     */
    @GET("mapi/touch/v3/enjoy/associateAccount")
    suspend fun associatedAccount(@Query("assignLenovoId") assignLenovoId: String): BaseResponse<AiAuthCommonResult?>

    /**
     * 师生通-证书信息更新
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/uploadCertificateImage")
    suspend fun uploadStudentCertImage(@FieldMap map: Map<String, String?>): BaseResponse<UploadStudentCertImage>

    /**
     * 师生通-证书信息更新
     */
    @Multipart
    @Headers("Not-Encrypt: 1", "Special-Timeout: 18000")
    @POST("mapi/touch/v3/enjoy/uploadCertificateImage")
    suspend fun uploadStudentCertImage2(@Part file: MultipartBody.Part): BaseResponse<UploadStudentCertImage>

    /*师生通部分结束*/

    /**
     * 获取AI 副标题信息
     */
    @GET("mapi/touch/v3/enjoy/recommendedForYou")
    suspend fun getAiSearchRecommendForYou(): BaseResponse<AiSearchRecommend?>

    /**
     * 获取AI 模式提示语
     */
    @GET("mapi/touch/v3/enjoy/textImage/bubbles")
    suspend fun getInputPicBubbles(): BaseResponse<AiQuickBubbles?>

    /**
     * 拍照解题模式提示语
     */
    @GET("mapi/touch/v3/enjoy/photo/bubblyDesc")
    suspend fun getPhotoBubblyDesc(): BaseResponse<AiPhotoBubblyDescResponse?>

    /*
     *权益中心 领取铂金权益券*/

    @GET("mapi/touch/v3/enjoy/receiveCoupon")
    suspend fun couponReceive(@Query("couponId") couponId: String): BaseResponse<CouponReceive?>

    /**
     * Sends the coupon id as a form field in a POST to the mall bind endpoint, whereas
     * couponReceive above sends it as a GET query to receiveCoupon. The two return different
     * models, CouponReceive and CouponReceive2, so each result must be handled with its own type.
     * couponId is a non-null String, so the field is present in every request body, even when the
     * string is empty.
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/mall/bindCoupon")
    suspend fun couponReceive2(@Field("couponId") couponId: String): BaseResponse<CouponReceive2?>

    /**
     * Fetches details for one driver with a plain GET. driverId is non-null and goes out
     * URL-encoded as the single query parameter driverId. The returned AiDriverDetailStatus is
     * nullable inside BaseResponse, so Kotlin callers must handle a missing payload before reading
     * its fields.
     */
    @GET("mapi/touch/v3/enjoy/queryDriverDetail")
    suspend fun queryDriverDetail(@Query("driverId") driverId: String): BaseResponse<AiDriverDetailStatus?>

    /**
     * Sends a bare GET with no query string, so no argument narrows which rights come back.
     * PersonRightsData is declared nullable inside the response wrapper, so callers must allow for
     * a response that carries no rights data at all.
     */
    @GET("mapi/touch/v3/enjoy/queryRights")
    suspend fun queryRights(): BaseResponse<PersonRightsData?>

    /**
     * Claims a right through a GET that carries only couponType as a query parameter. It belongs
     * to the same rights-center group as queryRights, but the two return different models:
     * queryRights returns PersonRightsData and this call returns RightsReceive. The RightsReceive
     * payload is nullable, so callers must check it before use.
     */
    @GET("mapi/touch/v3/enjoy/receiveRights")
    suspend fun receiveRights(@Query("couponType") couponType: String): BaseResponse<RightsReceive?>

    /**
     * Last call of the rights-center group. It is a parameterless GET for the education
     * certification status, and the EduCertStatusResult payload may be null.
     */
    @GET("mapi/touch/v3/enjoy/queryEducationalCertificationsStatus")
    suspend fun queryEducationalCertificationsStatus(): BaseResponse<EduCertStatusResult?>
    /*权益中心结束*/

    /*补贴标准查询开始*/
    /**
     * 获取教育阶段
     */
    @GET("mapi/touch/v3/enjoy/getEduStageList")
    suspend fun getEduStageList(): BaseResponse<AiEduStageResult?>

    /*补贴标准查询结束*/

    /*主动营销开始*/
    /**
     *  获取该设备的快捷开关对应的所有类型
     */
    @GET("mapi/touch/v3/enjoy/shortcut/entry/getList")
    suspend fun getShortcutEntryList(@Query("pmfSourceCode") pmfSourceCode: String?): BaseResponse<ShortcutEntryItemWrapper?>

    /*主动营销结束*/

    /*关于咔帕授权开始*/

    /**
     * 预分配workflow 触达信息查询接口
     */
    @GET("mapi/touch/v3/enjoy/get/faId")
    suspend fun getFaId(@Query("gcode") gCode: String): BaseResponse<Map<String, Fid>?>

    /**
     * Uses a "mapi/shop" path instead of the "mapi/touch" paths around it, so the request resolves
     * under a different branch of the same base URL. faId is nullable: a null value drops the only
     * query parameter, and the GET then goes out with no query string.
     */
    @GET("mapi/shop/v3/enjoy/quick/cashier")
    suspend fun quickCashier(@Query("faId") faId: String?): BaseResponse<QuickCashier?>

    /**
     * Turns every map entry into one query parameter on a GET, in the map's iteration order. For
     * example, mapOf("a" to "1", "b" to "2") yields ?a=1&b=2. Retrofit fails the request if any
     * key or value is null at runtime. The result is parsed as AiPlusVipVerifyCodeResponse, which
     * is nullable.
     */
    @GET("mapi/touch/v3/enjoy/sms/canSend")
    suspend fun sendSmsCode(@QueryMap pMap: Map<String, String>): BaseResponse<AiPlusVipVerifyCodeResponse?>

    /**
     * Builds a multipart POST. Each map entry becomes its own form-data part named by its key, and
     * file is added as one more part. A null file is skipped, so the body then holds only the text
     * parts. If the map is also empty, the body has no parts at all and OkHttp refuses to build
     * it.
     */
    @Multipart
    @POST("mapi/touch/v3/enjoy/member/audit")
    suspend fun diamondVipAuth(@PartMap map: Map<String, String>, @Part file: MultipartBody.Part?): BaseResponse<AiPlusAuthResponse?>

    @Multipart
    @POST("mapi/touch/v3/enjoy/enterprise/diamondAudit")
    suspend fun enterpriseDiamondAudit(@PartMap map: Map<String, String?>, @Part file: MultipartBody.Part?): BaseResponse<AiPlusAuthResponse?>

    /**
     * 提交咔帕领取信息
     */
    @GET("mapi/touch/v3/enjoy/enterprise/submit")
    suspend fun submitEnterpriseData(@QueryMap map: Map<String, String>): BaseResponse<AiEnterpriseSubmitResponse?>

    /**
     * 获取咔帕手机号校验码
     */
    @GET("mapi/touch/v3/enjoy/enterprise/submit/sms")
    suspend fun getEnterpriseVerifyCode(@Query("phone") phone: String): BaseResponse<AiEnterpriseVerifyCodeResponse?>

    /**
     * Stores the skip choice through a GET query. The Int goes out as its decimal text, so skip =
     * 1 sends ?skip=1 and skip = 0 sends ?skip=0. It returns the same
     * SaveAdmissionCardSkipRealName model as the status query below it.
     */
    @GET("mapi/touch/v3/enjoy/saveAdmissionCardSkipRealName")
    suspend fun saveAdmissionCardSkipRealName(@Query("skip") skip: Int): BaseResponse<SaveAdmissionCardSkipRealName?>

    /**
     * Parameterless GET that reads the skip status. It shares SaveAdmissionCardSkipRealName with
     * the save call above, so a save response and a status response can be parsed and shown the
     * same way.
     */
    @GET("mapi/touch/v3/enjoy/admissionCardSkipRealNameStatus")
    suspend fun admissionCardSkipRealNameStatus(): BaseResponse<SaveAdmissionCardSkipRealName?>
    /*关于咔帕授权结束*/

    /**
     * 企业税号查询
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/leai/getEnterpriseTax")
    suspend fun getEnterpriseTax(@Field("customerName") customerName: String?): BaseResponse<AiEnterpriseTaxResponse?>

    /**
     * 企业认证提交
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/leai/submitAudit")
    suspend fun submitEnterpriseAudit(
        @Field("account") account: String? = null,
        @Field("enterpriseName") enterpriseName: String?,
        @Field("enterpriseTaxNum") enterpriseTaxNum: String?,
        @Field("enterpriseEmail") enterpriseEmail: String?,
    ): BaseResponse<Any?>

    /**
     * 授权取用
     */
    @GET("mapi/touch/v3/enjoy/new/detail")
    suspend fun getSampleGoodsDetail(@Query("gcode") gCode: String): BaseResponse<SampleGoodsDetail?>

    /**
     * 查询我的ai账号
     */
    @GET("mapi/touch/v3/enjoy/queryAssociatedAccounts")
    suspend fun queryAssociatedAccounts(): BaseResponse<AiRealNameList?>

    /**
     * AI手机号充值记录
     */
    @GET("mapi/touch/v3/enjoy/getRechargePhoneNumRecord")
    suspend fun getRechargePhoneNumRecord(): BaseResponse<AiQueryPhoneChargeRecord?>

    /**
     * 授信可用金预算选择
     */
    @GET("mapi/touch/v3/enjoy/dict/budgets")
    suspend fun getAiBudgets(): BaseResponse<MutableList<AiWheelData>?>

    /**
     * 授信企业名称
     */
    @GET("mapi/touch/v3/enjoy/smb/enterprise/name")
    suspend fun enterpriseName(): BaseResponse<String?>

    /**
     * 授信获取选项
     */
    @GET("mapi/touch/v3/enjoy/smb/enterprise/options")
    suspend fun enterpriseOptions(): BaseResponse<EnterpriseOptions?>

    /**
     * 授信企业信息提交接口
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/smb/enterprise/submit")
    suspend fun enterpriseProfileSubmit(
        @FieldMap map: Map<String, String>,
    ): BaseResponse<AiSubmitMessage?>

    /**
     * 授信行业选择接口
     */
    @GET("mapi/touch/v3/enjoy/dict/industries")
    suspend fun getAiIndustries(): BaseResponse<MutableList<AiWheelData>?>

    /**
     * 授信职位选择接口
     */
    @GET("mapi/touch/v3/enjoy/dict/positions")
    suspend fun getAiJobPositions(): BaseResponse<MutableList<AiWheelData>?>

    /**
     * 授信省份选择
     */
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getProvinces")
    suspend fun getProvincesV3(
        @Field("shopId") shopId: String,

        ): BaseResponse<SettlementBorough?>


    /**
     * Posts to the same address endpoint family and returns the same SettlementBorough model as
     * getProvincesV3 above. Unlike that method, both fields here are nullable, and a null shopId
     * or province is left out of the form body instead of being sent as an empty value. For
     * example, getCitiesV3("1", null) posts only shopId=1.
     */
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getCities")
    suspend fun getCitiesV3(
        @Field("shopId") shopId: String?,
        @Field("province") province: String?,
    ): BaseResponse<SettlementBorough?>

    /**
     * 授信产品选择接口
     */
    @GET("mapi/touch/v3/enjoy/dict/product")
    suspend fun getEnterpriseProductOption(): BaseResponse<MutableList<AiEnterpriseProduct>?>


    /* ai购买 */
    /**
     *AI 订单列表
     */
    @GET("mapi/shop/v3/enjoy/order/list")
    suspend fun getAiOrderList(
        @Query("shopId") shopId: Int = 1,
        @Query("terminal") terminal: Int = 3,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNum") pageNum: Int? = null,
        @Query("orderStatus") orderStatus: String? = null,
        @Query("fromDate") fromDate: String? = null,
        @Query("searchText") searchText: String? = null,
        @Query("orderMainCode") orderMainCode: String? = null,
        @Query("toDate") toDate: String? = null
    ): BaseResponse<AiOrderListData?>

    /**
     * AI 订单详情
     */
    @GET("mapi/shop/v3/enjoy/order/getDetail")
    suspend fun getAiOrderDetail(
        @Query("shopId") shopId: Int = 1,
        @Query("terminal") terminal: Int = 3,
        @Query("orderCode") orderMainCode: String,
        @Query("aim") aim: String = "info"
    ): BaseResponse<AiOrderDetailData>

    /**
     * AI 搜索品公海接口
     */
    @GET("mapi/touch/v3/enjoy/goods/spu/name/list")
    suspend fun getAiGoodsSpu(
        @Query("sessionId") sessionId: String?,
        @Query("dialogId") dialogId: String?
    ): BaseResponse<AiGoodsSpuData?>

    /**
     * 可用门店查询
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/coupon/availableShops")
    suspend fun availableShops(
        @Field(value = "sessionId") sessionId: String, @Field(value = "couponId") couponId: String,
        @Field(value = "longitude") longitude: Double, @Field(value = "latitude") latitude: Double,
        @Field(value = "getPositionPermission") getPositionPermission: String,
    ): BaseResponse<CouponStore?>

    /**
     * 咔帕授信-重发验证码
     */
    @GET("mapi/touch/v3/enjoy/reserve/information/submit/sms")
    suspend fun sendReserveSmsCode(@Query("phone") phone: String, @Query("jsonpcallback") jsonpcallback: String?): BaseResponse<AiSimpleMsg?>


    /**
     * Belongs to the reserve-information group that shares the "reserve/information/submit" path
     * prefix with sendReserveSmsCode and submitReserve. company is nullable: passing null removes
     * the only query parameter, so the GET goes to the bare path with no query string.
     */
    @GET("mapi/touch/v3/enjoy/reserve/information/submit/company")
    suspend fun queryCompany(@Query("company") company: String?): BaseResponse<AiQueryCompanyData?>


    /**
     * Sends every entry of the map as a query parameter on a GET, e.g. mapOf("a" to "1") gives
     * ?a=1. Callers must pass a non-null map whose keys and values are all non-null, because
     * Retrofit fails the request otherwise. The reply uses the same AiSimpleMsg model as
     * sendReserveSmsCode.
     */
    @GET("mapi/touch/v3/enjoy/reserve/information/submit")
    suspend fun submitReserve(@QueryMap pMap: Map<String, String>?): BaseResponse<AiSimpleMsg?>


    /**
     * Both parameters are required here. shopId has no default, unlike getAiOrderList and
     * getAiOrderDetail, where it falls back to 1, so callers must supply it explicitly. The
     * response is a nullable List of AiLogisticsInfo, so both a null list and an empty list have
     * to be handled.
     */
    @GET("mapi/shop/v3/enjoy/order/getLogisticsInfo")
    suspend fun getLogisticsInfo(@Query("shopId") shopId: Int, @Query("orderCode") orderCode: String): BaseResponse<List<AiLogisticsInfo>?>

    /**
     * 我的设备
     */
    @POST("webadded/membership/device/list")
    @FormUrlEncoded
    suspend fun queryMyDevice(@FieldMap map: Map<String, Int>): BaseResponse<AiMyDeviceDataStatus?>

    /**
     * 吧唧绑定
     */
    @POST("membership/device/bind")
    @FormUrlEncoded
    suspend fun bindDevice(@FieldMap map: Map<String, String>): BaseResponse<AiBindDeviceStatus?>


    /**
     * 吧唧设备登录状态(异步)
     */
    @POST("mapi/touch/v3/bar/equipment/device/login/status/syns")
    @FormUrlEncoded
    suspend fun asyncBaJiDeviceLoginStatus(@Field("url") url: String): BaseResponse<AIBaJiLoginStatusInfo?>

    /**
     * 查询设备驱动节点列表
     */
    @GET("mapi/touch/v3/enjoy/driver/nodeList")
    suspend fun queryDeviceNodeList(@Query("id") id: Long): BaseResponse<AiDeviceItemStatus?>

    /**
     * SpuId查询SkuId
     */
    @GET("mapi/touch/v3/enjoy/standard/getInfo")
    suspend fun getInfo(@Query("dialogId") dialogId: String?): BaseResponse<Info?>


    /**
     * Every paging and sorting parameter defaults to null, and null keys are dropped. A call with
     * only sessionId and dialogId therefore sends just those two keys. For example,
     * getAiMoreGoods("s", "d", pageNum = 2) sends ?sessionId=s&dialogId=d&pageNum=2, with keys in
     * declaration order. The result is a nullable mutable list of AiSingleGoodsData.
     */
    @GET("mapi/touch/v3/enjoy/goods/more")
    suspend fun getAiMoreGoods(
        @Query("sessionId") sessionId: String?,
        @Query("dialogId") dialogId: String?,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNum") pageNum: Int? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("spuId") spuId: String? = null
    ): BaseResponse<MutableList<AiSingleGoodsData>?>


    /**
     * The Kotlin parameter is named sessionId, but its value goes out under the query key summary.
     * For example, getAiHistoryList("x", 20, 1) sends ?summary=x&pageSize=20&pageNum=1. A null
     * first argument drops summary entirely, while pageSize and pageNum are non-null Ints and
     * appear in every request.
     */
    @GET("mapi/touch/v3/enjoy/getHistoryList")
    suspend fun getAiHistoryList(
        @Query("summary") sessionId: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
    ): BaseResponse<AiHistoryData?>


    /**
     * 删除AI历史记录
     */
    @GET("mapi/touch/v3/enjoy/deleteHistory")
    suspend fun deleteHistory(@Query("ids") ids: String?, @Query("rma") rma: Int): BaseResponse<AiSimpleMsg?>


    /*同事采购注册*/
    /**
     *发送注册验证码
     */
    @FormUrlEncoded
    @POST("common/servicecenter/sendMobileVercode")
    suspend fun sendMobileVercode(@Field("mobile") mobile: String): BaseResponse<Boolean?>


    /**
     * 判断是否为服务号
     */
    @FormUrlEncoded
    @POST("common/servicecenter/servicePhoneList")
    suspend fun servicePhoneList(@Field("mobile") mobile: String, @Field("vercode") vercode: String, @Field("type") type: Int): BaseResponse<AiQueryAccountData?>


    /**
     * 询价
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/stock/getOMOStockInfo")
    suspend fun getOMOStockInfo(
        @Field("buyNum") buyNum: String = "1",
        @Field("skuId") skuId: String,
        @Field(value = "latitude") latitude: String? = null,
        @Field(value = "longitude") longitude: String? = null,
        @Field(value = "geoType") geoType: Int? = null,
        @Field(value = "addressId") addressId: Long? = null,
        @Field(value = "deliveryType") deliveryType: Int? = null,
        @Field("cityName") cityName: String? = null,
        @Field("materialCode") materialCode: String,
        @Field("distance") distance: String = "5000",
        @Field("inventoryFilterFlag") inventoryFilterFlag: String = "1"
    ): BaseResponse<InnerResponseWrapper<OmoStockInfo>?>


    /**
     * 查看订单的编辑权限
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/standard/modify")
    suspend fun selfOrderModify(@FieldMap checkoutInfo: Map<String, String>): BaseResponse<ModifyReturn?>
}
