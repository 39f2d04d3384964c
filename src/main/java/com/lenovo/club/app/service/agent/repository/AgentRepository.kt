/*
 * Wraps the AgentCallApi endpoints in suspend functions, each forwarding its arguments to one API
 * call through executeResp or executeAllResp, both inherited from BaseRepository along with
 * apiService. The executeResp calls yield only the response data, typed as the method's return
 * type. The executeAllResp calls yield the whole BaseResponse, so callers can read more than the
 * payload. The class holds no state of its own, and none of its methods calls another, so no call
 * order is required here. One lazily created instance is shared through the companion, and every
 * method must be called from a coroutine.
 */
package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.agent.api.AgentCallApi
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
import kotlin.LazyThreadSafetyMode
import okhttp3.MultipartBody

/**
 * The private constructor leaves the companion's instance as the only way to get an object, so
 * every caller shares one repository and the apiService it inherits.
 */
class AgentRepository private constructor() : BaseRepository<AgentCallApi>(AgentCallApi::class.java) {
    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /** 单例实例，全局仅创建一个 Repository 实例 */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // SYNCHRONIZED mode runs this initializer at most once, even when several threads read
            // instance at the same moment.
            AgentRepository()
        }
    }

    /**
     * 开始会话
     */
    suspend fun startConversation(
        sessionId: String? = null, goodsCode: String? = null
    ): BaseResponse<AgentRoomInfo> {
        // executeAllResp hands back the whole BaseResponse rather than only AgentRoomInfo; when
        // omitted, both arguments are forwarded as null.
        return executeAllResp {
            apiService.startConversation(sessionId, goodsCode)
        }
    }

    /**
     * 停止（注销）会话
     */
    suspend fun stopConversation(): BaseResponse<Any> {
        // The data is typed Any, so callers judge the outcome from the BaseResponse fields rather
        // than from a typed payload.
        val response = executeAllResp { apiService.stopConversation() }
        return response
    }

    /**
     * 设置当前页面路由
     */
    @Throws(MatrixException::class)
    suspend fun updateCurrentPage(goodsCode: String, type: Int): Boolean {
        // Unlike the two calls above, this one unwraps to a Boolean. @Throws declares
        // MatrixException as a checked exception for Java callers, which Kotlin would not
        // otherwise declare.
        val response = executeResp { apiService.updateCurrentPage(goodsCode, type) }
        return response
    }

    /**
     * 获取智能体音色列表
     */
    suspend fun getAiVoiceList(): List<AiVoiceType> {
        return executeResp { apiService.getAiVoiceList() }
    }

    /**
     * 更新智能体音色
     */
    suspend fun updateConversation(voiceType: String): Any {
        // The unwrapped data is typed Any, so the caller learns little beyond whether the call
        // returned.
        val response = executeResp { apiService.updateConversation(voiceType) }
        return response
    }


    /**
     * 更多推荐商品
     */
    suspend fun getAiMoreGoods(
        sessionId: String,
        dialogId: String,
        pageSize: Int? = null,
        pageNum: Int? = null,
        orderBy: String? = null,
        spuId: String? = null
    ): List<AiSingleGoodsData> {
        // Only sessionId and dialogId are required; the four paging and filter values default to
        // null and are forwarded positionally, so their order must match the API's parameter list.
        val response = executeResp {
            apiService.getAiMoreGoods(sessionId, dialogId, pageSize, pageNum, orderBy, spuId)
        }
        return response
    }

    /**
     * 查询对话中的商品 SPU 数据
     */
    suspend fun getAiGoodsSpu(sessionId: String, dialogId: String): AiGoodsSpuData {
        return executeResp { apiService.getAiGoodsSpu(sessionId, dialogId) }
    }

    /**
     * 发送企业报名信息
     */
    suspend fun submitEnterpriseData(map: Map<String, String>): BaseResponse<AiEnterpriseSubmitResponse> {
        // The map is forwarded unchanged with no key or value checks, and the whole response is
        // returned rather than only AiEnterpriseSubmitResponse.
        return executeAllResp { apiService.submitEnterpriseData(map) }
    }

    /**
     * 获取企业报名验证码
     */
    suspend fun getEnterpriseVerifyCode(phone: String): AiEnterpriseVerifyCodeResponse {
        return executeResp { apiService.getEnterpriseVerifyCode(phone) }
    }

    suspend fun getEnterpriseProductOption(): List<AiEnterpriseProduct> {
        return executeResp {
            apiService.getEnterpriseProductOption()
        }
    }

    /**
     * The map is sent as is; building its keys is left to the caller.
     */
    suspend fun sendSmsCode(map: Map<String, String>): AiPlusVipVerifyCodeResponse {
        return executeResp {
            apiService.sendSmsCode(map)
        }
    }

    /**
     * Form fields in map and one prebuilt MultipartBody.Part file travel in a single request; the
     * caller is responsible for building the part.
     */
    suspend fun diamondVipAuth(
        map: Map<String, String>,
        file: MultipartBody.Part
    ): AiPlusAuthResponse {
        return executeResp {
            apiService.diamondVipAuth(map, file)
        }
    }

    /**
     * The return type is nullable, so callers must handle a null result.
     */
    suspend fun getFeedbackTypeList(): AiFeedbackType? {
        return executeResp {
            apiService.getFeedbackTypeList()
        }
    }

    /**
     * Only the session, dialog and rating are required. feedbackTypeList is one String rather than
     * a list, and the optional text values default to null.
     */
    suspend fun postFeedbackSubmit(
        sessionId: String,
        dialogId: String,
        rating: Int,
        feedbackTypeList: String? = null,
        feedbackText: String? = null
    ): AiCommonMessage? {
        return executeResp {
            apiService.postFeedbackSubmit(
                sessionId, dialogId, rating, feedbackTypeList, feedbackText
            )
        }
    }

    /**
     * Only sessionId and score are required; the three text values default to null and are
     * forwarded in the order shown.
     */
    suspend fun postSatisfactionSubmit(
        sessionId: String,
        score: Int,
        ratingOption: String? = null,
        reviewContent: String? = null,
        feedbackText: String? = null
    ): AiBaseResponse {
        return executeResp {
            apiService.postSatisfactionSubmit(
                sessionId, score, ratingOption, reviewContent, feedbackText
            )
        }
    }

    /**
     * All three values are required, so the caller owns the paging state and passes the page
     * number and size on each call.
     */
    suspend fun getAiHistoryList(
        summary: String,
        pageSize: Int,
        pageNum: Int
    ): AiHistoryData? {
        return executeResp {
            apiService.getAiHistoryList(summary, pageSize, pageNum)
        }
    }

    // Returns the whole response rather than only its data.
    suspend fun deleteHistory(
        ids: String,
        rma: Int
    ): BaseResponse<AiSimpleMsg> {
        return executeAllResp {
            apiService.deleteHistory(ids, rma)
        }
    }

    suspend fun userShow(uid: String, showType: String): AiUserInfo? {
        return executeResp {
            apiService.userShow(uid, showType)
        }
    }

    /**
     * jsonpcallback is forwarded unchanged alongside the phone number.
     */
    suspend fun sendReserveSmsCode(phone: String, jsonpcallback: String): AiSimpleMsg = executeResp {
        apiService.sendReserveSmsCode(phone, jsonpcallback)
    }

    // Returns the whole response, not only its data.
    suspend fun submitReserve(map: Map<String, String>): BaseResponse<AiSimpleMsg> = executeAllResp {
        apiService.submitReserve(map)
    }
    /**
     * Each of the three wheel-data lookups takes no arguments and returns a list of AiWheelData.
     */
    suspend fun getAiJobPositions(): List<AiWheelData> = executeResp {
        apiService.getAiJobPositions()
    }

    suspend fun getAiIndustries(): List<AiWheelData> = executeResp {
        apiService.getAiIndustries()
    }

    suspend fun getAiBudgets(): List<AiWheelData> = executeResp {
        apiService.getAiBudgets()
    }

    /**
     * The result is unwrapped to a Boolean.
     */
    suspend fun sendMobileVercode(mobile: String): Boolean = executeResp {
        apiService.sendMobileVercode(mobile)
    }

    /**
     * All three values are forwarded positionally; type is an Int whose meaning is defined by the
     * API.
     */
    suspend fun servicePhoneList(mobile: String, vercode: String, type: Int): AiQueryAccountData =
        executeResp {
            apiService.servicePhoneList(
                mobile,
                vercode,
                type
            )
        }

    suspend fun queryCompany(company: String): AiQueryCompanyData = executeResp {
        apiService.queryCompany(
            company
        )
    }

    /**
     * Calls the V3 province endpoint and returns the mall module's SettlementBorough type rather
     * than an agent model.
     */
    suspend fun getProvince(shopId: String): SettlementBorough = executeResp{
        apiService.getProvincesV3(
            shopId
        )
    }

    /**
     * Uses the same SettlementBorough type as getProvince, adding the province to the shopId.
     */
    suspend fun getCity(shopId: String, province: String): SettlementBorough = executeResp {
        apiService.getCitiesV3(
            shopId,
            province
        )
    }

    /**
     * 获取充值手机号记录
     */
    suspend fun getRechargePhoneNumRecord(): AiQueryPhoneChargeRecord? {
        return executeResp { apiService.getRechargePhoneNumRecord() }
    }

    /**
     * 上传图片
     */
    suspend fun uploadImage(file: MultipartBody.Part): AiUploadImageResponse? {
        // The caller supplies a ready MultipartBody.Part; the nullable result must be checked
        // before use.
        return executeResp { apiService.uploadImage(file) }
    }

    /**
     * 工具栏配置
     */
    suspend fun getToolbar(): AiMultiModeInputToolBar? {
        return executeResp { apiService.getToolbar() }
    }

    /**
     * 获取多模态图片询问气泡
     */
    suspend fun getInputPicBubbles(): AiQuickBubbles? {
        return executeResp { apiService.getInputPicBubbles() }
    }

    /**
     * 点击加入对比
     */
    suspend fun goodsCompareForCard(
        sessionId: String,
        dialogId: Int,
        goodsCodes: String?
    ): AiConfigCompareCardResult? {
        // dialogId is an Int here, while most other methods take it as a String. A null goodsCodes
        // is forwarded as given.
        return executeResp {
            apiService.goodsCompareForCard(
                sessionId,
                dialogId,
                goodsCodes
            )
        }
    }

    /**
     * r1 切换深度思考开关
     */
    suspend fun switchR1DeepThink(enableThinking: Boolean): BaseResponse<AiSwitchR1ThinkResult> {
        // Returns the whole response so callers can read its status as well as the
        // AiSwitchR1ThinkResult data.
        return executeAllResp { apiService.switchR1DeepThink(enableThinking) }
    }

    /**
     * 发起权益校验请求
     */
    suspend fun beginStudentAuth(map: Map<String, String>): AiAuthCommonResult? {
        return executeResp { apiService.beginStudentAuth(map) }
    }

    /**
     * 查询是否拥有学生身份验证的权益信息
     */
    suspend fun queryStudentHasAuthStatus(): AiStudentHasAuthStatus? {
        return executeResp { apiService.queryStudentHasAuthStatus() }
    }

    /**
     * 查询学生身份验证的状态
     */
    suspend fun queryStudentAuthStatus(
        approveRuleId: String?,
        identityType: Int,
        approveType: Int
    ): AiStudentAuthQueryExistStatus? {
        // approveRuleId may be null and is forwarded as given; the two Int values are required.
        return executeResp {
            apiService.queryStudentAuthStatus(
                approveRuleId,
                identityType,
                approveType
            )
        }
    }

    /**
     * 获取教育阶段列表
     */
    suspend fun getEduStageList(): AiEduStageResult? {
        return executeResp { apiService.getEduStageList() }
    }

    suspend fun updateAuthData(
        id: String, idNo: String, idPhotoUrl: String? = null
    ): AiAuthCommonResult {
        // idPhotoUrl defaults to null when the caller has no photo URL to send.
        return executeResp {
            apiService.updateAuthData(id, idNo, idPhotoUrl)
        }
    }

    suspend fun changeAuthWay(id: String): AiChangeAuthWayResult {
        return executeResp {
            apiService.changeAuthWay(id)
        }
    }

    suspend fun getSkipRealNameStatus(): SkipRealNameStatus {
        return executeResp {
            apiService.getSkipRealNameStatus()
        }
    }

    suspend fun saveAdmissionCardSkipRealName(skip: Int): SaveAdmissionCardSkipRealName {
        return executeResp {
            apiService.saveAdmissionCardSkipRealName(skip)
        }
    }

    /**
     * Reads the state using the same result type that saveAdmissionCardSkipRealName returns after
     * writing it.
     */
    suspend fun admissionCardSkipRealNameStatus(): SaveAdmissionCardSkipRealName {
        return executeResp {
            apiService.admissionCardSkipRealNameStatus()
        }
    }

    // 上传学生证
    @Throws(MatrixException::class)
    suspend fun uploadStudentCertImage(map: Map<String, @JvmSuppressWildcards String?>): UploadStudentCertImage {
        // This overload sends a field map whose values may be null. @JvmSuppressWildcards asks the
        // compiler not to emit a wildcard for the value type in the JVM signature.
        return executeResp {
            apiService.uploadStudentCertImage(map)
        }
    }

    // 上传学生证图片文件
    suspend fun uploadStudentCertImage2(file: MultipartBody.Part): UploadStudentCertImage {
        // Unlike uploadStudentCertImage, this call sends a multipart file part instead of a field
        // map.
        return executeResp {
            apiService.uploadStudentCertImage2(file)
        }
    }

    // 获取关联账号
    suspend fun queryAssociatedAccounts(): AiRealNameList {
        return executeResp {
            apiService.queryAssociatedAccounts()
        }
    }

    // 关联账号
    suspend fun associatedAccount(assignLenovoId: String): AiAuthCommonResult {
        return executeResp {
            apiService.associatedAccount(assignLenovoId)
        }
    }

    suspend fun authCopyWritingData(): AiCopyWriteResult {
        return executeResp {
            apiService.authCopyWritingData()
        }
    }

    //获取样机商品接口
    suspend fun getSampleGoodsDetail(goodsCode: String): SampleGoodsDetail =
        executeResp { apiService.getSampleGoodsDetail(goodsCode) }

    //判断商品是否有fa_id
    suspend fun getFaId(goodsCode: String): Map<String, Fid> =
        executeResp { apiService.getFaId(goodsCode) }

    //判断是否是标准机
    suspend fun checkIsStandard(goodsCode: String): StandardGoods =
        executeResp { apiService.checkIsStandard(goodsCode) }

    //下单结算页接口
    suspend fun quickCashier(faId: String): QuickCashier =
        executeResp { apiService.quickCashier(faId) }

    //根据对话id获取信息
    suspend fun getInfo(dialogId: String): Info =
        executeResp { apiService.getInfo(dialogId) }

    //修改订单接口
    suspend fun selfOrderModify(map: Map<String, String>): ModifyReturn =
        executeResp { apiService.selfOrderModify(map) }

    /**
     * AI搜索，为你推荐
     */
    suspend fun getAiSearchRecommendForYou(): AiSearchRecommend = executeResp {
        apiService.getAiSearchRecommendForYou()
    }

    /**
     * 查询教育优惠认证状态
     */
    suspend fun queryEducationalCertificationsStatus(): EduCertStatusResult = executeResp {
        apiService.queryEducationalCertificationsStatus()
    }

    /**
     * 启动视频通话
     * @param sessionId 通话会话id
     */
    suspend fun startVideoChat(sessionId: String): BaseResponse<VoleRoomInfoResult> =
        executeAllResp { apiService.startVideoChat(sessionId) }

    /**
     * 终止视频通话
     */
    suspend fun stopVideoChat(): BaseResponse<Any> = executeAllResp { apiService.stopVideoChat() }

    suspend fun updateVideoChatVoiceType(voiceType: String): VoleRoomUpdateVoice{
        // Passes voiceType as a named argument, so the call does not depend on the parameter's
        // position in the API.
        return executeResp { apiService.updateVideoChatVoiceType(voiceType = voiceType) }
    }

    suspend fun getEnterpriseTax(customerName: String): AiEnterpriseTaxResponse{
        return executeResp { apiService.getEnterpriseTax(customerName) }
    }

    suspend fun submitEnterpriseAudit(
        enterpriseName: String,
        enterpriseTaxNum: String,
        enterpriseEmail: String
    ): Any{
        // The first API argument is always null here, so callers of this method cannot set it. The
        // three enterprise values follow in order, and the data is typed Any.
        return executeResp {
            apiService.submitEnterpriseAudit(
                null,
                enterpriseName,
                enterpriseTaxNum,
                enterpriseEmail
            )
        }
    }

    /**
     * Unlike diamondVipAuth, this map allows null values, and the whole response is returned
     * instead of only AiPlusAuthResponse.
     */
    suspend fun enterpriseDiamondAudit(map: Map<String, String?>,file: MultipartBody.Part): BaseResponse<AiPlusAuthResponse>{
        return executeAllResp { apiService.enterpriseDiamondAudit(map,file) }
    }

    //更新用户位置
    suspend fun updateLocationInfo(latitude: String?,longitude: String?,getPermission: Boolean,isPopup:String): Boolean{
        // Latitude and longitude are nullable strings, getPermission is a Boolean and isPopup is a
        // String; all four are forwarded positionally.
        return executeResp { apiService.updateLocationInfo(latitude,longitude,getPermission,isPopup) }
    }

    //聊天室八机安装状态
    suspend fun asyncBaJiDeviceLoginStatus(url: String): AIBaJiLoginStatusInfo{
        return executeResp { apiService.asyncBaJiDeviceLoginStatus(url) }
    }

    //查询物流
    suspend fun getLogisticsInfo(shopId: Int,orderCode: String): List<AiLogisticsInfo>{
        return executeResp { apiService.getLogisticsInfo(shopId, orderCode) }
    }

    /**
     * When omitted, shopId is 1 and terminal is 3; every other filter defaults to null. The nine
     * values are forwarded positionally, so this order must match the API's parameter list.
     */
    suspend fun getAiOrderList(shopId: Int =1, terminal : Int = 3,pageSize: Int? = null,
                          pageNum: Int? = null,
                          orderStatus: String? = null,
                          fromDate: String? = null,
                          searchText: String? = null,
                          orderMainCode: String? = null,
                          toDate: String? = null): AiOrderListData{
        return executeResp { apiService.getAiOrderList(shopId,terminal,pageSize, pageNum, orderStatus,fromDate,searchText,
            orderMainCode, toDate) }
    }

    suspend fun getAiOrderDetail(
        shopId: Int,
        terminal: Int,
        orderMainCode: String,
        aim: String
    ): BaseResponse<AiOrderDetailData> {
        // All four values are required, and the whole response is returned rather than only
        // AiOrderDetailData.
        return executeAllResp {
            apiService.getAiOrderDetail(shopId, terminal, orderMainCode, aim)
        }
    }

    /**
     * 获取快捷入口列表
     *
     * @param pmfSourceCode PMF 来源编码
     */
    @Throws(MatrixException::class)
    suspend fun getShortcutEntryList(pmfSourceCode: String? = null): ShortcutEntryItemWrapper {
        // pmfSourceCode defaults to null. @Throws declares MatrixException to Java callers.
        return executeResp {
            apiService.getShortcutEntryList(pmfSourceCode)
        }
    }

    /**
     * 获取深度思考配置
     */
    @Throws(MatrixException::class)
    suspend fun getDeepThinkConfig(): AiSwitchR1ThinkResult {
        return executeResp {
            apiService.getDeepThinkConfig()
        }
    }

    /**
     * 提交企业资料
     * @param map 企业资料参数
     */
    suspend fun enterpriseProfileSubmit(map: Map<String, String>): AiSubmitMessage {
        return executeResp {
            apiService.enterpriseProfileSubmit(map)
        }
    }

    /**
     * 查询企业资料选项
     */
    suspend fun enterpriseOptions(): EnterpriseOptions {
        return executeResp {
            apiService.enterpriseOptions()
        }
    }

    /**
     * 查询企业名称
     */
    suspend fun enterpriseName(): String {
        // The data is a plain String rather than a model object.
        return executeResp {
            apiService.enterpriseName()
        }
    }

    /**
     * 查询设备列表
     */
    suspend fun queryMyDevice(map: Map<String, Int>): AiMyDeviceDataStatus {
        // Unlike the other map-taking calls, the values here are Int.
        return executeResp {
            apiService.queryMyDevice(map)
        }
    }

    suspend fun bindDevice(map: Map<String, String>): AiBindDeviceStatus {
        return executeResp {
            apiService.bindDevice(map)
        }
    }

    /**
     * 查询设备节点列表
     */
    suspend fun queryDeviceNodeList(id: Long): AiDeviceItemStatus {
        // id is a Long, unlike the String ids used elsewhere in this class.
        return executeResp {
            apiService.queryDeviceNodeList(id)
        }
    }

    suspend fun queryDriverDetail(driverId: String): AiDriverDetailStatus {
        return executeResp {
            apiService.queryDriverDetail(driverId)
        }
    }

    //OMO库存查询
    suspend fun getOMOStockInfo(
        buyNum:String = "1",
        skuId: String,
        latitude: String? = null,
        longitude: String? = null,
        geoType: Int? = null,
        addressId: Long? = null,
        deliveryType: Int? = null,
        cityName: String? = null,
        materialCode: String,
        distance: String = "5000",
        inventoryFilterFlag: String = "1"
    ): InnerResponseWrapper<OmoStockInfo> {
        // Eleven values are forwarded positionally, so the order must match the API's parameter
        // list. Only skuId and materialCode are required; buyNum, distance and inventoryFilterFlag
        // default to the strings shown, and the rest default to null. The unwrapped data is itself
        // an InnerResponseWrapper, so callers read OmoStockInfo through it.
        return executeResp {
            apiService.getOMOStockInfo(
                    buyNum, skuId, latitude, longitude, geoType, addressId,
                    deliveryType, cityName, materialCode, distance, inventoryFilterFlag
            )
        }
    }

    //我的权益查询接口
    suspend fun queryRights(): PersonRightsData = executeResp {
        // Takes no arguments and returns the unwrapped PersonRightsData.
        apiService.queryRights()
    }

    //查询券包或优惠券可用的门店
    suspend fun availableShops(
        sessionId: String,
        couponId: String,
        longitude: Double,
        latitude: Double,
        getPositionPermission: String
    ): CouponStore = executeResp {
        // Longitude comes before latitude in both this signature and the API call; swapping the
        // two Double values would still compile, so callers must keep the order.
        // getPositionPermission is passed as a String, not a Boolean.
        apiService.availableShops(sessionId, couponId, longitude, latitude, getPositionPermission)
    }


    //优惠券领券
    suspend fun couponReceive(couponId: String): CouponReceive = executeResp {
        // couponReceive and couponReceive2 hit separate endpoints and return different result
        // types for the same couponId argument.
        apiService.couponReceive(couponId)
    }

    //券包领券
    suspend fun couponReceive2(couponId: String): CouponReceive2 = executeResp {
        apiService.couponReceive2(couponId)
    }

    //权益领取接口
    suspend fun receiveRights(couponId: String): RightsReceive = executeResp {
        // Takes a couponId even though it receives rights rather than a coupon.
        apiService.receiveRights(couponId)
    }

    //获取可拍AI文案描述
    @Throws(MatrixException::class)
    suspend fun getPhotoBubblyDesc(): AiPhotoBubblyDescResponse = executeResp {
        // @Throws declares MatrixException to Java callers; the call takes no arguments.
        apiService.getPhotoBubblyDesc()
    }
}
